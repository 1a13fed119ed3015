/*
 * Plain data holder for a user's profile: ids, nickname, gender, three avatar URLs, a header photo
 * URL, mobile, email, a group string, a followed flag and nested UserStats counters. Each accessor
 * reads or writes one field with no validation or copying. Because stats is held by reference,
 * edits to that UserStats object show through every profile sharing it.
 */
package com.peldetra.application.Data.Entity;

public class UserProfile {
    /**
     * id and globalId are two separate strings, and nothing here ties one to the other.
     */
    String id;
    String nickname;
    String gender;
    String globalId;
    /**
     * Unlike FollowInfo, following is a plain boolean here, with no pending state and no change
     * notification.
     */
    boolean isFollowed;
    /**
     * The three avatar URL variants are stored independently; none is derived from another here.
     */
    String originalAvatarUrl;
    String maxAvatarUrl;
    String commonAvatarUrl;
    String headerPhotoUrl;

    String mobile;
    String email;
    String group;
    /**
     * Null until setStats is called, so callers of getStats must handle null before reading the
     * counters.
     */
    UserStats stats;

    public String getCommonAvatarUrl() {
        return commonAvatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getGroup() {
        return group;
    }

    public String getHeaderPhotoUrl() {
        return headerPhotoUrl;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public UserStats getStats() {
        return stats;
    }

    public void setCommonAvatarUrl(String commonAvatarUrl) {
        this.commonAvatarUrl = commonAvatarUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHeaderPhotoUrl(String headerPhotoUrl) {
        this.headerPhotoUrl = headerPhotoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStats(UserStats stats) {
        this.stats = stats;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOriginalAvatarUrl() {
        return originalAvatarUrl;
    }

    public void setOriginalAvatarUrl(String originalAvatarUrl) {
        this.originalAvatarUrl = originalAvatarUrl;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getMaxAvatarUrl() {
        return maxAvatarUrl;
    }

    public void setMaxAvatarUrl(String maxAvatarUrl) {
        this.maxAvatarUrl = maxAvatarUrl;
    }
}
