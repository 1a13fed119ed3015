/*
 * Forwards a tap on loginButton to presenter.onLoginClicked. It keeps no state of its own beyond
 * the view object it reaches the activity through.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
    final LoginViewImpl callback;

    LoginSubmitListener(LoginViewImpl callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        callback.activity.presenter.onLoginClicked();
    }
}
