package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.R;
import com.peldetra.application.util.ProgressCallback;

/**
 * Drives the code button while the countdown runs: during a tick the button shows the seconds left
 * and the send code button is disabled.
 */
class CountdownListener implements ProgressCallback {
    final ForgetPasswordActivity activity;
    CountdownListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        String defaultCodeText = activity.getString(R.string.button_get_auth);
        activity.getCodeButton.setText(defaultCodeText);
        activity.sendCodeButton.setEnabled(true);
        // onStart and onFinish put the same state back: default label, send code enabled, no-code
        // layout disabled.
        activity.noCodeLayout.setEnabled(false);
    }

    @Override
    public void onProgress(int progress) {
        String current = String.valueOf(progress);
        activity.getCodeButton.setText(current);
        activity.sendCodeButton.setEnabled(false);
        activity.noCodeLayout.setEnabled(true);
    }

    @Override
    public void onFinish() {
        String defaultCodeText = activity.getString(R.string.button_get_auth);
        activity.getCodeButton.setText(defaultCodeText);
        activity.sendCodeButton.setEnabled(true);
        activity.noCodeLayout.setEnabled(false);
    }
}
