/*
 * Click handler for the first option row: it reports the choice through the caller's
 * ActionSheetCallback and then starts the popup's dismiss animation.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.view.View;

class ActionSheetFirstClickListener implements View.OnClickListener {
    final ActionSheetPopup owner;
    final ActionSheetCallback callback;

    ActionSheetFirstClickListener(ActionSheetPopup owner, ActionSheetCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.onFirstOption();
        this.owner.hide();
    }
}
