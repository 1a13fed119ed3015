/*
 * Empties the phone input when the clear row is tapped; that text change runs AccountTextWatcher,
 * which hides the clear row again.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class ClearAccountListener implements View.OnClickListener {
    final LoginViewImpl callback;

    ClearAccountListener(LoginViewImpl callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.phoneInput.setText("");
    }
}
