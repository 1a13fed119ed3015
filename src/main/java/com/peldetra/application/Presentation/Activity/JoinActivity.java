/*
 * Offers the join choices: a phone-login route, a registration route and WeChat authorisation.
 * onCreate registers the activity as the application's current activity and builds a
 * WeChatLoginPresenter with JoinViewCallback. Clicks are routed by view id either to the
 * callback's navigation or to the presenter's authorize. A WeChat code arrives as the key_wx_code
 * extra. onNewIntent replaces the stored intent, so handleWxCode, which runs on start and after an
 * OK activity result, sees the newest code.
 */
package com.peldetra.application.Presentation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Interaction.WeChatLoginPresenter;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBar;

public class JoinActivity extends BaseActivity implements View.OnClickListener {

    Button wechatButton;
    Button phoneButton;
    ImageView logoView;
    TextView hintView;

    ImageButton backButton;
    LoadingDialog loadingDialog;
    ButtonBar toolbarHelper;
    public WeChatLoginPresenter presenter;
    private JoinViewCallback listener = new JoinViewCallback(this);

    private void initPresenter() {
        presenter = new WeChatLoginPresenter(listener, this);
        presenter.startWeChat();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
    }

    /**
     * Reads the code, removes the extra before checking, and passes the code to checkUnionId. If
     * no intent or extra is present, nothing happens. Because of the removal, a start followed by
     * an activity result cannot check the same code twice.
     */
    void handleWxCode() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_wx_code")){
            String code = intent.getStringExtra("key_wx_code");
            intent.removeExtra("key_wx_code");
            presenter.checkUnionId(code);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a code check, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            handleWxCode();
        }
    }

    @Override
    public void onClick(View view) {
        // The phone_register_button opens login, not registration. The id given as a number opens
        // registration, and the WeChat button starts authorisation. Unknown ids are ignored.
        switch (view.getId()) {
            case R.id.phone_register_button:
                listener.navigateToLogin();
                break;
            case 2131493040:
                listener.navigateToRegister();
                break;
            case R.id.wechat_register_button:
                presenter.authorize();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968590, 2130968588);
        setContentView(2130903084);
        // Registered before the presenter is built, so the application already points at this
        // activity when the presenter starts.
        BaseApplication.getInstance().setCurrentActivity(this);
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the first intent and a newly delivered code
        // would never be seen.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; a key_wx_code extra is removed once checked, so only a newly
        // delivered code is checked when the screen returns to the foreground.
        handleWxCode();
        presenter.showHint();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any loading indicator once the screen leaves the foreground, so it does not remain
        // on return.
        listener.hideLoading();
    }

}
