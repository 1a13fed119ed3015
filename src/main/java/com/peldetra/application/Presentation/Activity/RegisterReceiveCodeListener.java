/*
 * A click forwards to presenter.onPhoneNext, the same call RegisterSendCodeListener makes, so both
 * buttons trigger one presenter step.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class RegisterReceiveCodeListener implements View.OnClickListener {
    final RegisterActivityView view;

    RegisterReceiveCodeListener(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.presenter.onPhoneNext();
    }
}
