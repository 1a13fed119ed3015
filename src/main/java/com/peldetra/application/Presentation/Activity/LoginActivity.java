/*
 * Phone login screen. onCreate registers the activity as the application's current activity,
 * builds a PhoneLoginPresenter with LoginViewImpl and checks any WeChat code in the launching
 * intent. Clicks route by view id: the phone button submits login through the presenter, the
 * WeChat button opens registration, and forget-password opens that screen. setRowBackground
 * switches a row between selected and unselected backgrounds, and resetRows sets the account and
 * password rows to unselected. onStart asks the presenter to show its hint on every start.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Interaction.PhoneLoginPresenter;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBar;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    LoadingDialog loadingDialog;
    ImageButton backButton;
    ButtonBar toolbarHelper;
    Button loginButton;
    Button registerButton;
    CheckBox showPasswordBox;
    LinearLayout accountLayout;
    LinearLayout passwordLayout;
    LinearLayout clearRow;
    LinearLayout passwordToggleRow;

    ImageButton submitButton;
    ImageView logoView;

    EditText passwordInput;
    EditText phoneInput;

    public PhoneLoginPresenter presenter;
    private LoginViewImpl listener = new LoginViewImpl(this);

    boolean isPasswordShown;

    /**
     * Same two background resources as the reset screen: the first when selected, the second
     * otherwise.
     */
    void setRowBackground(View row, boolean isSelected){
        if (isSelected) {
            row.setBackgroundResource(2130837746);
        } else {
            row.setBackgroundResource(2130837744);
        }
    }

    private void initPresenter() {
        presenter = new PhoneLoginPresenter(listener, this);
        presenter.startWeChat();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
    }

    /**
     * Passes the key_wx_code extra to checkUnionId when present and leaves it on the intent. It
     * runs only from onCreate.
     */
    void handleWxCode() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_wx_code")){
            String code = intent.getStringExtra("key_wx_code");
            presenter.checkUnionId(code);
        }
    }

    void resetRows(){
        setRowBackground(accountLayout, false);
        setRowBackground(passwordLayout, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Unknown ids fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.phone_register_button:
                presenter.onLoginClicked();
                break;
            case R.id.wechat_register_button:
                listener.navigateToRegister();
                break;
            case R.id.forget_password_button:
                listener.navigateToForgotPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968586, 2130968588);
        setContentView(2130903090);
        // Registered before the presenter is built, so the application points at this activity
        // first.
        BaseApplication.getInstance().setCurrentActivity(this);
        initPresenter();
        // Runs after initPresenter, because checkUnionId needs the presenter to exist.
        handleWxCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the original.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.showHint();
    }

}
