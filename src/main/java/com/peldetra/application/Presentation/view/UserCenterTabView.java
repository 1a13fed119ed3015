package com.peldetra.application.Presentation.view;

/**
 * Contract for the user center's bottom panel: the title and keyword fields of the profile, their
 * submit messages, the panel's links and logout.
 */
public interface UserCenterTabView {
    void initViews();

    /**
     * The getters read the fields as typed. The show* methods report the submit outcome.
     */
    String getNickname();

    String getEmail();

    void setNickname(String text);

    void setDisplayName(String text);

    void setEmail(String text);

    void showInvalidNickname();

    void showInvalidEmail();

    void showSubmitSuccess();

    void showLoading();

    void hideLoading();

    void updateProfileView();

    void onLogout();

    void openAboutUs();

    void openUserGuide();
}
