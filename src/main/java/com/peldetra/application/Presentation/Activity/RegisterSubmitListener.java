package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Attached to the submit button; a click forwards to presenter.onSubmitClicked().
 */
class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivityView view;

    RegisterSubmitListener(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.presenter.onSubmitClicked();
    }
}
