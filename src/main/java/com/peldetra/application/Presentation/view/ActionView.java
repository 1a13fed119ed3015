package com.peldetra.application.Presentation.view;

/**
 * Contract for a screen that runs an action on a user and shows retry, progress and empty states.
 */
public interface ActionView {
    void showRetry();
    void onAction(String userId, String margin);
    void hideRetry();
    void showProgress();
    void hideProgress();
    void onActionDone(String userId, String margin);
    void showEmpty();
    void onBack();
}
