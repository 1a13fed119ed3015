/*
 * Callback for a ConfirmDialog button; id is 1 for positive, 0 for negative.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import android.content.DialogInterface;

public interface ConfirmDialogListener {
    void onClick(DialogInterface dialog, int id);
}
