/*
 * initViews starts the state masked, so the first tap shows plain text.
 * HideReturnsTransformationMethod shows the typed characters, while PasswordTransformationMethod
 * masks them. The checkbox is only set here, not read, so the flag alone decides the next state.
 */
package com.peldetra.application.Presentation.Activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Switches the password between plain and masked text and keeps the checkbox in step; the
 * isPasswordShown field carries this state.
 */
class PasswordVisibilityListener implements View.OnClickListener {
    final ForgetPasswordViewImpl owner;

    PasswordVisibilityListener(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Flipping first means the branch below applies the new state, so false turns into true
        // and the text is shown.
        owner.activity.isPasswordShown = ! owner.activity.isPasswordShown;
        if (owner.activity.isPasswordShown) {
            owner.activity.passwordInput.
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            owner.activity.showPasswordBox.setChecked(true);
        }else {
            owner.activity.passwordInput.
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
            owner.activity.showPasswordBox.setChecked(false);
        }
    }

}
