/*
 * Starts account checks and recovery steps: checking whether a mobile number has an account,
 * issuing and verifying a captcha, and resetting a password. Each public method builds a request
 * body and hands it to the shared UserService together with a callback object from this package.
 * Those callbacks write their results back into this object's package-private fields. getCaptchaId
 * and isExists therefore reflect a reply only after the matching request has completed; until then
 * they return null and false.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.RequestBody.IssueCaptcha;
import com.peldetra.application.Data.Entity.RequestBody.ResetPassword;
import com.peldetra.application.Data.Entity.RequestBody.VerifyCaptcha;
import com.peldetra.application.Data.Entity.ResponseBody.CheckIfUserExistResponse;
import com.peldetra.application.Data.api2.UserService;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

public class AccountVerifier extends ContextProvider {

    boolean loading = false;

    CheckIfUserExistResponse userExistResponse;

    /**
     * Written by UserExistCallback, which sets it to false whenever the reply carries no data.
     */
    boolean exists;

    /**
     * Written by IssueCaptchaCallback from the issue reply. verifyCaptcha takes its id as a
     * parameter and does not read this field.
     */
    String captchaId;

    UserService userService;

    public AccountVerifier() {
        userService = UserService.getInstance();
    }

    public void checkUserExists(String mobile, RequestCallback callback) {
        userService.checkUserExists(mobile, "self", new UserExistCallback(this, callback));
    }

    public void resetPassword(String newPassword, String mobile, RequestCallback callback) {
        ResetPassword content = new ResetPassword();
        content.setPassword(newPassword);
        userService.resetPassword(mobile, content, new ResetPasswordCallback(this, callback));
    }

    public void verifyCaptcha(String captchaId, String mobile, String code, RequestCallback callback) {
        VerifyCaptcha content = new VerifyCaptcha();
        content.setCaptchaId(captchaId);
        content.setMobile(mobile);
        content.setCode(code);
        userService.verifyCaptcha(content, new VerifyCaptchaCallback(this, callback));
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void issueCaptcha(String mobile, RequestCallback callback) {
        IssueCaptcha content = new IssueCaptcha();
        content.setMobile(mobile);
        userService.issueCaptcha(content, new IssueCaptchaCallback(this, callback));
    }

    public boolean isExists() {
        return exists;
    }
}
