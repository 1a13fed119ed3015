package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
     * VISIBLE only while the phone has text and GONE when empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.view.activity.presenter.updateButton();
        this.view.activity.resetFocusState();
        if (s != null && s.length() > 0) {
            this.view.activity.layoutClearPhone.setVisibility(View.VISIBLE);
        } else {
            this.view.activity.layoutClearPhone.setVisibility(View.GONE);
        }
    }
}
