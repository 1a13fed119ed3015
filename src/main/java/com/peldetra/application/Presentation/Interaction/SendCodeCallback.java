/*
 * Handles the user-exists check from ForgetPasswordPresenter.checkPhone. After hiding progress it
 * reads the result from the model. For an existing user it opens a confirm dialog that shows the
 * spaced, prefixed phone and carries a ResetSendCaptchaCallback; otherwise it shows user not
 * found.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.PhoneFormatter;

class SendCodeCallback extends RequestCallback {
    final ForgetPasswordPresenter presenter;
    final String phone;

    SendCodeCallback(ForgetPasswordPresenter presenter, String phone) {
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
        if (presenter.getModel().isExists()) {
            // phone is the trimmed value given to checkPhone, without a prefix, so the prefix is
            // added only once here.
            String captchaKey = PhoneFormatter.addChinaPrefix(PhoneFormatter.formatWithSpaces(phone));
            presenter.getView().showConfirmDialog(new ResetSendCaptchaCallback(this), captchaKey);
        } else {
            presenter.getView().showUserNotFound();
        }
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideProgress();
    }
}
