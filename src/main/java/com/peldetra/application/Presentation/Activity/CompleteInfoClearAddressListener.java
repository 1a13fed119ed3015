/*
 * Empties the address field on click. The address watcher then reacts as for any edit, hiding the
 * clear row and rechecking submit.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class CompleteInfoClearAddressListener implements View.OnClickListener {
    final CompleteInfoActivityView view;

    CompleteInfoClearAddressListener(CompleteInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.editAddress.setText("");
    }
}
