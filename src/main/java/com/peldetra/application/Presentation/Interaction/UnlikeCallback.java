/*
 * Completes an unlike started by DraftEditPresenter.unlikeWork. The view shows a processing state
 * while the request runs. Success clears the liked flag and, when stats exist, lowers the count
 * through Stepper.decrement and shows it, then the unliked look. An error leaves the profile
 * unchanged and restores the liked look.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.WorkStats;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.Stepper;

class UnlikeCallback extends RequestCallback {
    final DraftEditPresenter presenter;
    final WorkProfile profile;

    UnlikeCallback(DraftEditPresenter presenter, WorkProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public void onStart() {
        presenter.getView().showLikeProcessing();
    }

    @Override
    public void onSuccess() {
        profile.setIsLiked(false);
        WorkStats stats = profile.getStats();
        if (stats != null) {
            int count = stats.getLikeTimes();
            int value = Stepper.decrement(count);
            stats.setLikeTimes(value);
            presenter.getView().setLikeCount(value);
        }
        presenter.getView().showUnliked();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().showLiked();
    }
}
