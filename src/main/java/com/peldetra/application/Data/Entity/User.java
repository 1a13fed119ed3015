/*
 * Plain holder of account fields, all strings that stay null until set, with one getter and setter
 * per field. It carries confirmPassword, which neither SignUp nor Login declares, so that value
 * has no field to go into in those bodies.
 */
package com.peldetra.application.Data.Entity;

/**
 * Account data the login and sign-up bodies are built from.
 */
public class User {
    String nickname;
    /**
     * A String here, whereas WXUserInfoResponse carries sex as an int, so a value taken from there
     * has to be converted before it is stored.
     */
    String gender;
    String mobile;
    String password;
    /**
     * Stored and returned only; nothing in this class compares it with password.
     */
    String confirmPassword;
    String email;
    String origin;
    String unionId;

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

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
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
}
