package com.peldetra.application.Presentation.view;

/**
 * Contract of the launch screen that CheckinPresenter drives: the splash while the check-in runs,
 * then a forced upgrade, a recommended one or none.
 */
public interface LaunchView {
    void bindViews();
    void playSplashVideo();
    void releaseSplashVideo();
    void showCheckinProgress();
    void dismissLoading();
    /**
     * Both upgrade prompts carry a message and a URL; showNoUpdate covers the third outcome.
     */
    void showForceUpgrade(String prompt, String url);
    void showRecommendUpgrade(String prompt, String url);
    void showNoUpdate();
}
