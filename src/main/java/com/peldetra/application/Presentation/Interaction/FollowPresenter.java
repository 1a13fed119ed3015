/*
 * Drives one user's list of followings or followers, and the view's isFollowing flag picks which
 * list at each call. The first page and each later page go through the model with a page size of
 * 20, and every request gets a new callback that holds this presenter. A later page is keyed by
 * the view's last id, with the direction "before". Toggling a follow picks follow or unfollow from
 * the row's state and hands the row, its position and its button to the callback, so that row can
 * be updated when the answer arrives.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.Entity.FollowProfile;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.view.FollowListView;

public class FollowPresenter extends BasePresenter {
    FollowListView view;
    /**
     * The model is a different class with the same simple name in the interaction package, so its
     * name is written out in full here and in getModel.
     */
    com.peldetra.application.interaction.FollowPresenter model;

    public FollowPresenter(FollowListView view) {
        this.view = view;
        model = new com.peldetra.application.interaction.FollowPresenter();
    }

    private void loadFollowingsBefore(String userId, String before) {
        getModel().loadFollowings(userId, before, 20, "before",
                new FollowingsPageCallback(this));
    }

    private void follow(FollowInfo info, CircularProgressButton button, int position) {
        String userId = info.getId();
        getModel().follow(userId,
                new FollowCallback(this, info, position, button));
    }

    private void loadFollowings(String userId) {
        getModel().fetchFollowings(userId, 20,
                new FollowingsFirstPageCallback(this));
    }

    private void loadFollowersBefore(String userId, String before) {
        getModel().loadFollowers(userId, before, 20, "before",
                new FollowersPageCallback(this));
    }

    private void unfollow(FollowInfo info, CircularProgressButton button, int position) {
        String userId = info.getId();
        getModel().unfollow(userId,
                new UnfollowCallback(this, info, position, button));
    }

    private void loadFollowers(String userId) {
        getModel().fetchFollowers(userId, 20,
                new FollowersFirstPageCallback(this));
    }

    /**
     * Turns a server profile into the list row model and returns null for a null profile. The
     * boolean followed flag becomes the integer follow state that toggleFollow reads.
     */
    FollowInfo toFollowInfo(FollowProfile profile) {
        if (profile == null) {
            return null;
        }
        FollowInfo info = new FollowInfo();
        info.setId(profile.getId());
        info.setNickName(profile.getNickname());
        info.setFollowersNum(profile.getFollowersNum());
        info.setFollowId(profile.getFollowId());
        // 1 = followed, 0 = not followed
        if (profile.isFollowed()) {
            info.setFollowState(1);
        } else {
            info.setFollowState(0);
        }
        info.setMaxAvatarUrl(profile.getMaxAvatarUrl());
        return info;
    }

    public com.peldetra.application.interaction.FollowPresenter getModel() {
        return model;
    }

    public void toggleFollow(FollowInfo info, CircularProgressButton button, int position) {
        // State 1 unfollows and 0 follows. Any other value sends no request at all.
        int state = info.getFollowState();
        if (state == 1) {
            unfollow(info, button, position);
        } else if (state == 0) {
            follow(info, button, position);
        }
    }

    /**
     * The first page comes with the refresh that the screen starts once it is laid out.
     */
    public void initialize() {
        getView().initViews();
    }

    public void refresh() {
        loadFirstPage();
    }

    public void loadMore() {
        loadNextPage();
    }

    public void openUserCenter(String userId) {
        getView().openUserCenter(userId);
    }

    protected FollowListView getView() {
        return view;
    }

    /**
     * The user id and the mode are read from the view at call time, so changing the view's mode
     * before a refresh switches which list loads.
     */
    public void loadFirstPage() {
        String userId = getView().getUserId();
        if (getView().isFollowing()) {
            loadFollowings(userId);
        } else {
            loadFollowers(userId);
        }
    }

    /**
     * Loads the next page, older than the view's last id.
     */
    public void loadNextPage() {
        String userId = getView().getUserId();
        String before = getView().getLastId();
        if (getView().isFollowing()) {
            loadFollowingsBefore(userId, before);
        } else {
            loadFollowersBefore(userId, before);
        }
    }

    /**
     * Both branches show the same getFollowCount value. In following mode it goes to
     * showFollowersCount, and otherwise to showFollowCount.
     */
    public void showCount() {
        int count = getView().getFollowCount();
        if (getView().isFollowing()) {
            getView().showFollowersCount(count);
        } else {
            getView().showFollowCount(count);
        }
    }

    /**
     * Only shows the count again; no request is sent.
     */
    public void refreshFollowState() {
        showCount();
    }
}
