/*
 * Holds a single captcha identifier string, which is null until setCaptchaId stores one.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

public class IssueCaptchaResponse {
    String captchaId;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
