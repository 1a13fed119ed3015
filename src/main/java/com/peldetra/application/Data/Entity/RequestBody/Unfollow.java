/*
 * Request body with one followingId string, the same shape as Follow but a separate type.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class Unfollow {
    String followingId;

    public String getFollowingId() {
        return followingId;
    }

    public void setFollowingId(String followingId) {
        this.followingId = followingId;
    }
}
