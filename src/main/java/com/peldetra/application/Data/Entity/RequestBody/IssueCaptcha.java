/*
 * Request body holding only a mobile string, with no format check here.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class IssueCaptcha {
    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
