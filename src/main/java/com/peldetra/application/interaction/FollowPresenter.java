/*
 * Drives an author's followers and followings lists through the shared SocialService instance.
 * Each call builds its own callback holding this presenter and the caller's RequestCallback. Fetch
 * methods send no cursor and no order, while load methods pass both for further pages. The getters
 * return the lists themselves, not copies, so callers see any later change to them.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.FollowProfile;
import com.peldetra.application.Data.Entity.RequestBody.Follow;
import com.peldetra.application.Data.Entity.RequestBody.Unfollow;
import com.peldetra.application.Data.api2.SocialService;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

import java.util.ArrayList;
import java.util.List;

public class FollowPresenter extends ContextProvider {
    List<FollowProfile> followers = new ArrayList<>();
    List<FollowProfile> followings = new ArrayList<>();
    SocialService repository ;

    public FollowPresenter(){
        repository = SocialService.getInstance();

    }
    public void fetchFollowers(String authorId, int retries, RequestCallback callback){
        // The cursor and order are null here, unlike loadFollowers. The retries count is passed
        // through as given.
        repository.fetchFollowers(authorId, null,retries,null,new FollowersCallback(this,callback));
    }
    public void follow(String id, RequestCallback callback){
        // Follow and unfollow wrap the target id in a request body. Their list callbacks differ
        // from the ones UserProfilePresenter uses for the same requests.
        Follow follow = new Follow();
        follow.setFollowingId(id);
        repository.follow(follow, new FollowListFollowCallback(this,callback));
    }
    public void loadFollowers(String id, String cursor,int retries,String order,RequestCallback callback){
        repository.fetchFollowers(id, cursor,retries,order,new FollowersRefreshCallback(this,callback));
    }
    public List<FollowProfile> getFollowers(){
        return followers;
    }
    public void fetchFollowings(String authorId, int retries, RequestCallback callback){
        repository.fetchFollowings(authorId, null,retries,null,new FollowingsCallback(this,callback));
    }
    public void unfollow(String id, RequestCallback callback){
        Unfollow unfollow = new Unfollow();
        unfollow.setFollowingId(id);
        repository.unfollow(unfollow, new FollowListUnfollowCallback(this,callback));
    }
    public void loadFollowings(String id,String cursor,int retries,String order, RequestCallback callback){
        repository.fetchFollowings(id, cursor,retries,order,new FollowingsRefreshCallback(this,callback));
    }
    public List<FollowProfile> getFollowings(){
        return followings;
    }
}
