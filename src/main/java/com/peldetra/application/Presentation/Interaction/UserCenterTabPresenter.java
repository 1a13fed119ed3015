package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.interaction.ProfilePresenter;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.UserCenterTabView;
import com.peldetra.application.util.AsyncLauncher;
import com.peldetra.application.util.UserPrefs;
import com.peldetra.application.util.Validator;

/**
 * Presenter for account editing and logout; busy starts false and is only reset in the
 * constructor.
 */
public class UserCenterTabPresenter extends BasePresenter {

    boolean busy;
    UserCenterTabView view ;
    ProfilePresenter model;

    Context context;

    public UserCenterTabPresenter(UserCenterTabView view, Context context) {
        this.view = view;
        this.model = new ProfilePresenter();

        this.context = context;

        resetBusy();
    }

    private void resetBusy() {
        this.busy = false;
    }

    public ProfilePresenter getModel() {
        return this.model;
    }

    public UserCenterTabView getView() {
        return this.view;
    }

    public void init() {
        getView().initViews();
    }

    /**
     * Fills the panel's fields with the current user's profile.
     */
    public void loadTabs() {
        loadProfile();
    }

    /**
     * Leaving the edit panel submits the fields; it stays open while they are invalid.
     */
    public boolean canToggleEditMode() {
        return validateAndSubmit();
    }

    /**
     * Logs out on the server (which clears the login), then clears the cache and leaves.
     */
    public void onSettingsClick() {
        getModel().logout(new ServerLogoutCallback(this));
    }

    public void onWorksClick() {
        getView().openUserGuide();
    }

    public void onInfoClick() {
        getView().openAboutUs();
    }

    /**
     * The app has no list of liked works to open.
     */
    public void onLikesClick() {
    }

    public void dismissDialog() {
        getView().hideLoading();
    }

    public void loadAccount() {
        getModel().loadUserProfile(UserPrefs.getUserId(this.context), new LoadAccountCallback(this));
    }

    public void hideSaving() {
        getView().hideLoading();
    }

    public void logout() {

        // Loading is shown before the async task starts; LogoutCallback hides it.
        getView().showLoading();
        AsyncLauncher.launch(this.context, new LogoutCallback(this));
    }

    /**
     * Returns true only when both fields pass validation and the update request is sent; on
     * failure only the first bad field is reported.
     */
    public boolean validateAndSubmit() {

        boolean ret = false;

        String nickname = getView().getNickname();
        String email = getView().getEmail();

        if (!Validator.isValidNickname(nickname)) {
            getView().showInvalidNickname();

        }
        else if (!Validator.isValidEmail(email)) {
            getView().showInvalidEmail();
        }
        else {

            String userId = UserPrefs.getUserId(this.context);
            // The second argument is passed as null; only nickname, email and user id are supplied.
            getModel().updateProfile(nickname, null,
                    email, userId,
                    new UpdateProfileCallback(this));

            ret = true;
        }

        return ret;
    }

    public void loadProfile() {

        String userId = UserPrefs.getUserId(this.context);
        getModel().loadUserProfile(userId, new LoadProfileCallback(this));
    }
}
