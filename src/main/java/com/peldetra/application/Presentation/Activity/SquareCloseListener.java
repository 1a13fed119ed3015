/*
 * Back-button handler for the square screen that finishes SquareActivity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class SquareCloseListener implements View.OnClickListener {

    final SquareViewImpl owner;

    SquareCloseListener(SquareViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
