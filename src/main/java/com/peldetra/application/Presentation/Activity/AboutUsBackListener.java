/*
 * Click handler that closes AboutUsActivity by calling finish on the instance it was built with.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
