package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * Runs when the server logout returns. On success the login is already cleared, and the local
 * logout (cache clear, leaving the page) follows.
 */
class ServerLogoutCallback extends RequestCallback {

    final UserCenterTabPresenter presenter;

    ServerLogoutCallback(UserCenterTabPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only success is handled here; on error the base handling runs and no local logout happens.
     */
    @Override
    public void onSuccess() {
        presenter.logout();
    }
}
