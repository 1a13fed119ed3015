package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;

import java.util.List;

/**
 * Contract a follow list screen implements so follower data, paging and per-row follow button
 * states can be pushed to it.
 */
public interface FollowListView {
    String getUserId();

    String getNickname();

    int getPage();

    void setFollowInfos(List<FollowInfo> followers);

    void appendFollowInfos(List<FollowInfo> followers);

    void clearFollowers();

    void showFollowersCount(int count);

    void showItemState(int pos);

    /**
     * The row's button is passed in so its progress state can be changed in place for that
     * position.
     */
    void showItemLoading(int pos, CircularProgressButton button);

    void showItemFollowed(int pos, CircularProgressButton button);

    void showItemUnfollowed(int pos, CircularProgressButton button);

    void showItemError(int pos, CircularProgressButton button);

    Boolean isFollowing();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showEmpty();

    void hideEmpty();

    void finishLoadMore();

    void finishRefresh();

    String getLastId();

    void showFollowCount(int count);

    void showLoadMore();
}
