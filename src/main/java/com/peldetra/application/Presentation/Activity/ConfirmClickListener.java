/*
 * Forwards a click to presenter.submit; initViews attaches it to the back_button view, which
 * setSubmitEnabled turns on and off.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ForgetPasswordViewImpl owner;
    ConfirmClickListener(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.presenter.submit();
    }
}
