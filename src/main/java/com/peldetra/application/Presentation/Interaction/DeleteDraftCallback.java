/*
 * Request callback for removing a work through DraftEditPresenter. It shows the presenter's
 * progress dialog when the request starts and hides it on either outcome. On success it also tells
 * the view the draft was deleted.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class DeleteDraftCallback extends RequestCallback {
    final DraftEditPresenter presenter;

    DeleteDraftCallback(DraftEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgressDialog();
    }

    @Override
    public void onSuccess() {
        presenter.getView().hideProgressDialog();
        presenter.getView().onDraftDeleted();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideProgressDialog();
    }
}
