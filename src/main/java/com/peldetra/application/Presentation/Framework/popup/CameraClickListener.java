/*
 * Camera button handler: it launches the capture intent through the photo picker, then animates
 * the popup out while the camera activity opens.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final PhotoPickerPopup owner;
    CameraClickListener(PhotoPickerPopup owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.captureFromCamera();
        this.owner.animateOut();
    }
}
