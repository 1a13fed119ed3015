/*
 * Because this listener and RegisterReceiveCodeListener share presenter.onPhoneNext, any change to
 * that method affects both buttons.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Attached to get_code_button; a click forwards to presenter.onPhoneNext().
 */
class RegisterSendCodeListener implements View.OnClickListener {
    final RegisterActivityView view;

    RegisterSendCodeListener(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.presenter.onPhoneNext();
    }
}
