/*
 * Runs the WeChat join screen as a chain of requests on one LoginPresenter account service, each
 * with a new callback bound to this presenter. checkUnionId leads to WeChatAuthorizeCallback, then
 * checkAccountExists leads to UnionIdLoginCallback. That callback either calls loginWithUnionId
 * (UserUpdateCallback) or calls fetchUserInfo (WeChatUserBindCallback), which then calls
 * signUpWithWeChat (WeChatRegisterCallback). Results between steps, such as union id, token and
 * open id, are read from the shared account service rather than passed as arguments. startWeChat
 * must run before requestWeChatAuth or authorize.
 */
package com.peldetra.application.Presentation.Interaction;

import android.app.Activity;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.JoinView;
import com.peldetra.application.interaction.LoginPresenter;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatLoginPresenter extends BasePresenter {

    JoinView view;
    Activity activity;
    LoginPresenter accountService;
    /**
     * Set only by initWeChatApi; null until then.
     */
    private IWXAPI api;

    public WeChatLoginPresenter(JoinView view, Activity context) {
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
        getAccountService()
                .signUp(false, user, device, null, null, new WeChatRegisterCallback(this));
    }

    public void checkUnionId(String code) {
        // get weixin token and openId
        getAccountService().getWXAccessToken(code, new WeChatAuthorizeCallback(this));
    }

    void fetchUserInfo(String token, String openid) {
        getAccountService().getWXUserInfo(token, openid, new WeChatUserBindCallback(this));
    }

    public LoginPresenter getAccountService() {
        return accountService;
    }

    void checkAccountExists(String unionId, String origin) {
        getAccountService()
                .checkUserExist(unionId, origin, new UnionIdLoginCallback(this, unionId));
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
        getAccountService().login(getView().getContext(), user, device, new UserUpdateCallback(this));
    }

    public void requestWeChatAuth() {
        // The view enters its auth-started state before the request is sent.
        getView().onAuthStarted();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_state";
        // Relies on api having been set by initWeChatApi.
        api.sendReq(req);
    }

    public void startWeChat() {
        getView().bindViews();
        initWeChatApi();
    }

    protected JoinView getView() {
        return view;
    }

    public void showLoading() {
        getView().showLoading();
    }

    public void hideLoading() {
        getView().hideLoading();
    }

    public void authorize() {
        requestWeChatAuth();
        // onAuthorized runs straight after the request is sent, before any WeChat reply.
        getView().onAuthorized();
    }

    public void showHint() {
        getView().showHint();
    }
}
