package com.peldetra.application.Presentation.view;

import android.content.Context;

/**
 * Contract for a profile screen covering avatar, header, follow button and empty, retry and
 * loading states.
 */
public interface ProfileView {
    String getUserId();

    String getNickname();
    void showAvatar();

    void hideAvatar();

    void setFollowEnabled(boolean enabled);

    void showEmptyState();

    void hideEmptyState();

    void showRetry();

    void showHeader();

    void hideHeader();

    void showLoading();

    void hideLoading();

    Context getContext();

    void refresh();

    String getMobile();

    String getPassword();

    void navigateHome();

    void onAuthorized();

    void onWeChatStarted();

    void resetErrors();

    void setSubmitEnabled(boolean enabled);

    void showHint();

    void showInputError();

    void showMobileError();

    void showPasswordError();
}
