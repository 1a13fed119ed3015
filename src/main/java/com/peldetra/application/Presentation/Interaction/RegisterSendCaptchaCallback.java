/*
 * A refresh hook handed to the bind dialog. Each refresh shows progress and asks the model to
 * issue a captcha for the trimmed phone in the view; RegisterCaptchaSentCallback takes the result.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.util.Refreshable;

class RegisterSendCaptchaCallback implements Refreshable {
    final RegisterPhoneCheckCallback bindCallback;

    RegisterSendCaptchaCallback(RegisterPhoneCheckCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void refresh() {
        bindCallback.presenter.getView().showProgress();
        // The phone is read from the view at refresh time, not taken from the number that the
        // existence check used.
        String phone = bindCallback.presenter.getView().getPhone();
        bindCallback.presenter.getModel()
                .issueCaptcha(phone.trim(), new RegisterCaptchaSentCallback(this));
    }
}
