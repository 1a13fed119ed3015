/*
 * Gathers account requests: login, sign-up, logout, captcha issue and check, password reset,
 * profile read and update, avatar upload, an existence check by provider, and two calls to an
 * external OAuth service that trade a code for a token and a token for user info. Each method
 * builds a RequestSpec through RequestBuilder and passes it, with the caller's loader, to
 * ApiCall.startRequest. Bodies go out as JSON, query-only calls as UTF-8 URL-encoded pairs, and
 * ids are placed into path templates with String.format. One instance is shared, created on first
 * use.
 */
package com.peldetra.application.Data.api2;

import android.content.Context;

import com.peldetra.application.Data.Entity.RequestBody.IssueCaptcha;
import com.peldetra.application.Data.Entity.RequestBody.Login;
import com.peldetra.application.Data.Entity.RequestBody.PictureUpload;
import com.peldetra.application.Data.Entity.RequestBody.ResetPassword;
import com.peldetra.application.Data.Entity.RequestBody.SignUp;
import com.peldetra.application.Data.Entity.RequestBody.VerifyCaptcha;
import com.peldetra.application.Data.Entity.ResponseBody.CheckIfUserExistResponse;
import com.peldetra.application.Data.Entity.ResponseBody.EmptyResponse;
import com.peldetra.application.Data.Entity.ResponseBody.IssueCaptchaResponse;
import com.peldetra.application.Data.Entity.ResponseBody.LoginResponse;
import com.peldetra.application.Data.Entity.ResponseBody.PictureUploadResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WXAccessTokenResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WXUserInfoResponse;
import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api.ApiBase;
import com.peldetra.application.Data.api.ApiEndpoints;
import com.peldetra.application.Data.api.http.ApiCall;
import com.peldetra.application.Data.api.http.HttpMethod;
import com.peldetra.application.Data.api.http.JsonUtils;
import com.peldetra.application.Data.api.http.RequestBuilder;
import com.peldetra.application.Data.api.http.RequestSpec;
import com.peldetra.application.Data.api.http.ResponseParser;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.base.BaseLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UserService extends ApiBase {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UserService mInstance;
    
    private UserService() {
    }

    public static UserService getInstance() {
        if (mInstance == null) {
            mInstance = new UserService();
        }

        return mInstance;
    }
    
    /**
     * The only method here that takes a Context; the ApiCall uses ctx instead of the application
     * instance. Login is a PUT, and the reply is parsed as LoginResponse, the same type signUp
     * reads.
     */
    public void login(Context ctx, Login body, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.loginPath)
        .setMethod(HttpMethod.PUT)
        .setParams(params)
        .setParser(new ResponseParser(LoginResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(ctx, request, loader));
    }

    public void issueCaptcha(IssueCaptcha body, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.issueCaptchaPath)
        .setMethod(HttpMethod.POST)
        .setParams(params)
        .setParser(new ResponseParser(IssueCaptchaResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * userId is substituted into the avatarPath template, so the URL differs per user; the
     * PictureUpload JSON is sent with PUT and read back as PictureUploadResponse.
     */
    public void uploadPicture(PictureUpload body, String userId, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.avatarPath, userId))
        .setMethod(HttpMethod.PUT)
        .setParams(params)
        .setParser(new ResponseParser(PictureUploadResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * Sign-up posts to the users collection and parses the reply as LoginResponse, the same type
     * login returns.
     */
    public void signUp(SignUp body, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.usersPath)
        .setMethod(HttpMethod.POST)
        .setParams(params)
        .setParser(new ResponseParser(LoginResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * Checking a captcha is a PUT whose reply is read as EmptyResponse rather than a typed result.
     */
    public void verifyCaptcha(VerifyCaptcha body, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.verifyCaptchaPath)
        .setMethod(HttpMethod.PUT)
        .setParams(params)
        .setParser(new ResponseParser(EmptyResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * The UserProfile is both the JSON body and the parse type, so the server's reply is read back
     * into a UserProfile.
     */
    public void updateProfile(UserProfile body, String userId, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.userPath, userId))
        .setMethod(HttpMethod.PUT)
        .setParams(params)
        .setParser(new ResponseParser(UserProfile.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * No setParams call, so logout sends a PUT without parameters to the logout endpoint.
     */
    public void logout(BaseLoader loader) {
        RequestSpec request = new RequestBuilder().setUrl(ApiEndpoints.logoutPath)
        .setMethod(HttpMethod.PUT)
        .setParser(new ResponseParser(EmptyResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * Note the argument order, userId before body; userId fills the resetPasswordPath template.
     */
    public void resetPassword(String userId, ResetPassword body, BaseLoader loader) {
        String params = JsonUtils.toJson(body);
        RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.resetPasswordPath, userId))
        .setMethod(HttpMethod.PUT)
        .setParams(params)
        .setParser(new ResponseParser(EmptyResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * A parameterless GET to the personal center path for userId, parsed as UserProfile, the same
     * type updateProfile returns.
     */
    public void fetchProfile(String userId, BaseLoader loader) {
        RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.personalCenterPath, userId))
        .setMethod(HttpMethod.GET)
        .setParser(new ResponseParser(UserProfile.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * The id goes into the path and the provider into the origin query parameter, so for provider
     * p the params are origin=p.
     */
    public void checkUserExists(String userId, String provider, BaseLoader loader) {
        List<NameValuePair> query = new ArrayList<NameValuePair>();
        query.add(new BasicNameValuePair("origin", provider));

        // Form encoding here turns a space in the provider value into + and escapes other reserved
        // characters.
        String params = URLEncodedUtils.format(query, "UTF-8");
        RequestSpec request = new RequestBuilder().setUrl(String.format(ApiEndpoints.userExistPath, userId))
        .setMethod(HttpMethod.GET)
        .setParams(params)
        .setParser(new ResponseParser(CheckIfUserExistResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * Targets an external host rather than the app's own API, set with an explicit https scheme,
     * host and port 443. Sends appid, secret, the caller's code and grant_type=authorization_code,
     * and reads the reply as WXAccessTokenResponse.
     */
    public void wechatAccessToken(String code, BaseLoader loader) {
        List<NameValuePair> query = new ArrayList<NameValuePair>();
        query.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
        query.add(new BasicNameValuePair("secret", "YOUR_WECHAT_APP_SECRET"));
        query.add(new BasicNameValuePair("code", code));
        query.add(new BasicNameValuePair("grant_type", "authorization_code"));

        String params = URLEncodedUtils.format(query, "UTF-8");
        RequestSpec request = new RequestBuilder().setScheme("https")
        .setHost("api.weixin.qq.com")
        .setPort(443)
        .setUrl("/sns/oauth2/access_token")
        .setMethod(HttpMethod.GET)
        .setParams(params)
        .setParser(new ResponseParser(WXAccessTokenResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }

    /**
     * Sends token and openid as the access_token and openid query parameters to the same external
     * host over https on port 443, reading the reply as WXUserInfoResponse.
     */
    public void wechatUserInfo(String token, String openid, BaseLoader loader) {
        List<NameValuePair> query = new ArrayList<NameValuePair>();
        query.add(new BasicNameValuePair("access_token", token));
        query.add(new BasicNameValuePair("openid", openid));

        String params = URLEncodedUtils.format(query, "UTF-8");
        RequestSpec request = new RequestBuilder().setScheme("https")
        .setHost("api.weixin.qq.com")
        .setPort(443)
        .setUrl("/sns/userinfo")
        .setMethod(HttpMethod.GET)
        .setParams(params)
        .setParser(new ResponseParser(WXUserInfoResponse.class))
        .build();
        
        ApiCall.startRequest(new ApiCall(BaseApplication.getInstance(), request, loader));
    }
}
