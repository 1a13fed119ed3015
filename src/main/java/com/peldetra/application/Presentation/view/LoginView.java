package com.peldetra.application.Presentation.view;

import android.content.Context;

/**
 * Contract of the phone login screen as PhoneLoginPresenter and its callbacks call it.
 */
public interface LoginView {

    void showLoading();

    void hideLoading();

    Context getContext();

    String getMobile();

    String getPassword();

    void navigateHome();

    void onAuthorized();

    void bindViews();

    void resetErrors();

    void setSubmitEnabled(boolean enabled);

    void showHint();

    /**
     * Separate from the per-field mobile and password errors below.
     */
    void showInputError();

    void showMobileError();

    void showPasswordError();
}
