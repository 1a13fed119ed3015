/*
 * Mirrors the address watcher for the nickname field. Every change asks the presenter to recompute
 * submit and resets error highlighting. layoutClearNickname is VISIBLE only while the nickname has
 * text, and an empty or null sequence hides it, for example after
 * CompleteInfoClearNicknameListener sets the text to "".
 */
package com.peldetra.application.Presentation.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CompleteInfoNicknameWatcher implements TextWatcher {
    final CompleteInfoActivityView view;

    CompleteInfoNicknameWatcher(CompleteInfoActivityView view) {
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
            this.view.activity.layoutClearNickname.setVisibility(View.VISIBLE);
        } else {
            this.view.activity.layoutClearNickname.setVisibility(View.GONE);
        }
    }
}
