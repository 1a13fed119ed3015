package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.AccessToken;

/**
 * Answer of the token refresh call: the new access token and refresh token.
 */
public class TokenResponse extends AccessToken {
}
