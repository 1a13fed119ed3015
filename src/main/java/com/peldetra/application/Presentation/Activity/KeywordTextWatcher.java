/*
 * Watches a text field and, after each edit, calls resetButtons on the owner's activity; the
 * before-change and on-change callbacks do nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the panels' submit marks once the keyword is edited again.
 */
class KeywordTextWatcher implements TextWatcher {

    final UserCenterTabViewImpl owner;

    KeywordTextWatcher(UserCenterTabViewImpl owner) {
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
        // Runs in afterTextChanged, so it fires once per edit after the new text is in place.
        owner.activity.resetButtons();
    }
}
