/*
 * Single click handler for both ConfirmDialog buttons. It picks the listener by view id and calls
 * it with 0 for negative or 1 for positive. It then dismisses the dialog on every click, even when
 * no listener is set.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import android.view.View;

import com.peldetra.application.R;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.negative_button) {
            if (dialog.negativeListener != null) {
                dialog.negativeListener.onClick(dialog, 0);
            }
        } else if (id == R.id.positive_button) {
            if (dialog.positiveListener != null) {
                dialog.positiveListener.onClick(dialog, 1);
            }
        }
        dialog.dismiss();
    }
}
