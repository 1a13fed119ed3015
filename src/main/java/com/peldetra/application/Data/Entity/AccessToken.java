package com.peldetra.application.Data.Entity;

/**
 * Access and refresh token pair handed out at login and sign-up.
 */
public class AccessToken {
    /**
     * Both tokens start null and stay so until set; the getters return whatever was last set, null
     * included.
     */
    String accessToken;
    String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
