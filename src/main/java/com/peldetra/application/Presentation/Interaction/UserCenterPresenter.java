/*
 * Runs the user center screen. Request methods hand the shared model a callback built with this
 * presenter, and those callbacks later read model.getProfile() and push values to the view. The
 * count and click methods read the same cached profile and skip or fall back to 0 when it or its
 * stats are absent. Draft counts come from a synchronous local Realm query, and follow or unfollow
 * requests end by reloading the user.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;
import android.graphics.Bitmap;

import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.Entity.UserStats;
import com.peldetra.application.interaction.UserProfilePresenter;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.UserCenterView;
import com.peldetra.application.util.UserPrefs;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Presenter for the user center screen; owns a UserProfilePresenter and forwards results to a
 * UserCenterView.
 */
public class UserCenterPresenter extends BasePresenter{

    UserCenterView view ;


    /**
     * Callbacks and the count methods all read getProfile() from this single model, so they see
     * whatever profile it currently holds.
     */
    UserProfilePresenter model;
    /**
     * Used only by uploadAvatar to read the stored user id.
     */
    Context context;

    public UserCenterPresenter(UserCenterView view, Context context) {

        this.view = view;
        this.model = new UserProfilePresenter();
        this.context = context;
    }

    public void init() {
        getView().bindViews();
    }

    /**
     * The own profile gets the profile mode (avatar picker, works and drafts), someone else's the
     * follow button.
     */
    public void setSelf(Boolean isSelf) {
        if (isSelf) {
            getView().showProfileMode();
        } else {
            getView().showProgressMode();
        }
    }

    public void refreshUser(String userId) {
        loadOtherUser(userId);
    }

    public void refreshSelfData() {
        showDraftCount();
    }

    public void toggleEditMode(boolean enable) {
        getView().toggleEditMode(enable);
        getView().animateSwitch(enable);
    }

    /**
     * The count passed along comes from the cached stats, e.g. 12 followings gives
     * openFollowings(12); with no profile or stats yet it passes 0.
     */
    public void onFollowButtonClick() {
        UserStats stats = getStats();
        getView().openFollowings(stats == null ? 0 : stats.getFollowingsNum());
    }

    public void onFollowersButtonClick() {
        UserStats stats = getStats();
        getView().openFollowers(stats == null ? 0 : stats.getFollowersNum());
    }

    /**
     * Returns null when either the profile or its stats is missing, which the click handlers map
     * to 0.
     */
    private UserStats getStats() {
        UserProfile profile = getModel().getProfile();
        return profile == null ? null : profile.getStats();
    }

    /**
     * The picked file is shown at once; uploadAvatar then sends it.
     */
    public void onAvatarPathPicked(String path) {
        getView().showAvatarUrl(path);
    }



    /**
     * Counts Draft rows whose state is 0 in the default Realm; a null result counts as 0.
     */
    private int countDrafts() {

        int count = 0;


        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Draft> query = realm.
                where(Draft.class).
                equalTo("state", 0);
        RealmResults<Draft> result = query.findAll();

        if (result != null) {
            count = result.size();
        }
        // The size is read before closing, because the results belong to this Realm instance.
        realm.close();

        return count;
    }

    /**
     * Does nothing when the profile or stats is missing, leaving the shown number as it was.
     */
    public void showFollowersCount() {

        UserProfile profile = getModel().getProfile();

        if (profile != null) {

            UserStats stats = profile.getStats();
            if (stats != null) {
                getView().showFollowersNum( stats.getFollowersNum());
            }
        }
    }

    public void showAvatar(Bitmap avatar) {

        getView().showAvatar( avatar);

    }

    public void showNickname(String nickname) {

        getView().showAvatarUrl( nickname);
    }

    public void setFollowing(boolean isFollowed) {

        updateFollowButton(isFollowed);
    }

    public void showFollowingsCount() {

        UserProfile profile = getModel().getProfile();

        if (profile != null) {

            UserStats stats = profile.getStats();
            if (stats != null) {
                getView().showFollowingsNum( stats.getFollowingsNum());
            }
        }
    }

    /**
     * A null or empty id starts no request; otherwise LoadUserCallback refreshes only the nickname
     * and counts.
     */
    public void loadUser(String myName) {

        if (myName != null && !myName.isEmpty())
            getModel().loadProfile(myName, new LoadUserCallback(this));
    }

    public void updateFollowButton(boolean isFollowed) {


        if (isFollowed) {

            getView().showFollowed();
        }
        else {
            getView().showUnfollowed();
        }
    }

    public UserProfilePresenter getModel() {
        return this.model;
    }

    /**
     * Uses the same guard as loadUser, but LoadOtherUserCallback also sets the avatar, header
     * photo and follow state.
     */
    public void loadOtherUser(String otherUser) {

        if (otherUser != null && !otherUser.isEmpty())
            getModel().loadProfile(otherUser, new LoadOtherUserCallback(this));
    }

    public UserCenterView getView() {
        return this.view;
    }

    public void uploadAvatar(String path) {

        // The stored user id is read at call time, so it reflects the current login.
        String userId = UserPrefs.getUserId(this.context);
        getModel().uploadAvatar(userId, path, new UserAvatarUploadCallback(this));
    }

    public void hideLoading() {

        getView().hideUploadProgress();
    }

    public void follow(String userId) {
        // Paired with UnfollowUserCallback, which shows the followed state on success and reloads
        // this user.
        getModel().follow( userId, new UnfollowUserCallback(this, userId));
    }

    /**
     * Runs the Realm count on the calling thread before updating the view.
     */
    public void showDraftCount() {

        int count = countDrafts();
        getView().showDraftCount( count);
    }

    public void unfollow(String userId) {

        // Paired with BlockUserCallback, which shows the unfollowed state on success and reloads
        // this user.
        getModel().unfollow(userId, new BlockUserCallback(this, userId));
    }
}
