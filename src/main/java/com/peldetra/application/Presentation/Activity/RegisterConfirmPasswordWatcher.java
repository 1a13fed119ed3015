package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The repeated password field: the presenter is told of each edit, like the other fields.
 */
class RegisterConfirmPasswordWatcher implements TextWatcher {
    final RegisterActivityView view;

    RegisterConfirmPasswordWatcher(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit, so the button state follows the field as it is typed. The focus
        // state is reset after the button is updated.
        this.view.activity.presenter.updateButton();
        this.view.activity.resetFocusState();
    }
}
