/*
 * Listens to the dismiss animation set built by PhotoPickerPopup.animateOut. It blocks taps on the
 * popup root while the set runs and dismisses the PopupWindow when the set ends or is cancelled.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;

class PhotoPickerDismissListener implements Animator.AnimatorListener {
    final PhotoPickerPopup owner;

    PhotoPickerDismissListener(PhotoPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Disabling clicks stops a further backdrop tap from starting a second animateOut while
        // this one is running.
        if (this.owner.popupRoot != null) {
            this.owner.popupRoot.setClickable(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.owner.popupWindow != null) {
            this.owner.popupWindow.dismiss();
        }

        if (this.owner.popupRoot != null) {
            this.owner.popupRoot.setClickable(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel is handled like end, so the window still closes and the root becomes clickable
        // again even if the animation is cut short.
        if (this.owner.popupWindow != null) {
            this.owner.popupWindow.dismiss();
        }

        if (this.owner.popupRoot != null) {
            this.owner.popupRoot.setClickable(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
