package com.peldetra.application.Presentation.view;

import android.graphics.Bitmap;

/**
 * Contract for a settings screen that shows account fields, switches, progress and navigation
 * actions.
 */
public interface SettingsView {
    void showDialog();

    void hideDialog();

    void setTitleRes(int titleRes);

    void setSubtitleRes(int subtitleRes);

    void setSummaryText(int textRes);

    void showSwitch();

    void hideSwitch();

    void setCounter(int counter);

    void setNotificationsEnabled(boolean enabled);

    void setProgress(int progress);

    boolean isEnabled();

    void clearCache();

    void onSave();

    void showLoading();

    void hideLoading();

    void showAvatar(Bitmap avatar);

    /**
     * The parameter is named userMargin but it receives the value shown as the phone number.
     */
    void setPhone(String userMargin);

    void setEmail(String userEmail);

    void showNickname(String userNickname);

    void setPrivate(boolean aPrivate);

    void logout();

    void openAbout();

    void openHelp();

    void openFeedback();

    void showProgress();

    void hideProgress();

    void setColor(int color);

    void checkFollowButton();

    void clearAvatar();

    void clearFollowersNum();

    void clearFollowingsNum();

    void clearHeaderPhoto();

    void clearNickname();

    void hideUploadProgress();

    boolean isMyself();

    void setFollowed(boolean enabled);

    void setFollowersCount(int count);

    void setFollowingsCount(int count);

    void showAvatarUrl(String text);

    void showDraftCount(int count);

    void showFollowProgress();

    void showFollowed();

    void showFollowersNum(int count);

    void showFollowingsNum(int count);

    void showHeaderPhoto(String text);

    void showUnfollowProgress();

    void showUnfollowed();

    void showUploadProgress();

    void showWorksNum(int count);

    void uncheckFollowButton();

    void updateFollowState(boolean enabled);
}
