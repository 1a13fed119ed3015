/*
 * Action handed to the confirm dialog by SendCodeCallback. When refresh is called, it shows
 * progress and asks the presenter's AccountVerifier to issue a captcha for the phone field's
 * current trimmed text, not the phone stored at the check.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.interaction.AccountVerifier;
import com.peldetra.application.util.Refreshable;

class ResetSendCaptchaCallback implements Refreshable {
    final SendCodeCallback sendCodeCallback;

    ResetSendCaptchaCallback(SendCodeCallback sendCodeCallback) {
        this.sendCodeCallback = sendCodeCallback;
    }

    @Override
    public void refresh() {
        sendCodeCallback.presenter.getView().showProgress();
        AccountVerifier model = sendCodeCallback.presenter.getModel();
        model.issueCaptcha(sendCodeCallback.presenter.getView().getPhone().trim(), new ResetCaptchaSentCallback(this));
    }
}
