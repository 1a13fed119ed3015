/*
 * Runs on each edit of the phone input on the login screen. It asks the presenter to re-check the
 * login button, clears row error highlighting, and shows the clear row only while the field holds
 * text.
 */
package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AccountTextWatcher implements TextWatcher {
    final LoginViewImpl owner;

    AccountTextWatcher(LoginViewImpl owner) {
        this.owner = owner;
    }

    public void onTextChanged(CharSequence s, int start, int
            before, int count) {
        owner.activity.presenter.updateLoginButton();
        owner.activity.resetRows();
        // A null or empty sequence hides the clear row with GONE, so the row takes no layout
        // space.
        if (s != null && s
                .length() > 0) {
            owner.activity.clearRow
                    .setVisibility(View.VISIBLE);
        } else
            owner.activity.clearRow
                    .setVisibility(View.GONE);
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
