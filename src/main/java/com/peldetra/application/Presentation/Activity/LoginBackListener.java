package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Toolbar back handler: finishes the login screen directly.
 */
class LoginBackListener implements View.OnClickListener {
    final LoginCallback callback;

    LoginBackListener(LoginCallback attom) {
        callback = attom;
    }

    public void onClick(View v) {
        callback.activity.finish();
    }
}
