/*
 * Drives a login screen with two paths. The phone path validates the view's inputs, adds the China
 * prefix to the number and calls login on a LoginPresenter account service. The WeChat path runs
 * as separate steps (checkUnionId, checkAccountExists, fetchUserInfo, loginWithUnionId,
 * signUpWithWeChat), and each hands the account service a new callback bound to this presenter.
 * startWeChat, which creates the WeChat API, must run before requestWeChatAuth or authorize.
 */
package com.peldetra.application.Presentation.Interaction;

import android.app.Activity;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.LoginView;
import com.peldetra.application.interaction.LoginPresenter;
import com.peldetra.application.util.PhoneFormatter;
import com.peldetra.application.util.Validator;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PhoneLoginPresenter extends BasePresenter {

    LoginView     view;
    Activity        activity;
    LoginPresenter  accountService;
    /**
     * Null until initWeChatApi runs.
     */
    private IWXAPI api;

    public PhoneLoginPresenter(LoginView view, Activity context) {
        this.view = view;
        activity = context;
        accountService = new LoginPresenter();
    }

    Activity getActivity() {
        return activity;
    }

    public void signUpWithWeChat(User user, String unionid, String origin) {
        // Origin and union id are written into the caller's User object itself.
        user.setOrigin(origin);
        user.setUnionId(unionid);
        Device device = BaseApplication.getInstance().getDevice();
        getAccountService().signUp(false, user, device, null, null, new ResetCallback(this));
    }

    public void checkUnionId(String code) {
        // get weixin token and openId
        getAccountService().getWXAccessToken(code, new WeixinLoginCallback(this));
    }

    void fetchUserInfo(String token, String openid) {
        getAccountService().getWXUserInfo(token, openid, new WeixinLoginWithUserCallback(this));
    }

    public LoginPresenter getAccountService() {
        return accountService;
    }

    void checkAccountExists(String unionId, String origin) {
        // The union id is kept in the callback so it is still available when the reply arrives.
        getAccountService().checkUserExist(unionId, origin, new AccountLoginCallback(this, unionId));
    }

    public void initWeChatApi() {
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    void loginWithUnionId(String unionId, String origin) {
        User user = new User();
        user.setOrigin(origin);
        user.setUnionId(unionId);
        Device device = BaseApplication.getInstance().getDevice();
        getAccountService().login(getView().getContext(), user, device, new BindCallback(this));
    }

    public void requestWeChatAuth() {
        getView().resetErrors();
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for profile access. The fixed state value is sent
        // back with the reply.
        req.scope = "snsapi_userinfo";
        req.state = "wx_state";
        // Relies on api having been set by initWeChatApi, which startWeChat calls.
        api.sendReq(req);
    }

    public void startWeChat() {
        getView().bindViews();
        initWeChatApi();
    }

    protected LoginView getView() {
        return view;
    }

    public void hideLoading() {
        getView().hideLoading();
    }

    public void onLoginClicked() {
        getView().resetErrors();
        submitLogin();
    }

    public void authorize() {
        requestWeChatAuth();
        // onAuthorized runs straight after the request is sent, before WeChat replies.
        getView().onAuthorized();
    }

    public void showLoading() {
        getView().showLoading();
    }

    public void showHint() {
        getView().showHint();
    }

    boolean isInputValid() {
        String mobile = getView().getMobile();
        String password = getView().getPassword();

        // Both fields must be non-null and non-empty. A whitespace-only mobile counts as filled
        // here, because only submitLogin trims it.
        return !(mobile == null || mobile.length() == 0) && !(password == null
                                                              || password.length() == 0);
    }

    public void updateLoginButton() {
        if (isInputValid()) {
            getView().setSubmitEnabled(true);
        } else {
            getView().setSubmitEnabled(false);
        }
    }

    void submitLogin() {
        // The mobile is trimmed before validation. The password is used exactly as typed.
        String mobile = getView().getMobile().trim();
        String password = getView().getPassword();

        // The phone is checked first, so when both inputs are wrong only the mobile error is
        // shown.
        if (!Validator.isValidPhone(mobile)) {
            getView().showMobileError();
            getView().showInputError();
        } else if ((password == null || password.length() == 0)) {
            getView().showPasswordError();
            getView().showInputError();
        } else {
            // The prefix is added only after validation, so Validator sees the number as the user
            // typed it.
            mobile = PhoneFormatter.addChinaPrefix(mobile);
            User user = new User();
            user.setMobile(mobile);
            user.setPassword(password);
            Device device = BaseApplication.getInstance().getDevice();
            getAccountService().login(getView().getContext(), user, device, new PhoneLoginCallback(this));
        }
    }
}
