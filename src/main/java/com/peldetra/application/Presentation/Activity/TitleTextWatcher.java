/*
 * Reacts only after a title edit has been applied, calling resetButtons through the owner's
 * activity; the other two TextWatcher callbacks are empty.
 */
package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the panels' submit marks once the title is edited again.
 */
class TitleTextWatcher implements TextWatcher {

    final UserCenterTabViewImpl owner;

    TitleTextWatcher(UserCenterTabViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // owner.activity must already be set when the first edit happens, or this call throws a
        // NullPointerException.
        owner.activity.resetButtons();
    }
}
