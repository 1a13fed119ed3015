package com.peldetra.application.Data.Entity.RequestBody;

/**
 * Request body with the captcha id, the mobile it went to and the code typed.
 */
public class VerifyCaptcha {
    /**
     * These are three separate strings; nothing here checks that the code belongs to this id or
     * mobile.
     */
    String captchaId;
    String mobile;
    String code;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
