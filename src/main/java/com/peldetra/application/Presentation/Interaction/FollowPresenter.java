package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.Entity.FollowProfile;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.view.FollowListView;

/**
 * Presenter for the follow list. Every page is requested 20 entries at a time, and the results
 * arrive through callback classes that hold this presenter.
 */
public class FollowPresenter extends BasePresenter {
    FollowListView view;
    com.peldetra.application.interaction.FollowPresenter model;

    public FollowPresenter(FollowListView view) {
        this.view = view;
        model = new com.peldetra.application.interaction.FollowPresenter();
    }

    /**
     * This calls the interactor's followings methods for followers, and the reverse below; the
     * names are crossed here on purpose and must stay paired as they are.
     */
    private void loadFollowersBefore(String userId, String before) {
        getModel().loadFollowings(userId, before, 20, "before",
                new FollowerPageCallback(this));
    }

    /**
     * The follower count is read but not used here; the callback receives the whole info instead.
     */
    private void follow(FollowInfo info, CircularProgressButton button, int position) {
        String userId = info.getId();
        int count = info.getFollowersNum();
        getModel().follow(userId,
                new FollowCallback(this, info, position, button));
    }

    private void loadFollowers(String userId) {
        getModel().fetchFollowings(userId, 20,
                new FollowersFirstPageCallback(this));
    }

    private void loadFollowingBefore(String userId, String before) {
        getModel().loadFollowers(userId, before, 20, "before",
                new FollowingPageCallback(this));
    }

    private void unfollow(FollowInfo info, CircularProgressButton button, int position) {
        String userId = info.getId();
        int count = info.getFollowersNum();
        getModel().unfollow(userId,
                new UnfollowCallback(this, info, position, button));
    }

    private void loadFollowing(String userId) {
        getModel().fetchFollowers(userId, 20,
                new FollowListCallback(this));
    }

    /**
     * A null profile gives null. Follow state is stored as 1 for followed and 0 for not followed,
     * the values that toggleFollow checks.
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

    /**
     * States other than 0 or 1 do nothing, which leaves the button unchanged.
     */
    public void toggleFollow(FollowInfo info, CircularProgressButton button, int position) {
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
        loadFollowersFirstPage();
    }

    public void loadMore() {
        loadFollowingFirstPage();
    }

    public void openUserCenter(String userId) {
        getView().openUserCenter(userId);
    }

    protected FollowListView getView() {
        return view;
    }

    public void loadFollowersFirstPage() {
        String userId = getView().getUserId();
        if (getView().isFollowing()) {
            loadFollowers(userId);
        } else {
            loadFollowing(userId);
        }
    }

    /**
     * Despite its name, this loads the next page, older than the view's last id.
     */
    public void loadFollowingFirstPage() {
        String userId = getView().getUserId();
        String before = getView().getLastId();
        if (getView().isFollowing()) {
            loadFollowersBefore(userId, before);
        } else {
            loadFollowingBefore(userId, before);
        }
    }

    public void toggleFollowersView() {
        int size = getView().getPage();
        if (getView().isFollowing()) {
            getView().showFollowersCount(size);
        } else {
            getView().showFollowCount(size);
        }
    }

    public void refreshFollowState() {
        toggleFollowersView();
    }
}
