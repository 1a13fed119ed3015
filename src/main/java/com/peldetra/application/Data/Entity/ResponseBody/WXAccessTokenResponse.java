/*
 * Maps three snake_case JSON keys onto camelCase fields through fastjson's JSONField names.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat OAuth answer; its keys are snake_case.
 */
public class WXAccessTokenResponse {
    /**
     * The name attribute ties this field to the key access_token, so renaming the Java field does
     * not change the key that is read or written.
     */
    @JSONField(name = "access_token")
    String accessToken;
    @JSONField(name = "openid")
    String openId;
    @JSONField(name = "unionid")
    String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
