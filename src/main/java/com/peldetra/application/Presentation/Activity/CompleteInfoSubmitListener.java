/*
 * A save click hands control to presenter.register. Nothing is read or validated in this listener.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class CompleteInfoSubmitListener implements View.OnClickListener {
    final CompleteInfoActivityView view;

    CompleteInfoSubmitListener(CompleteInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.presenter.register();
    }
}
