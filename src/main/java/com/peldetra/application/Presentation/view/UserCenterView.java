/*
 * Header updates come as paired show and clear calls for the avatar, header photo, nickname and
 * follower and following counts, so each field can be reset on its own. isMyself is the only
 * method that returns a value; every other call pushes state into the screen or asks it to open
 * another screen.
 */
package com.peldetra.application.Presentation.view;

import android.graphics.Bitmap;

/**
 * Contract for the user center header: the profile, its counts and follow state, the avatar and
 * the mode switches.
 */
public interface UserCenterView {
    void bindViews();

    void showProfileMode();

    void showProgressMode();

    void toggleEditMode(boolean enable);

    void animateSwitch(boolean isProfileMode);

    void showUploadProgress();

    void hideUploadProgress();

    boolean isMyself();

    void showAvatar(Bitmap avatar);

    void showAvatarUrl(String url);

    void clearAvatar();

    void showHeaderPhoto(String url);

    void clearHeaderPhoto();

    void showNickname(String nickname);

    void clearNickname();

    void showFollowersNum(int count);

    void clearFollowersNum();

    void showFollowingsNum(int count);

    void clearFollowingsNum();

    void showWorksNum(int count);

    void showDraftCount(int count);

    void showFollowProgress();

    void showFollowed();

    void showUnfollowed();

    void openFollowings(int count);

    void openFollowers(int count);
}
