/*
 * Given to the toolbar builder as the left image button's listener; a tap finishes LoginActivity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class LoginBackListener implements View.OnClickListener {
    final LoginViewImpl callback;

    LoginBackListener(LoginViewImpl callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        callback.activity.finish();
    }
}
