package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.R;
import com.peldetra.application.util.ProgressCallback;

/**
 * Drives the code button while the countdown runs: during a tick the button shows the seconds left
 * and submit is disabled.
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
        activity.submitButton.setEnabled(true);
        // onStart and onFinish put the same state back: default label, submit enabled, phone
        // layout disabled.
        activity.phoneLayout.setEnabled(false);
    }

    @Override
    public void onProgress(int progress) {
        String current = String.valueOf(progress);
        activity.getCodeButton.setText(current);
        activity.submitButton.setEnabled(false);
        activity.phoneLayout.setEnabled(true);
    }

    @Override
    public void onFinish() {
        String defaultCodeText = activity.getString(R.string.button_get_auth);
        activity.getCodeButton.setText(defaultCodeText);
        activity.submitButton.setEnabled(true);
        activity.phoneLayout.setEnabled(false);
    }
}
