/*
 * Forwards a click to presenter.sendCode; CountdownListener disables this button while the
 * countdown ticks.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
    final ForgetPasswordViewImpl owner;
    ResendClickListener(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.presenter.sendCode();
    }
}
