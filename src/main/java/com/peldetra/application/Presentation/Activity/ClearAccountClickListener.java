package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Clears the phone input, which through its watcher also hides the clear row.
 */
class ClearAccountClickListener implements View.OnClickListener {
    final ForgetPasswordViewImpl owner;

    ClearAccountClickListener(ForgetPasswordViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.phoneInput.setText("");
    }
}
