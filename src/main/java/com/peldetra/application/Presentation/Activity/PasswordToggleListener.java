/*
 * Bound to the show-password row in LoginViewImpl.bindViews. That method starts isPasswordShown
 * false, with the text masked and the box unchecked. Flag, transformation method and checkbox must
 * change together so they stay in step.
 */
package com.peldetra.application.Presentation.Activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Each tap toggles isPasswordShown, which reveals or masks the password and keeps the checkbox in step.
 */
class PasswordToggleListener implements View.OnClickListener {
    final LoginViewImpl callback;

    PasswordToggleListener(LoginViewImpl callback) {
        this.callback = callback;
    }


    public void onClick(View v) {
        // The flag flips first, so the branch below applies the new state. Starting from false,
        // one tap shows the text and checks the box.
        callback.activity.isPasswordShown = !callback.activity
                .isPasswordShown;
        if (callback.activity.isPasswordShown) {
            // HideReturnsTransformationMethod shows characters as typed and hides only carriage
            // returns.
            callback.activity.passwordInput
                    .setTransformationMethod
                            (HideReturnsTransformationMethod
                                    .getInstance());
            callback.activity.showPasswordBox.setChecked
                    (true);
        } else {
            callback.activity.passwordInput
                    .setTransformationMethod
                            (PasswordTransformationMethod
                                    .getInstance());
            callback.activity.showPasswordBox.setChecked
                    (false);
        }
    }
}
