/*
 * Guards the photo picker's slide-in animation by keeping the popup root unclickable while it
 * runs, so a backdrop tap cannot start animateOut midway.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;

class SlideInAnimListener implements Animator.AnimatorListener {
    final SlideInLayoutListener owner;

    SlideInAnimListener(SlideInLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // owner.owner reaches from the layout listener back to the PhotoPickerPopup that owns the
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
        // Cancel re-enables clicks too; otherwise the backdrop would stay unclickable and could no
        // longer dismiss the picker.
        if (this.owner.owner.popupRoot != null) {
            this.owner.owner.popupRoot.setClickable(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
