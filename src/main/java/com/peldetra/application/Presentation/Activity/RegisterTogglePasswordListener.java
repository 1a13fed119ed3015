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
     * agreed is the single source of truth. The text mask and checkAgree follow it, so a click
     * shows plain text with the box checked, and a second click masks and unchecks.
     */
    @Override
    public void onClick(View v) {
        view.activity.agreed = !view.activity.agreed;
        if (view.activity.agreed) {
            view.activity.editConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            view.activity.checkAgree.setChecked(true);
        }
        else {
            view.activity.editConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            view.activity.checkAgree.setChecked(false);
        }
    }
}
