/*
 * Loads, edits and logs out the user's profile through the shared UserService. Each request gets a
 * callback holding this presenter. The fetch and update callbacks replace the profile field on
 * success, and getProfile returns that field.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api2.UserService;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

public class ProfilePresenter extends ContextProvider {
    UserProfile profile;
    UserService repository;

    public ProfilePresenter(){
        repository = UserService.getInstance();

    }

    public void logout(RequestCallback callback){
        repository.logout(new ProfileClearCallback(this,callback));
    }

    public void loadUserProfile(String userId,RequestCallback callback){
        repository.fetchProfile(userId,new ProfileFetchCallback(this,callback));
    }
    public void updateProfile(String nickname,String gender,String email,String userId,RequestCallback callback){
        // The fields are set on a fresh UserProfile. Gender stays unset when null, but a null
        // nickname or email is still passed to its setter.
        UserProfile profile = new UserProfile();
        profile.setNickname(nickname);
        if(gender!=null)
            profile.setGender(gender);
        profile.setEmail(email);
        repository.updateProfile(profile,userId,new ProfileUpdateCallback(this,callback));
    }

    public UserProfile getProfile() {
        return profile;
    }
}
