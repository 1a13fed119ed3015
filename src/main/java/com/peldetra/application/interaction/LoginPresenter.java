package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.RequestBody.Login;
import com.peldetra.application.Data.Entity.RequestBody.PictureUpload;
import com.peldetra.application.Data.Entity.RequestBody.SignUp;
import com.peldetra.application.Data.Entity.ResponseBody.CheckIfUserExistResponse;
import com.peldetra.application.Data.Entity.ResponseBody.LoginResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WXAccessTokenResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WXUserInfoResponse;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Data.api2.UserService;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;
import com.peldetra.application.util.RealmHelper;

/**
 * The login interactor: phone login, and the WeChat chain (code to token, user info, existence
 * check, login or sign-up by union id). Each answer is kept for the presenter to read after
 * onSuccess.
 */
public class LoginPresenter extends ContextProvider {
    UserService userService;
    WXAccessTokenResponse wxAccessToken;
    WXUserInfoResponse wxUserInfo;
    boolean userExists;
    LoginResponse loginResponse;

    public LoginPresenter() {
        userService = UserService.getInstance();
    }

    public void login(Context context, User user, Device device, RequestCallback callback) {
        Login body = new Login();
        body.setMobile(user.getMobile());
        body.setPassword(user.getPassword());
        body.setOrigin(user.getOrigin());
        body.setUnionId(user.getUnionId());
        body.setDevice(device);
        userService.login(context, body, new LoginResultLoader(this, callback));
    }

    /**
     * Signs up without a captcha, as a WeChat account; with an avatar, the uploaded file's id and
     * hash go with it.
     */
    public void signUp(boolean withAvatar, User user, Device device, String avatarId, String avatarHash,
                       RequestCallback callback) {
        userService.signUp(signUpBody(user, device, withAvatar, avatarId, avatarHash),
                new LoginResultLoader(this, callback));
    }

    /**
     * The sign-up body of the account and device; with an avatar, the uploaded file's id and hash
     * go with it.
     */
    static SignUp signUpBody(User user, Device device, boolean withAvatar, String avatarId, String avatarHash) {
        SignUp body = new SignUp();
        body.setNickname(user.getNickname());
        body.setGender(user.getGender());
        body.setMobile(user.getMobile());
        body.setPassword(user.getPassword());
        body.setEmail(user.getEmail());
        body.setOrigin(user.getOrigin());
        body.setUnionId(user.getUnionId());
        body.setDevice(device);
        if (withAvatar) {
            PictureUpload avatar = new PictureUpload();
            avatar.setId(avatarId);
            avatar.setHash(avatarHash);
            body.setAvatar(avatar);
        }
        return body;
    }

    public void checkUserExist(String userId, String origin, RequestCallback callback) {
        userService.checkUserExists(userId, origin, new LoginResultLoader(this, callback));
    }

    public void getWXAccessToken(String code, RequestCallback callback) {
        userService.wechatAccessToken(code, new LoginResultLoader(this, callback));
    }

    public void getWXUserInfo(String token, String openid, RequestCallback callback) {
        userService.wechatUserInfo(token, openid, new LoginResultLoader(this, callback));
    }

    /**
     * Keeps an answer by its type. A login or sign-up opens the user's database, named by the
     * user id as at the next start.
     */
    void store(Object data) {
        if (data instanceof LoginResponse) {
            loginResponse = (LoginResponse) data;
            RealmHelper.initRealm(getContext(), getUserId());
        } else if (data instanceof CheckIfUserExistResponse) {
            userExists = ((CheckIfUserExistResponse) data).isExist();
        } else if (data instanceof WXAccessTokenResponse) {
            wxAccessToken = (WXAccessTokenResponse) data;
        } else if (data instanceof WXUserInfoResponse) {
            wxUserInfo = (WXUserInfoResponse) data;
        }
    }

    public boolean isUserExists() {
        return userExists;
    }

    public String getAccessToken() {
        return wxAccessToken == null ? null : wxAccessToken.getAccessToken();
    }

    public String getOpenId() {
        return wxAccessToken == null ? null : wxAccessToken.getOpenId();
    }

    public String getUnionId() {
        return wxAccessToken == null ? null : wxAccessToken.getUnionId();
    }

    public WXUserInfoResponse getWxUserInfo() {
        return wxUserInfo;
    }

    /**
     * The logged-in user's id, from the last login or sign-up answer.
     */
    public String getUserId() {
        return loginResponse == null || loginResponse.getUserProfile() == null ? null
                : loginResponse.getUserProfile().getId();
    }
}
