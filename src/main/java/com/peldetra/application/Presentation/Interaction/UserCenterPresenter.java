package com.peldetra.application.Presentation.Interaction;

import android.content.Context;
import android.graphics.Bitmap;

import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.Entity.UserStats;
import com.peldetra.application.interaction.UserProfilePresenter;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.SettingsView;
import com.peldetra.application.util.UserPrefs;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Presenter for the user center screen; owns a UserProfilePresenter and forwards results to a
 * SettingsView.
 */
public class UserCenterPresenter extends BasePresenter{

    SettingsView view ;


    UserProfilePresenter model;
    Context context;

    public UserCenterPresenter(SettingsView view, Context context) {

        this.view = view;
        this.model = new UserProfilePresenter();
        this.context = context;

        init();
    }

    private void init() {

    }



    /**
     * Counts local drafts with state 0 from the default Realm instance; returns 0 if the query
     * gives null.
     */
    private int countDrafts() {

        int count = 0;


        RealmQuery<Draft> query = Realm.getDefaultInstance().
                where(Draft.class).
                equalTo("state", 0);
        RealmResults<Draft> result = query.findAll();

        if (result != null) {
            count = result.size();
        }

        return count;
    }

    public void showFollowersCount() {

        // Nothing is shown when the profile or its stats are missing; the old count stays on
        // screen.
        UserProfile me = getModel().getProfile();

        if (me != null) {

            UserStats stats = me.getStats();
            if (stats != null) {
                getView().setFollowersCount( stats.getFollowersNum());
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

        getView().setFollowed( isFollowed);
        getView().updateFollowState( isFollowed);
    }

    public void showFollowingsCount() {

        UserProfile me = getModel().getProfile();

        if (me != null) {

            UserStats stats = me.getStats();
            if (stats != null) {
                getView().setFollowingsCount( stats.getFollowingsNum());
            }
        }
    }

    /**
     * Null or empty names are ignored and no request is made.
     */
    public void loadUser(String myName) {

        if (myName != null && !myName.isEmpty())
            getModel().loadProfile(myName, new LoadUserCallback(this));
    }

    public void updateFollowButton(boolean isFollowed) {


        if (isFollowed) {

            getView().checkFollowButton();
        }
        else {
            getView().uncheckFollowButton();
        }
    }

    public UserProfilePresenter getModel() {
        return this.model;
    }

    /**
     * Same guard as loadUser: null or empty names start no request.
     */
    public void loadOtherUser(String otherUser) {

        if (otherUser != null && !otherUser.isEmpty())
            getModel().loadProfile(otherUser, new LoadOtherUserCallback(this));
    }

    public SettingsView getView() {
        return this.view;
    }

    public void followUser(String otherUserId) {

        // The stored token is read at call time, so it reflects the current login.
        String token = UserPrefs.getUserId(this.context);
        getModel().uploadAvatar(token, otherUserId, new FollowUserCallback(this));
    }

    public void hideLoading() {

        getView().hideLoading();
    }

    public void unfollowUser(String userId) {
        // The callback keeps userId so it can reload that user after the request ends.
        getModel().follow( userId, new UnfollowUserCallback(this, userId));
    }

    public void showDraftCount() {

        // Reads Realm synchronously on the calling thread.
        int count = countDrafts();
        getView().showDraftCount( count);
    }

    public void blockUser(String userId) {

        // userId is kept so the user can be reloaded whatever the outcome.
        getModel().unfollow(userId, new BlockUserCallback(this, userId));
    }
}
