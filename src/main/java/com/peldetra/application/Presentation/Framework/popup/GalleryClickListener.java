/*
 * Gallery button handler: it starts the image-pick intent and then animates the picker out,
 * keeping the registered callback for the coming result.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final PhotoPickerPopup owner;
    GalleryClickListener(PhotoPickerPopup owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        this.owner.pickFromGallery();
        this.owner.animateOut();
    }
}
