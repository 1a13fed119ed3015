/*
 * Tapping the backdrop outside the option rows dismisses the sheet without calling either callback
 * method.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.view.View;

class ActionSheetRootClickListener implements View.OnClickListener {
    final ActionSheetPopup owner;

    ActionSheetRootClickListener(ActionSheetPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.hide();
    }
}
