/*
 * Starts the photo picker's slide-in once the content layout has been laid out, so the animation
 * starts from the real top position of the content.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;
import android.view.View;

import com.peldetra.application.Presentation.Framework.AnimationUtils;

class SlideInLayoutListener implements View.OnLayoutChangeListener {
    final PhotoPickerPopup owner;

    SlideInLayoutListener(PhotoPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first makes this a one-shot listener; without it, every later relayout of
        // the content would replay the slide-in.
        this.owner.contentLayout.removeOnLayoutChangeListener(this);
        final Animator slideInAnim = AnimationUtils.slideIn(this.owner.contentLayout, this.owner.contentLayout.getTop(), 500);
        slideInAnim.addListener(new SlideInAnimListener(this));
        slideInAnim.start();
    }
}
