/*
 * Wraps an array of FollowProfile entries. getFollowings returns the same array reference that
 * setFollowings stored, so callers share it.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.FollowProfile;

public class FollowingsResponse {
    FollowProfile[] followings;

    public FollowProfile[] getFollowings() {
        return followings;
    }

    public void setFollowings(FollowProfile[] followings) {
        this.followings = followings;
    }
}
