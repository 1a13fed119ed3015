package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Runs on every edit of the password field; the show password row appears only while the password
 * is not empty.
 */
class ForgetPasswordPasswordWatcher implements TextWatcher {
    /**
     * Reaches the activity through the view and keeps no state of its own.
     */
    final ForgetPasswordViewImpl owner;

    ForgetPasswordPasswordWatcher(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // On every edit, deletions included, submit state is updated first, then rows are reset,
        // then the toggle row is changed.
        owner.activity.presenter.updateSubmitState();
        owner.activity.resetRows();
        if (null != s && s.length() > 0) {
            owner.activity.passwordToggleRow.setVisibility(View.VISIBLE);
        }else {
            owner.activity.passwordToggleRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
