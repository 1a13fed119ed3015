package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Back button handler that defers to the presenter.
 */
class LoginServiceListener implements View.OnClickListener {
    final LoginCallback callback;

    LoginServiceListener(LoginCallback attom) {
        callback = attom;
    }

    public void onClick(View v) {
        callback.activity.presenter.onBackButtonClicked();
    }
}
