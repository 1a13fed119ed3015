package com.peldetra.application.Data.Entity.ResponseBody;

/**
 * WeChat user info answer; sex is 1 for male and 2 for female.
 */
public class WXUserInfoResponse {
    String nickname;
    /**
     * An absent sex reads as 0, which is neither 1 nor 2.
     */
    int sex;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
