/*
 * A click opens the shared photo popup anchored to the tapped view, with a new callback that
 * routes the picked image back to this form.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class CompleteInfoAvatarClickListener implements View.OnClickListener {
    final CompleteInfoActivityView view;

    CompleteInfoAvatarClickListener(CompleteInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.imageResultHandler.show(v, new CompleteInfoAvatarCallback(this));
    }
}
