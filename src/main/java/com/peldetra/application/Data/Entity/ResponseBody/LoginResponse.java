/*
 * Bundles an AccessToken with a UserProfile so both travel as one result. The two fields are
 * independent: each is null until its setter runs, and nothing here ties one to the other.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.AccessToken;
import com.peldetra.application.Data.Entity.UserProfile;

public class LoginResponse {
    AccessToken accessToken;
    UserProfile userProfile;

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
