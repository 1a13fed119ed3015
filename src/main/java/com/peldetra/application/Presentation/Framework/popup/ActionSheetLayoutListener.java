/*
 * Starts the action sheet's slide-in only after its content layout has been laid out, so the
 * animation uses a real top position instead of an unmeasured one.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;
import android.view.View;

import com.peldetra.application.Presentation.Framework.AnimationUtils;

class ActionSheetLayoutListener implements View.OnLayoutChangeListener {
    final ActionSheetPopup owner;

    ActionSheetLayoutListener(ActionSheetPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
        // Removing itself first makes this a one-shot listener; otherwise every later layout pass
        // of the content would restart the slide-in.
        this.owner.contentLayout.removeOnLayoutChangeListener(this);
        final Animator slideInAnim = AnimationUtils.slideIn(this.owner.contentLayout, this.owner.contentLayout.getTop(), 500);
        slideInAnim.addListener(new ActionSheetSlideAnimListener(this));
        slideInAnim.start();
    }
}
