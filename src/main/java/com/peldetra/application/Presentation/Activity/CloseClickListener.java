/*
 * Finishes the owner's activity on click; initViews sets it as the listener of the toolbar's left
 * image button.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ForgetPasswordViewImpl owner;
    CloseClickListener(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
