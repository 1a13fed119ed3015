package com.peldetra.application.Presentation.Activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class RegisterTogglePasswordListener implements View.OnClickListener {
    final RegisterActivityView view;

    RegisterTogglePasswordListener(RegisterActivityView view) {
        this.view = view;
    }

    /**
     * passwordShown is the single source of truth. The text mask and checkShowPassword follow it,
     * so a click shows plain text with the box checked, and a second click masks and unchecks.
     */
    @Override
    public void onClick(View v) {
        view.activity.passwordShown = !view.activity.passwordShown;
        if (view.activity.passwordShown) {
            view.activity.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            view.activity.checkShowPassword.setChecked(true);
        }
        else {
            view.activity.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            view.activity.checkShowPassword.setChecked(false);
        }
    }
}
