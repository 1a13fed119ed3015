/*
 * Cancel handler: finishes PicImportActivity without setting a result or starting WorkActivity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class PicImportCancelListener implements View.OnClickListener {
    final PicImportActivity activity;

    PicImportCancelListener(PicImportActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
