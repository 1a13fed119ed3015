/*
 * Declares what the forgotten-password screen must offer. It reads the phone, code and new
 * password, shows progress and each kind of failure, and asks for confirmation before a code is
 * sent. It also starts the code countdown and reports a successful reset.
 */
package com.peldetra.application.Presentation.view;

import com.peldetra.application.util.Refreshable;

/**
 * Contract of the forgotten-password screen as ForgetPasswordPresenter and its callbacks call it.
 */
public interface ForgetPasswordView {

    String getCode();

    String getPassword();

    String getPhone();

    void resetVisibilityIcon();

    void hideProgress();

    void initViews();

    void onResetSuccess();

    void setSubmitEnabled(boolean enabled);

    void showCodeError();

    void showConfirmDialog(Refreshable listener, String text);

    void showInvalidPassword();

    void showInvalidPhone();

    void showProgress();

    void showResetFailed();

    void showUserNotFound();

    void startCountdown();
}
