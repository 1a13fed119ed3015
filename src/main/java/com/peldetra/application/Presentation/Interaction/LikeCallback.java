/*
 * Completes a like started by DraftEditPresenter.likeWork. The view shows a processing state while
 * the request runs. Success marks the profile liked, raises its like count through
 * Stepper.increment and shows it. An error restores the unliked look without touching the profile.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.WorkStats;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.Stepper;

class LikeCallback extends RequestCallback {
    final DraftEditPresenter presenter;
    final WorkProfile profile;

    LikeCallback(DraftEditPresenter presenter, WorkProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public void onStart() {
        presenter.getView().showLikeProcessing();
    }

    @Override
    public void onSuccess() {
        profile.setIsLiked(true);
        WorkStats stats = profile.getStats();
        // With no stats object the count is neither changed nor shown, but the liked look is still
        // set below.
        if (stats != null) {
            int count = stats.getLikeTimes();
            int value = Stepper.increment(count);
            stats.setLikeTimes(value);
            presenter.getView().setLikeCount(value);
        }
        presenter.getView().showLiked();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().showUnliked();
    }
}
