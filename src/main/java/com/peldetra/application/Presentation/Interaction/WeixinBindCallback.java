package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.PhoneFormatter;

/**
 * When the phone has no user, offers a bind dialog showing the phone spaced and prefixed.
 */
class WeixinBindCallback extends RequestCallback {
    final LoginPresenter presenter;
    final String phone;

    WeixinBindCallback(LoginPresenter presenter, String phone) {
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
        if (!presenter.getModel().isExists()) {
            String formattedPhone = PhoneFormatter.formatWithSpaces(phone);
            formattedPhone = PhoneFormatter.addChinaPrefix(formattedPhone);
            presenter.getView().showBindDialog(
                    new WeixinBindStepCallback(this), formattedPhone);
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
