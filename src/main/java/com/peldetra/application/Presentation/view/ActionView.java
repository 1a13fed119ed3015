package com.peldetra.application.Presentation.view;

/**
 * Contract of the launch screen that CheckinPresenter drives: the splash while the check-in runs,
 * then a forced upgrade, a recommended one or none.
 */
public interface ActionView {
    void startCheckin();
    void showLoading();
    void hideLoading();
    void showCheckinProgress();
    void dismissLoading();
    void showForceUpgrade(String prompt, String url);
    void showRecommendUpgrade(String prompt, String url);
    void showNoUpdate();
}
