package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Back button handler: closes the join screen.
 */
class JoinServiceListener implements View.OnClickListener {
    final JoinViewCallback callback;

    JoinServiceListener(JoinViewCallback attom) {
        callback = attom;
    }

    public void onClick(View v) {
        callback.activity.finish();
    }
}
