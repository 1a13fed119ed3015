/*
 * Guards the action sheet's slide-in animation by making the popup root unclickable while it runs,
 * so a backdrop tap cannot start hide partway through the slide.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;

class ActionSheetSlideAnimListener implements Animator.AnimatorListener {
    final ActionSheetLayoutListener owner;

    ActionSheetSlideAnimListener(ActionSheetLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // owner.owner walks from the layout listener back to the ActionSheetPopup that holds the
        // views.
        if (this.owner.owner.popupRoot != null) {
            this.owner.owner.popupRoot.setClickable(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.owner.owner.popupRoot != null) {
            this.owner.owner.popupRoot.setClickable(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel restores clickability as well; without it the sheet could no longer be dismissed
        // by tapping the backdrop.
        if (this.owner.owner.popupRoot != null) {
            this.owner.owner.popupRoot.setClickable(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
