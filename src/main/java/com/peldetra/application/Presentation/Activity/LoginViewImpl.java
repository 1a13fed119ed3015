/*
 * The presenter reads input through getMobile and getPassword. It reports back through the show,
 * reset and navigate methods, which highlight input rows, raise toasts or leave the screen.
 * bindViews stores every looked-up view in LoginActivity's fields, so it must run before any other
 * method or listener touches them. Edits to either input call presenter.updateLoginButton and
 * clear row highlighting. The loading dialog is kept in activity.loadingDialog, created on demand
 * and discarded on dismissal.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.view.LoginView;
import com.peldetra.application.util.ButtonBarBuilder;
import com.peldetra.application.util.DensityUtil;
import com.peldetra.application.util.UserPrefs;

/**
 * LoginView implementation for the login screen: binds views and wires listeners, and maps
 * presenter results to UI changes.
 */
class LoginViewImpl implements LoginView {
    final LoginActivity activity;

    LoginViewImpl(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews() {
        ButtonBarBuilder stateBuilder = new ButtonBarBuilder();
        // Toolbar with the login title and a left image button that finishes the screen. Its
        // padding comes from four dimension resources.
        stateBuilder.setActivity(activity).setTitle(activity.getString(2131099797))
                .setLeftPadding(activity.getResources().getDimensionPixelOffset(2131165331),
                        activity.getResources().getDimensionPixelOffset(2131165333),
                        activity.getResources().getDimensionPixelOffset(2131165332),
                        activity.getResources().getDimensionPixelOffset(2131165330))
                .setLeftType("type_image_button")
                .setLeftImageRes(2130837703)
                .setLeftListener(new LoginBackListener(this));
        activity.toolbarHelper = stateBuilder.build();
        activity.registerButton = (Button) activity.findViewById(R.id
                .wechat_register_button);
        activity.submitButton = (ImageButton) activity.findViewById(R.id.phone_register_button);
        activity.logoView = (ImageView) activity.findViewById(R.id.join_logo_view);
        activity.phoneInput = (EditText) activity.findViewById(R.id
                .phone_registration_input);
        activity.passwordInput = (EditText) activity.findViewById(R
                .id.register_password_input);
        activity.backButton = (ImageButton) activity.findViewById(R.id
                .register_back_button);
        activity.accountLayout = (LinearLayout) activity.findViewById(R.id
                .account_input_row);
        activity.passwordLayout = (LinearLayout) activity.findViewById(R.id.password_input_row);
        activity.clearRow = (LinearLayout) activity
                .findViewById(R.id.account_clear_row);
        activity.passwordToggleRow = (LinearLayout) activity
                .findViewById(R.id.user_agreement_row);
        activity.showPasswordBox = (CheckBox) activity.findViewById(R.id
                .user_agreement_check_box);
        activity.loginButton = (Button) activity.findViewById(R.id
                .phone_registration_button);
        // The activity handles the register button and the submit button itself.
        activity.registerButton.setOnClickListener(activity);
        activity.submitButton.setOnClickListener(activity);
        // forget_password_button is not kept in a field. Together with registerButton and
        // submitButton, it goes to the activity's shared onClick.
        activity.findViewById(R.id.forget_password_button).setOnClickListener(activity);
        activity.backButton.setOnClickListener(new LoginBackButtonListener(this));
        // loginButton takes the separate route: LoginSubmitListener calls presenter.onLoginClicked
        // directly.
        activity.loginButton.setOnClickListener(new LoginSubmitListener(this));
        String hintText = activity.getString(2131099803);
        SpannableString spanString = new SpannableString(hintText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int)
                (DensityUtil.scale(10.0F, activity)));
        // Shrinks the hint from index 5 to the end, leaving the first five characters at normal
        // size. For example, a 12-character hint gets characters 5 to 11 in the smaller size. A
        // hint shorter than five characters makes setSpan throw IndexOutOfBoundsException.
        spanString.setSpan(absoluteSizeSpan, 5, hintText.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // setHint takes a CharSequence, so the size span set above is kept.
        activity.passwordInput.setHint(spanString);
        // Login stays disabled until the presenter calls setSubmitEnabled after input changes.
        activity.submitButton.setEnabled(false);
        // From here on, every keystroke in either input runs presenter.updateLoginButton and
        // resetRows.
        activity.phoneInput.addTextChangedListener(new AccountTextWatcher(this));
        activity.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        activity.clearRow.setOnClickListener(new ClearAccountListener(this));
        // isPasswordShown and the checkbox start out false with the password masked;
        // PasswordToggleListener flips all three together.
        activity.isPasswordShown = false;
        activity.passwordInput.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        activity.showPasswordBox.setChecked(false);
        activity.passwordToggleRow.setOnClickListener(new PasswordToggleListener(this));
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        activity.submitButton.setEnabled(enabled);
    }

    @Override
    public void showHint() {

    }

    /**
     * Replaces login with registration: starts RegisterActivity, then finishes so going back does
     * not return here.
     */
    public void navigateToRegister() {
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void navigateHome() {
        // Passes the user id saved in UserPrefs to com.g.a.b_2.a, then just finishes. No home
        // activity is started here.
        com.g.a.b_2.a(UserPrefs.getUserId(activity));
        activity.finish();
    }

    /**
     * Starts ForgetPasswordActivity and finishes login, so going back from there does not reopen
     * this screen.
     */
    public void navigateToForgotPassword() {
        Intent intent = new Intent();
        intent.setClass(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public String getMobile() {
        // Raw field text, with no trimming.
        return activity.phoneInput.getText().toString();
    }

    @Override
    public String getPassword() {
        return activity.passwordInput.getText().toString();
    }

    @Override
    public void showMobileError() {
        // Toasts the message and marks the account row. AccountTextWatcher's resetRows clears that
        // mark on the next edit.
        CustomToast.makeText(activity, 2131099714, Toast.LENGTH_SHORT).show();
        activity.setRowBackground(activity.accountLayout, true);
    }

    @Override
    public void showPasswordError() {
        CustomToast.makeText(activity, 2131099720, Toast.LENGTH_SHORT).show();
        activity.setRowBackground(activity.passwordLayout, true);
    }

    @Override
    public void resetErrors() {
        activity.resetRows();
    }

    @Override
    public void onAuthorized() {
    }

    @Override
    public void showInputError() {
        // Marks both input rows and shows no toast.
        activity.setRowBackground(activity.accountLayout, true);
        activity.setRowBackground(activity.passwordLayout, true);
    }

    @Override
    public void hideLoading() {
        // Safe to call repeatedly. Nulling the field lets showLoading create a new dialog next
        // time.
        if (activity.loadingDialog != null) {
            DialogHelper.dismissDialog(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Creates the dialog only once per cycle and shows it only if hidden, so repeated calls
        // give one dialog.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
        }
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

}
