package com.peldetra.application.Presentation.view;

import com.peldetra.application.util.Refreshable;

/**
 * Contract of the Register screen (phone, password, captcha) as PhoneRegisterPresenter and its callbacks call it.
 */
public interface PhoneRegisterView {

    void close();

    String getCaptcha();

    String getConfirmPassword();

    String getPassword();

    String getPhone();

    void showPhoneRegistered();

    void hideProgress();

    void initView();

    void navigateHome();

    void resetLogo();

    void setSubmitEnabled(boolean enabled);

    void showBindDialog(Refreshable listener, String text);

    void showCaptchaError();

    void restartCountdown();

    void showPasswordError();

    /**
     * Separate from showPasswordError, so a mismatch with the confirmation gets its own message.
     */
    void showPasswordMismatch();

    void showPhoneError();

    void showProgress();
}
