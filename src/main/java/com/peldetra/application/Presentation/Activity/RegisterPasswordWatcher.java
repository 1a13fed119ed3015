package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivityView view;

    RegisterPasswordWatcher(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Same pattern for the password field: the presenter is told of each edit. layoutShowPassword
     * is VISIBLE only while the password is non-empty and GONE otherwise.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.view.activity.presenter.updateButton();
        this.view.activity.resetFocusState();
        if (s != null && s.length() > 0) {
            this.view.activity.layoutShowPassword.setVisibility(View.VISIBLE);
        } else {
            this.view.activity.layoutShowPassword.setVisibility(View.GONE);
        }
    }
}
