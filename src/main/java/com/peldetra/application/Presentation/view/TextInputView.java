package com.peldetra.application.Presentation.view;

/**
 * Contract for a text input widget covering text, hint, error, counter, focus and keyboard.
 */
public interface TextInputView {
    void showInput();

    void hideInput();

    void clear();

    void submit();

    void hideKeyboard();

    void showKeyboard();

    void focus();

    String getText();

    String getHint();

    void setError(String error);

    void hideError();

    void showCounter();

    void setText(String s);

    void hideCounter();

    void setHint(String hint);

    void cancelEdit();

    void closePage();

    String getAccount();

    String getPassword();

    void hideLoading();

    void hideSaving();

    void onLogout();

    void setDisplayName(String text);

    void setEmail(String text);

    void setNickname(String text);

    void showInvalidAccount();

    void showInvalidPassword();

    void showLoading();

    void updateAccountView();

    void updateProfileView();
}
