/*
 * Attached in JoinViewCallback.bindViews to the layout's back button; finishing JoinActivity
 * returns to the screen beneath it on the back stack.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Back button handler: closes the join screen.
 */
class JoinBackButtonListener implements View.OnClickListener {
    final JoinViewCallback callback;

    JoinBackButtonListener(JoinViewCallback callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        callback.activity.finish();
    }
}
