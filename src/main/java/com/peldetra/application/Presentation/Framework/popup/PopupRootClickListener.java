/*
 * Backdrop tap handler: it animates the photo picker out and discards the callback for the current
 * anchor, so no image is reported.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.view.View;

class PopupRootClickListener implements View.OnClickListener {
    final PhotoPickerPopup owner;

    PopupRootClickListener(PhotoPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.animateOut();
        this.owner.removeCallback();
    }
}
