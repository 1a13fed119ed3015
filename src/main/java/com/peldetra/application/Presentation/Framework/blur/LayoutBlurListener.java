/*
 * Waits for an empty ImageView to be laid out, then blurs it once with the default settings and
 * hands the result to BlurResultCallback, which reads this object's target, fade and duration
 * fields.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class LayoutBlurListener implements View.OnLayoutChangeListener {
    final ImageView view;
    final Context context;
    final ImageView target;
    final boolean fade;
    final int duration;

    LayoutBlurListener(ImageView view, Context context, ImageView target, boolean fade, int duration) {
        this.view = view;
        this.context = context;
        this.target = target;
        this.fade = fade;
        this.duration = duration;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // remove self
        this.view.removeOnLayoutChangeListener(this);

        // blur only if the view has content now
        if (this.view.getDrawable() != null) {
            // If the view is still empty at this point, nothing is blurred, and because the
            // listener is already removed, no later layout retries.
            BlurHelper.blurViewWithDefaults(context, this.view, new BlurResultCallback(this));
        }
    }
}
