package com.peldetra.application.Presentation.view;

import android.content.Context;

/**
 * Contract of the Join screen (WeChat sign-in) as WeChatLoginPresenter and its callbacks call it.
 */
public interface JoinView {

    void dismissLoading();

    /**
     * Exposes the screen's Context to callers that need one.
     */
    Context getContext();

    void hideLoading();

    void onAuthStarted();

    void onAuthorized();

    void bindViews();

    void showHint();

    void showLoading();
}
