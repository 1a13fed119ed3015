package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;

import java.util.List;

/**
 * Contract a follow list screen implements so follow data, paging and per-row follow button
 * states can be pushed to it.
 */
public interface FollowListView {
    void initViews();

    String getUserId();

    /**
     * The follow count the screen was opened with.
     */
    int getFollowCount();

    Boolean isFollowing();

    String getLastId();

    void setFollowInfos(List<FollowInfo> followers);

    void appendFollowInfos(List<FollowInfo> followers);

    void showFollowCount(int count);

    void showFollowersCount(int count);

    void showLoadMore();

    void finishLoadMore();

    void finishRefresh();

    /**
     * The row's button is passed in so its progress state can be changed in place for that
     * position.
     */
    void showFollowProcessing(int pos, CircularProgressButton button);

    void showUnfollowProcessing(int pos, CircularProgressButton button);

    void showFollowed(int pos, CircularProgressButton button);

    void showUnfollowed(int pos, CircularProgressButton button);

    void openUserCenter(String userId);
}
