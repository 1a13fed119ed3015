/*
 * Wraps an array of FollowProfile entries. The getter returns the same array reference the setter
 * stored, so callers share it.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.FollowProfile;

public class FollowersResponse {
    FollowProfile[] followers;

    public FollowProfile[] getFollowers() {
        return followers;
    }

    public void setFollowers(FollowProfile[] followers) {
        this.followers = followers;
    }
}
