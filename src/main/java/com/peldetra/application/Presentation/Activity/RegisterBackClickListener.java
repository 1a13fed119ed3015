/*
 * The title bar back image closes the registration screen by finishing the activity, with no
 * prompt.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {
    final RegisterActivityView view;

    RegisterBackClickListener(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.finish();
    }
}
