/*
 * Request body with one followingId string. Unfollow has the identical shape but is a separate
 * type.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class Follow {

    String followingId;

    public String getFollowingId() {
        return followingId;
    }

    public void setFollowingId(String followingId) {
        this.followingId = followingId;
    }
}
