package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.R;
import com.peldetra.application.util.ProgressCallback;

/**
 * Drives the code button area from countdown events. onStart and onFinish restore the same idle
 * state: label text, get-code enabled and layoutCode disabled.
 */
class RegisterCodeCountdownListener implements ProgressCallback {
    final RegisterActivity activity;

    RegisterCodeCountdownListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        String text = activity.getString(R.string.button_text_get_code);
        activity.buttonNext.setText(text);
        activity.buttonGetCode.setEnabled(true);
        activity.layoutCode.setEnabled(false);
    }

    @Override
    public void onProgress(int remainingTime) {
        String time = String.valueOf(remainingTime);
        activity.buttonNext.setText(time);
        activity.buttonGetCode.setEnabled(false);
        activity.layoutCode.setEnabled(true);
    }

    @Override
    public void onFinish() {
        String text = activity.getString(R.string.button_text_get_code);
        activity.buttonNext.setText(text);
        activity.buttonGetCode.setEnabled(true);
        activity.layoutCode.setEnabled(false);
    }
}
