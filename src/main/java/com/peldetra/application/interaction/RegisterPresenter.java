package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.RequestBody.PrepareForUpload;
import com.peldetra.application.Data.Entity.RequestBody.SignUp;
import com.peldetra.application.Data.Entity.ResponseBody.LoginResponse;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.Data.api2.UploadService;

/**
 * The account interactor of the register screens: the checks of AccountVerifier, and the sign-up
 * itself. The sign-up's listener gets the result of the whole chain.
 */
public class RegisterPresenter extends AccountVerifier {
    RequestCallback listener;
    LoginResponse loginResponse;
    boolean registering;
    /**
     * The new user's id, set when the sign-up answers.
     */
    String userId;
    private User user;
    private Device device;
    private String captcha;

    /**
     * Signs up with the account, the device and the captcha typed for the account's mobile; a
     * picked avatar is uploaded first, and AvatarUploadCallback goes on with the sign-up.
     */
    public void startRegister(User user, Device device, String captcha, String avatarPath, RequestCallback callback) {
        // The fields are set before either branch, because signUp reads user, device and captcha
        // whether it runs now or after the upload answers.
        this.user = user;
        this.device = device;
        this.captcha = captcha;
        this.listener = callback;
        // A null or empty path skips the upload and signs up at once, with no key or hash.
        if (avatarPath != null && avatarPath.length() != 0) {
            PrepareForUpload body = new PrepareForUpload();
            body.setFilesCount(1);
            body.setType("image");
            body.setBizCategory("avatar");
            UploadService.getInstance().prepareUpload(body, new AvatarUploadCallback(this, avatarPath));
        } else {
            signUp(false, null, null);
        }
    }

    /**
     * Sends the sign-up; with an avatar, the uploaded file's key and hash go with it.
     */
    void signUp(boolean withAvatar, String key, String hash) {
        SignUp body = LoginPresenter.signUpBody(user, device, withAvatar, key, hash);
        // signUpBody is also used by LoginPresenter; only this path adds the captcha.
        body.setCaptcha(captcha);
        // The answer goes to LoginCallback with this presenter as its owner.
        userService.signUp(body, new LoginCallback(this));
    }

    public String getUserId() {
        return userId;
    }
}
