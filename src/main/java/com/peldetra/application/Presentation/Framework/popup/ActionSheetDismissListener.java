/*
 * Listens to the dismiss animation set built by ActionSheetPopup.hide. It blocks taps on the popup
 * root while the set runs and closes the PopupWindow once it finishes or is cancelled.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;

class ActionSheetDismissListener implements Animator.AnimatorListener {
    final ActionSheetPopup owner;

    ActionSheetDismissListener(ActionSheetPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Turning off clickability keeps a second tap on the backdrop from calling hide again
        // while the sheet is sliding out.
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
        // Cancel follows the same path as end, so a cancelled animation still closes the window
        // and makes the root clickable again.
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
