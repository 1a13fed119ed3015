/*
 * Plain holder for a user's four counters: followers, favorites, followings and works. Each is an
 * int that defaults to 0 when never set. Nothing here keeps the values non-negative or in step
 * with any list.
 */
package com.peldetra.application.Data.Entity;

public class UserStats {
    int followersNum;
    int favoritesNum;
    int followingsNum;
    int worksNum;

    public int getFavoritesNum() {
        return favoritesNum;
    }

    public int getFollowersNum() {
        return followersNum;
    }

    public int getFollowingsNum() {
        return followingsNum;
    }

    public int getWorksNum() {
        return worksNum;
    }

    public void setFavoritesNum(int favoritesNum) {
        this.favoritesNum = favoritesNum;
    }

    public void setFollowersNum(int followersNum) {
        this.followersNum = followersNum;
    }

    public void setFollowingsNum(int followingsNum) {
        this.followingsNum = followingsNum;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }
}
