package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Data.Entity.WorkStats;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * Like sent from the works feed: once the server has it, the profile is marked liked and counts
 * one like more. Errors get the base handling.
 */
class WorkLikeCallback extends RequestCallback {
    final WorkProfile profile;

    WorkLikeCallback(WorkProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onSuccess() {
        // Set on success only, so a failed like leaves the profile unchanged.
        profile.setIsLiked(true);
        WorkStats stats = profile.getStats();
        // A profile without stats is still marked liked; only the count update is skipped.
        if (stats != null) {
            stats.setLikeTimes(stats.getLikeTimes() + 1);
        }
    }
}
