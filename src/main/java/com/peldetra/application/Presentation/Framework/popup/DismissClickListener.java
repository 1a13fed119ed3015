/*
 * Cancel button handler: it animates the picker out and drops the callback registered for the
 * current anchor view, so no result is delivered.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PhotoPickerPopup owner;
    DismissClickListener(PhotoPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.animateOut();
        this.owner.removeCallback();
    }
}
