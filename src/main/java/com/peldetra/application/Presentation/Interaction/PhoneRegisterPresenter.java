/*
 * Runs the phone registration screen. onPhoneNext validates the trimmed phone, adds the China
 * prefix and asks the model whether a user already exists; RegisterPhoneCheckCallback takes the
 * answer. onSubmitClicked checks the phone, then the captcha, then password strength, then the
 * confirmation. It stops at the first failure with that field's error and hides progress, and only
 * a full pass goes on to verify the captcha. Weixin login needs registerWeixin, run from onCreate,
 * to create the api that sendWeixinAuth later sends through.
 */
package com.peldetra.application.Presentation.Interaction;

import android.app.Activity;

import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.PhoneRegisterView;
import com.peldetra.application.util.PhoneFormatter;
import com.peldetra.application.util.Validator;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Presenter for phone registration and Weixin authorization. registerWeixin must run, through onCreate,
 * before sendWeixinAuth, or api is null.
 */
public class PhoneRegisterPresenter extends BasePresenter {
    PhoneRegisterView view;
    /**
     * The interactor shares its simple name with a presenter in this package, so its name is
     * written out in full.
     */
    com.peldetra.application.interaction.RegisterPresenter model;
    Activity activity;


    private IWXAPI api;

    public PhoneRegisterPresenter(PhoneRegisterView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.model = new com.peldetra.application.interaction.RegisterPresenter();
    }

    final com.peldetra.application.interaction.RegisterPresenter getModel() {
        return model;
    }

    public void onCreate() {
        getView().initView();
        registerWeixin();
    }

    void checkMobile(String phone) {
        // The server gets the prefixed number, while the callback keeps the raw input to format
        // for the bind dialog.
        String newPhone = PhoneFormatter.addChinaPrefix(phone);
        getModel().checkUserExists(newPhone, new RegisterPhoneCheckCallback(this, phone));
    }

    Activity getActivity() {
        return activity;
    }

    protected PhoneRegisterView getView() {
        return view;
    }

    public void onDestroy() {
        getView().close();
    }

    public void onPhoneNext() {
        // Surrounding spaces are trimmed so they do not fail the phone check.
        String phone = getView().getPhone().trim();
        if (!Validator.isValidPhone(phone)) {
            getView().showPhoneError();
        } else {
            checkMobile(phone);
        }
    }

    /**
     * Checks only that all three fields are non-null and non-empty; their formats are checked on
     * submit.
     */
    boolean isFormFilled() {
        String phone = getView().getPhone();
        String password = getView().getPassword();
        String passwordConfirm = getView().getConfirmPassword();
        return (phone != null && phone.length() != 0)
                && (password != null && password.length() != 0)
                && (passwordConfirm != null && passwordConfirm.length() != 0);
    }

    public void updateButton() {
        if (isFormFilled()) {
            getView().setSubmitEnabled(true);
        } else {
            getView().setSubmitEnabled(false);
        }
    }

    public void registerWeixin() {
        // Creates the api bound to the activity and then registers the same app id with it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public void sendWeixinAuth() {
        getView().showProgress();
        final SendAuth.Req req = new SendAuth.Req();
        // The request asks for the snsapi_userinfo scope.
        req.scope = "snsapi_userinfo";
        req.state = "wx_state";
        api.sendReq(req);
    }

    public void onWeixinClicked() {
        sendWeixinAuth();
        // resetLogo runs as soon as the request is sent; it does not wait for a result.
        getView().resetLogo();
    }

    public void verifyCaptcha() {
        String captcha = getView().getCaptcha();
        // The captcha id is read from the model, not from the view.
        String captchaId = getModel().getCaptchaId();
        String phone = getView().getPhone().trim();
        getModel().verifyCaptcha(captchaId, phone, captcha, new RegisterCaptchaVerifyCallback(this));
    }

    public void onSubmitClicked() {
        getView().showProgress();
        String phone = getView().getPhone().trim();
        String password = getView().getPassword();
        String passwordConfirm = getView().getConfirmPassword();
        String captcha = getView().getCaptcha();
        int passwordCheck = 0;

        if (!Validator.isValidPhone(phone)) {
            getView().showPhoneError();
            getView().hideProgress();
        } else if (captcha == null || captcha.equals("")) {
            // A null or empty captcha is rejected before the password is looked at.
            getView().showCaptchaError();
            getView().hideProgress();
        } else {
            passwordCheck = Validator.checkPasswordStrength(password);
            // A strength result of 2 rejects the password. Any other value goes on to the match
            // check.
            if (passwordCheck == 2) {
                getView().showPasswordError();
                getView().hideProgress();
            } else {
                if (Validator.passwordsMatch(password, passwordConfirm)) {
                    // Progress stays on here; RegisterCaptchaVerifyCallback hides it when the
                    // answer comes back.
                    verifyCaptcha();
                } else {
                    getView().showPasswordMismatch();
                    getView().hideProgress();
                }
            }
        }
    }
}
