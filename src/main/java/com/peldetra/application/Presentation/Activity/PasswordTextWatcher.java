package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Runs on every edit of the password field: notifies the presenter, resets the rows, and shows the
 * show password row only while text is present.
 */
class PasswordTextWatcher implements TextWatcher {
    final LoginViewImpl owner;

    PasswordTextWatcher(LoginViewImpl owner) {
        this.owner = owner;
    }

    public void onTextChanged(CharSequence s, int start, int
            before, int count) {
        owner.activity.presenter.updateLoginButton();
        owner.activity.resetRows();
        // Clearing the password hides the row that holds the visibility toggle.
        if (s != null && s
                .length() > 0) {
            owner.activity.passwordToggleRow
                    .setVisibility(View
                            .VISIBLE);
        } else
            owner.activity
                    .passwordToggleRow.setVisibility(View
                    .GONE);
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
