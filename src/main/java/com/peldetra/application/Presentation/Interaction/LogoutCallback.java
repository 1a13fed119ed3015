/*
 * Ends the logout task started by UserCenterTabPresenter.logout, hiding its loading indicator and
 * calling onLogout whatever Boolean the task returns.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.util.TaskCallback;

class LogoutCallback implements TaskCallback {

    final UserCenterTabPresenter presenter;

    LogoutCallback(UserCenterTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Boolean logout) {

        presenter.getView().hideLoading();

        presenter.getView().onLogout();

    }
}
