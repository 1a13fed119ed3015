/*
 * Handles the answer to the user-exists check sent from onPhoneNext. Progress hides first. A new
 * number gets the bind dialog, which holds a send-captcha step it can trigger later and shows the
 * phone with spaces and the China prefix. A number that is already registered gets a notice
 * instead.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.PhoneFormatter;

class RegisterPhoneCheckCallback extends RequestCallback {
    final PhoneRegisterPresenter presenter;
    final String phone;

    RegisterPhoneCheckCallback(PhoneRegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgress();
    }

    @Override
    public void onSuccess() {
        presenter.getView().hideProgress();
        // The existence flag is read from the model, which holds the answer to this check.
        if (!presenter.getModel().isExists()) {
            // The spaces are added to the raw number first, and then the prefix goes in front.
            String formattedPhone = PhoneFormatter.formatWithSpaces(phone);
            formattedPhone = PhoneFormatter.addChinaPrefix(formattedPhone);
            presenter.getView().showBindDialog(
                    new RegisterSendCaptchaCallback(this), formattedPhone);
        } else {
            presenter.getView().showPhoneRegistered();
        }
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideProgress();
    }
}
