package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener;

/**
 * Opens the activity's download URL in a viewer; a parse or start failure is caught and only
 * logged.
 */
class OpenUrlDialogListener implements ConfirmDialogListener {
  final HomeViewImpl view;

  OpenUrlDialogListener(HomeViewImpl view) {
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      Uri uri = Uri.parse(view.activity.downloadUrl);
      Intent newActivity = new Intent("android.intent.action.VIEW", uri);
      view.activity.startActivity(newActivity);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
