/*
 * Keeps the highest publish progress reported in the presenter's progress field and shows that
 * value, so the bar never moves back; for example, reports of 0.4, 0.3 and 0.7 show 0.4, 0.4 and
 * 0.7. At 1.0 or more the dialog closes and the view is told the upload is complete. Failure shows
 * an error and closes the dialog.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Presentation.Framework.ProgressCallback;

class UploadProgressListener implements ProgressCallback {
    final DraftEditPresenter presenter;

    UploadProgressListener(DraftEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure() {
        presenter.getView().showUploadFailed();
        presenter.getView().hideProgressDialog();
    }

    @Override
    public void onProgress(double progress) {
        if (progress > presenter.progress) {
            presenter.progress = progress;
        }
        presenter.getView().setUploadProgress(presenter.progress);
        if (presenter.progress >= 1.0) {
            presenter.getView().hideProgressDialog();
            presenter.getView().onUploadComplete();
        }
    }
}
