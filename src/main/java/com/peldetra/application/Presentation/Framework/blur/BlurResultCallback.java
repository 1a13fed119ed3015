/*
 * Shows a finished blur in the owning listener's target view and, when the listener's fade flag is
 * set, starts the fade-in from AnimationUtils.fadeIn with the listener's duration.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;

import com.peldetra.application.Presentation.Framework.AnimationUtils;

class BlurResultCallback implements BitmapCallback {
    final LayoutBlurListener owner;

    BlurResultCallback(LayoutBlurListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        owner.target.setImageBitmap(bitmap);

        if (owner.fade) {
            AnimationUtils.fadeIn(owner.target, owner.duration).start();
        }
    }
}
