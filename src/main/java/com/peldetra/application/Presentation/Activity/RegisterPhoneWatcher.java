package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPhoneWatcher implements TextWatcher {
    final RegisterActivityView view;

    RegisterPhoneWatcher(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Every change reports to the presenter and resets focus styling. The clear button area is
     * VISIBLE (0) only while the phone has text and GONE (8) when empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.view.activity.presenter.updateButton();
        this.view.activity.resetFocusState();
        if (s != null && s.length() > 0) {
            this.view.activity.layoutPhone.setVisibility(0);
        } else {
            this.view.activity.layoutPhone.setVisibility(8);
        }
    }
}
