/*
 * Positive-button handler for the upgrade dialog: opens the stored url with ACTION_VIEW. The
 * dialog and which arguments are not used.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener;

class UpdateDialogListener implements ConfirmDialogListener {
    final String url;
    final LaunchCallback parent;

    UpdateDialogListener(LaunchCallback parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from parsing or launching is printed and the tap does nothing visible.
        // That includes a null url or no app able to view the URI.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            parent.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
