package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class CompleteInfoPhoneWatcher implements TextWatcher {
    final CompleteInfoActivityView view;

    CompleteInfoPhoneWatcher(CompleteInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.view.activity.presenter.updateSubmitState();
        this.view.activity.resetFocusState();
        if (s != null && s.length() > 0) {
            this.view.activity.layoutBirthday.setVisibility(0);
        } else {
            this.view.activity.layoutBirthday.setVisibility(8);
        }
    }
}
