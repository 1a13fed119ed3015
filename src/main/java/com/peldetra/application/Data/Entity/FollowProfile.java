/*
 * Plain data holder for a user's follow id, id, nickname, avatar URL, follower count and a
 * followed flag. Unlike FollowInfo, it keeps following as a plain boolean with no pending state
 * and no change notifications.
 */
package com.peldetra.application.Data.Entity;

public class FollowProfile {
    /**
     * followId and id are separate strings, and nothing here derives one from the other.
     */
    String followId;
    String id;
    String nickname;
    boolean isFollowed;
    String maxAvatarUrl;
    int followersNum;

    public String getFollowId() {
        return followId;
    }

    public int getFollowersNum() {
        return followersNum;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowersNum(int followersNum) {
        this.followersNum = followersNum;
    }

    public String getId() {
        return id;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public String getMaxAvatarUrl() {
        return maxAvatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The setter is named setIsFollowed, while the getter is isFollowed; both touch the same
     * field.
     */
    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setMaxAvatarUrl(String maxAvatarUrl) {
        this.maxAvatarUrl = maxAvatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
