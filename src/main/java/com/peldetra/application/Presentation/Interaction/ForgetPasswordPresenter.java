/*
 * Drives the password reset screen. sendCode checks the phone format and asks AccountVerifier
 * whether the user exists; SendCodeCallback and the captcha callbacks then issue a code once the
 * user confirms. submit checks phone, code and password locally, then verifyCode checks the
 * captcha with the server. ResetCodeVerifyCallback calls resetPassword on success, and
 * PasswordResetCallback reports back through onResetSuccess.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.ForgetPasswordView;
import com.peldetra.application.interaction.AccountVerifier;
import com.peldetra.application.util.PhoneFormatter;
import com.peldetra.application.util.Validator;

public class ForgetPasswordPresenter extends BasePresenter {
    ForgetPasswordView view;
    AccountVerifier model;

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        this.view = view;
        model = new AccountVerifier();
    }

    protected ForgetPasswordView getView() {
        return view;
    }

    final AccountVerifier getModel() {
        return model;
    }

    public void initViews() {
        getView().initViews();
    }

    public void resetVisibilityIcon() {
        getView().resetVisibilityIcon();
    }

    /**
     * Only phone and password are checked for being non-empty; the code field does not affect the
     * submit button.
     */
    boolean isInputFilled() {
        String phone = getView().getPhone();
        String password = getView().getPassword();
        if (phone == null || phone.length() == 0 || password == null || password.length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public void updateSubmitState() {
        if (isInputFilled()) {
            getView().setSubmitEnabled(true);
        } else {
            getView().setSubmitEnabled(false);
        }
    }


    public void verifyCode() {
        String code = getView().getCode();
        String captchaId = getModel().getCaptchaId();
        String phone = getView().getPhone().trim();
        getModel().verifyCaptcha(captchaId, phone, code, new ResetCodeVerifyCallback(this));
    }


    public void resetPassword() {
        String phone = getView().getPhone().trim();
        String password = getView().getPassword();
        // The reset request and the user-exists check use the phone with the China prefix added,
        // while verifyCaptcha gets the bare trimmed phone.
        String formatted = PhoneFormatter.addChinaPrefix(phone);
        model.resetPassword(password, formatted, new PasswordResetCallback(this));
    }

    public void submit() {
        // Progress is shown first, so each failing check below must hide it again; when all pass,
        // verifyCode hands it over to the callbacks.
        getView().showProgress();
        String phone = getView().getPhone().trim();
        String password = getView().getPassword();
        String code = getView().getCode();
        if (!Validator.isValidPhone(phone)) {
            //phone is wrong.
            getView().showInvalidPhone();
            getView().hideProgress();
        } else if (code == null || code.equals("")) {
            getView().showCodeError();
            getView().hideProgress();
        } else if (Validator.checkPasswordStrength(password) == 2) {
            //wrong password
            getView().showInvalidPassword();
            getView().hideProgress();
        } else {
            verifyCode();
        }
    }


    void onResetSuccess() {
        getView().onResetSuccess();
    }


    public void sendCode() {
        String phone = getView().getPhone().trim();
        if (!Validator.isValidPhone(phone)) {
            getView().showInvalidPhone();
        } else {
            checkPhone(phone);
        }
    }

    void checkPhone(final String phone) {
        String formatted = PhoneFormatter.addChinaPrefix(phone);
        // The bare phone is kept in SendCodeCallback for the confirm dialog text; only the
        // prefixed form goes to the server.
        getModel().checkUserExists(formatted, new SendCodeCallback(this, phone));
    }
}
