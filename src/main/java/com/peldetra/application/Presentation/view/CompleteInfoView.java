package com.peldetra.application.Presentation.view;

import android.graphics.Bitmap;

/**
 * Contract of the sign-up screen that completes the account (nickname, gender, avatar) as
 * RegisterPresenter and its callbacks call it.
 */
public interface CompleteInfoView {

    void setBitmap(Bitmap bitmap);

    void setSubmitEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void clearErrors();

    void resetLogo();

    void enableSubmit();

    /**
     * The getters hand the presenter the form's entries. Each show*Error method flags a single
     * field.
     */
    String getAvatarUrl();

    String getCaptcha();

    String getConfirmPassword();

    String getEmail();

    String getGender();

    String getMobile();

    String getNickname();

    String getPassword();

    void navigateHome();

    void bindViews();

    void showCaptchaError();

    void showEmailError();

    void showGenderError();

    void showNicknameError();
}
