/*
 * Wraps a single refresh token string; the constructor demands it up front, though the setter can
 * replace it later.
 */
package com.peldetra.application.Data.Entity.RequestBody;

/**
 * Request body of the token refresh call.
 */
public class RefreshToken {
    String refreshToken;

    public RefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
