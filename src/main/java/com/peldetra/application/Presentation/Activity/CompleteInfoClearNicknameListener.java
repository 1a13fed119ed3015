/*
 * Empties the nickname field on click. The nickname watcher then hides the clear row and makes the
 * presenter recompute the submit state.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class CompleteInfoClearNicknameListener implements View.OnClickListener {
    final CompleteInfoActivityView view;

    CompleteInfoClearNicknameListener(CompleteInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.editNickname.setText("");
    }
}
