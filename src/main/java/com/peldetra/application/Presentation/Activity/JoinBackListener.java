/*
 * Given to the toolbar builder as the left image button's listener; a tap finishes JoinActivity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class JoinBackListener implements View.OnClickListener {
    final JoinViewCallback callback;

    JoinBackListener(JoinViewCallback callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        callback.activity.finish();
    }
}
