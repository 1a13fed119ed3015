/*
 * Maps countdown events onto the code widgets of RegisterActivity. While time remains, the label
 * shows the remaining time as a number, get-code is disabled and layoutNoCode is enabled. The
 * activity must have bound these views before the countdown reports.
 */
package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.R;
import com.peldetra.application.util.ProgressCallback;

/**
 * Drives the code button area from countdown events. onStart and onFinish restore the same idle
 * state: label text, get-code enabled and layoutNoCode disabled.
 */
class RegisterCodeCountdownListener implements ProgressCallback {
    final RegisterActivity activity;

    RegisterCodeCountdownListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        String text = activity.getString(R.string.button_text_get_code);
        activity.buttonCountdown.setText(text);
        activity.buttonGetCode.setEnabled(true);
        activity.layoutNoCode.setEnabled(false);
    }

    @Override
    public void onProgress(int remainingTime) {
        // For a remainingTime of 42, the label reads "42".
        String time = String.valueOf(remainingTime);
        activity.buttonCountdown.setText(time);
        activity.buttonGetCode.setEnabled(false);
        activity.layoutNoCode.setEnabled(true);
    }

    @Override
    public void onFinish() {
        String text = activity.getString(R.string.button_text_get_code);
        activity.buttonCountdown.setText(text);
        activity.buttonGetCode.setEnabled(true);
        activity.layoutNoCode.setEnabled(false);
    }
}
