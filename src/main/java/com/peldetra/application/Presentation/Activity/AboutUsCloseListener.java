package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Closes the About Us screen when clicked.
 */
class AboutUsCloseListener implements View.OnClickListener{
    final AboutUsActivity activity;
    AboutUsCloseListener(AboutUsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
