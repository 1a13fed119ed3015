/*
 * Attached in LoginViewImpl.bindViews to the layout's back button; finishing LoginActivity returns
 * to the screen beneath it on the back stack.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Back button handler: closes the login screen.
 */
class LoginBackButtonListener implements View.OnClickListener {
    final LoginViewImpl callback;

    LoginBackButtonListener(LoginViewImpl callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        callback.activity.finish();
    }
}
