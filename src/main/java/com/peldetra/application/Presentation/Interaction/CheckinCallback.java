/*
 * Handles the reply to the launch screen's version check-in. It shows progress when the request
 * starts, then reads the stored response from the presenter's service and picks a force, recommend
 * or no-update prompt from the installed app's upgrade policy. On either success or error, loading
 * is dismissed.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.InstalledApp;
import com.peldetra.application.Data.Entity.LatestApp;
import com.peldetra.application.Data.Entity.ResponseBody.ClientCheckinResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class CheckinCallback extends RequestCallback {

    final CheckinPresenter owner;

    CheckinCallback(CheckinPresenter checkinPresenter) {
        owner = checkinPresenter;
    }

    @Override
    public void onStart() {
        owner.getView().showCheckinProgress();
    }

    @Override
    public void onSuccess() {
        // The response is read from the service, not passed in, so the service must store it
        // before onSuccess runs.
        ClientCheckinResponse checkinResponse = owner.getService().getCheckinResponse();
        if (checkinResponse != null) {
            InstalledApp installedApp = checkinResponse.getInstalledApp();
            LatestApp latestApp = checkinResponse.getLatestApp();
            // When no latest app is reported, the prompt still gets a URL, the empty string.
            String url = "";
            if (latestApp != null) {
                url = latestApp.getDownloadUrl();
            }
            if (installedApp != null) {
                String policy = installedApp.getUpgradePolicy();
                String prompt = installedApp.getUpgradePrompt();
                // A null response, installed app or policy shows no prompt at all, and only
                // loading is dismissed. Any non-null policy other than "force" or "recommend"
                // shows the no-update state.
                if (policy != null) {
                    if (policy.equals("force")) {
                        owner.getView().showForceUpgrade(prompt, url);
                    } else if (policy.equals("recommend")) {
                        owner.getView().showRecommendUpgrade(prompt, url);
                    } else {
                        owner.getView().showNoUpdate();
                    }
                }
            }
        }
        // Runs after every branch, including the ones that showed nothing.
        owner.getView().dismissLoading();
    }

    @Override
    public void onError(Context context, ApiError error) {
        owner.getView().dismissLoading();
        owner.getView().showNoUpdate();
    }

}
