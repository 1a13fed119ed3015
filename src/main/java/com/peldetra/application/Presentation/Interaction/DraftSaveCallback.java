/*
 * Reports the outcome of a publish started by DraftEditPresenter.uploadDraft. Start shows the
 * presenter's progress dialog, success finishes the view, and an error runs the base handling and
 * then hides the dialog.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * Callback for publishing a draft. Success closes the editor; UploadProgressListener closes the
 * dialog once progress reaches 1.0.
 */
class DraftSaveCallback extends RequestCallback {
    final DraftEditPresenter presenter;

    DraftSaveCallback(DraftEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgressDialog();
    }

    @Override
    public void onSuccess() {
        presenter.getView().finishView();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideProgressDialog();
    }
}
