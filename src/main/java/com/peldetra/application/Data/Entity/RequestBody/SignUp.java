/*
 * Carries the sign-up request as a mutable holder with paired getters and setters, and checks
 * nothing, so unset fields stay null. It nests two other holders, Device and PictureUpload, so the
 * body is a small tree rather than flat strings. Compared with User it drops the confirm-password
 * field and adds captcha, device and avatar.
 */
package com.peldetra.application.Data.Entity.RequestBody;

import com.peldetra.application.Data.Entity.Device;

/**
 * Sign-up body: the account, the captcha typed for its mobile, the device and an optional uploaded avatar.
 */
public class SignUp {
    String nickname;
    String gender;
    String mobile;
    String password;
    String email;
    String origin;
    String unionId;
    /**
     * Kept only as a string here; matching it against a sent code happens outside this class.
     */
    String captcha;
    Device device;
    /**
     * Refers to an already uploaded file by its id and hash; when left null, no avatar is set.
     */
    PictureUpload avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public PictureUpload getAvatar() {
        return avatar;
    }

    public void setAvatar(PictureUpload avatar) {
        this.avatar = avatar;
    }
}
