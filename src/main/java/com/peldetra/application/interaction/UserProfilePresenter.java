/*
 * Backs a user's profile screen: loading the profile, following or unfollowing the user, and
 * replacing the avatar. The avatar change runs as a chain. uploadAvatar asks UploadService for one
 * slot, PrepareUploadCallback sends the file, PictureUploadListener calls uploadPicture, and
 * PictureUploadCallback stores the new URL in avatarUrl. Each request gets a callback holding this
 * presenter, and those callbacks write profile, avatarUrl and headerUrl directly.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.RequestBody.Follow;
import com.peldetra.application.Data.Entity.RequestBody.PictureUpload;
import com.peldetra.application.Data.Entity.RequestBody.PrepareForUpload;
import com.peldetra.application.Data.Entity.RequestBody.Unfollow;
import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api2.SocialService;
import com.peldetra.application.Data.api2.UploadService;
import com.peldetra.application.Data.api2.UserService;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

import java.util.ArrayList;
import java.util.List;

public class UserProfilePresenter extends ContextProvider {
    UserProfile profile;


    String avatarUrl;
    String headerUrl;
    UploadService uploadRepository;
    UserService userRepository;
    SocialService followRepository;

    List<UserProfile> followers = new ArrayList<>();
    List<UserProfile> followings = new ArrayList<>();
    public UserProfilePresenter(){
        uploadRepository = UploadService.getInstance();
        userRepository = UserService.getInstance();
        followRepository = SocialService.getInstance();
    }

    public void loadProfile(String userId,RequestCallback callback){

        userRepository.fetchProfile(userId,new UserProfileCallback(this,callback));
    }

    /**
     * The user id goes into PrepareUploadCallback and is later used as the id for
     * uploadPicture.
     */
    public void uploadAvatar(String userId,String path ,RequestCallback requestCallback) {

        // A null, empty or whitespace-only path sends no request and calls no callback. The caller
        // then gets neither a start nor a result.
        if(path!=null&&path.trim().length()!=0) {
            PrepareForUpload body = new PrepareForUpload();
            // Asks for one file of type image in the avatar category. PrepareUploadCallback uses
            // only the first slot returned.
            body.setFilesCount(1);
            body.setType("image");
            body.setBizCategory("avatar");
            uploadRepository.prepareUpload(body, new PrepareUploadCallback(this, requestCallback, userId, path));
        }
    }
    /**
     * The uploaded key is sent as the body id, and userId picks the target of uploadPicture.
     */
    public void uploadPicture(String key,String hash,String userId,RequestCallback callback){
        PictureUpload body = new PictureUpload();
        body.setId(key);
        body.setHash(hash);
        // The answer goes to PictureUploadCallback. It updates avatarUrl and reports to the same
        // callback that was passed along from uploadAvatar.
        userRepository.uploadPicture(body,userId,new PictureUploadCallback(this,callback));
    }
    public UserProfile getProfile() {
        return profile;
    }
    public void follow(String id, RequestCallback callback){
        Follow follow = new Follow();
        follow.setFollowingId(id);
        followRepository.follow(follow, new FollowCallback(this,callback));
    }
    public void unfollow(String id, RequestCallback callback){
        Unfollow unfollow = new Unfollow();
        unfollow.setFollowingId(id);
        followRepository.unfollow(unfollow, new UnfollowCallback(this,callback));
    }
}
