/*
 * Holds one followable user's ids, nickname, avatar URL, follower count and follow state, and
 * pushes each follow-state change to subscribers through an RxJava BehaviorSubject. setFollowState
 * stores the int and emits it on the subject. getFollowStateObservable hands out a read-only view
 * of that same subject, so a subscriber gets the latest value set and every later one.
 */
package com.peldetra.application.Data.Entity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class FollowInfo {
    /**
     * Follow-state codes. PENDING is -1, which keeps it apart from the 0 and 1 values.
     */
    public static final int FOLLOW_STATE_UNFOLLOW = 0;
    public static final int FOLLOW_STATE_FOLLOWED = 1;
    public static final int FOLLOW_STATE_PENDING = -1;

    String followId;
    String id;
    String nickName;
    /**
     * Assigning this field directly from the same package skips the emission that setFollowState
     * performs.
     */
    int followState;
    String maxAvatarUrl;
    int followersNum;
    /**
     * The subject starts empty, so a subscriber that joins before the first setFollowState
     * receives nothing until a value is set.
     */
    BehaviorSubject<Integer> followStateSubject;

    public FollowInfo() {
        followStateSubject = BehaviorSubject.create();
    }

    public String getFollowId() {
        return followId;
    }

    public int getFollowState() {
        return followState;
    }

    public Observable<Integer> getFollowStateObservable() {
        return followStateSubject.asObservable();
    }

    public int getFollowersNum() {
        return followersNum;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowState(int followState) {
        // The field is stored before emitting, so a subscriber called synchronously from onNext
        // and reading getFollowState sees the new value.
        this.followState = followState;
        // If the subject was never assigned, only the field changes and nothing is emitted.
        if (this.followStateSubject != null) {
            this.followStateSubject.onNext(Integer.valueOf(followState));
        }
    }

    public void setFollowersNum(int followersNum) {
        this.followersNum = followersNum;
    }

    public String getId() {
        return id;
    }

    public String getMaxAvatarUrl() {
        return maxAvatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxAvatarUrl(String maxAvatarUrl) {
        this.maxAvatarUrl = maxAvatarUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
