package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Runs on every edit of the phone field: input is checked again, row highlights are cleared, and
 * the clear row appears only while the field is not empty.
 */
class ForgetPasswordPhoneWatcher implements TextWatcher {
    /**
     * Keeps the view so each edit can reach the activity's rows and presenter.
     */
    final ForgetPasswordViewImpl owner;

    ForgetPasswordPhoneWatcher(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called after the field already holds the new text, so the presenter sees the edited
        // value.
        owner.activity.presenter.updateSubmitState();
        owner.activity.resetRows();
        // A null or empty value hides the row.
        if (null != s && s.length() > 0) {
            owner.activity.clearRow.setVisibility(View.VISIBLE);
        }else {
            owner.activity.clearRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
