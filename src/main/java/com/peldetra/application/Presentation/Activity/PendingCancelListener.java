package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;

import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * Cancelling the loading dialog cancels the request it was shown for.
 */
class PendingCancelListener implements DialogInterface.OnCancelListener {
  final HomeViewImpl homeView;
  final RequestCallback progress;

@Override
  public void onCancel(DialogInterface dialog) {
    progress.cancel();
  }

  PendingCancelListener(HomeViewImpl homeView, RequestCallback progress) {
    this.homeView = homeView;
    this.progress = progress;
  }
}
