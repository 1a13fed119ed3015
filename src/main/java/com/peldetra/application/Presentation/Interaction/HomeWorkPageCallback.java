/*
 * Delivers the filtered work page. It copies the model's profiles into a new array before passing
 * it to showWorkPage, and passes null instead after an error.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class HomeWorkPageCallback extends RequestCallback {
    final HomePresenter presenter;

    HomeWorkPageCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        WorkProfile[] profiles = presenter.getModel().getWorkProfiles();
        int start = 0;
        WorkProfile[] results = new WorkProfile[0];
        // With start at 0 the copy holds every profile in order; for example, 3 profiles copy
        // indexes 0, 1 and 2 to 0, 1 and 2. An empty model array gives a zero-length array, not
        // null.
        if (profiles.length - start > 0) {
            results = new WorkProfile[profiles.length - start];
            for (int i = start, j = 0; i < profiles.length; i++, j++) {
                results[j] = profiles[i];
            }
        }
        presenter.getView().showWorkPage(results);
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().showWorkPage(null);
    }
}
