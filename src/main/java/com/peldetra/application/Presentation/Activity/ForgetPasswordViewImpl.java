/*
 * Acts as the view side of the password-reset screen by working directly on its activity's fields.
 * initViews looks up every widget, stores it on the activity and wires the listeners, so it must
 * run before any other method here touches those fields. The presenter reads the phone, code and
 * password through the getters and reports results through the show and toggle methods. Each
 * listener in this package holds this object and reaches the widgets and presenter through its
 * activity field, which is the state they all share.
 */
package com.peldetra.application.Presentation.Activity;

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
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.view.ForgetPasswordView;
import com.peldetra.application.util.ButtonBarBuilder;
import com.peldetra.application.util.DensityUtil;
import com.peldetra.application.util.Refreshable;

class ForgetPasswordViewImpl implements ForgetPasswordView{
     final ForgetPasswordActivity activity;

    ForgetPasswordViewImpl(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initViews() {
        ButtonBarBuilder buttonBuilder = new ButtonBarBuilder();
        // The toolbar gets the title, padding read from dimension resources, and a left image
        // button whose click finishes the activity.
        buttonBuilder.setActivity(this.activity)
                .setTitle(activity.getString(R.string.forget_password))
                .setLeftPadding(activity.getResources().getDimensionPixelOffset(R.dimen.title_padding_left),
                        activity.getResources().getDimensionPixelOffset(R.dimen.title_padding_top),
                        activity.getResources().getDimensionPixelOffset(R.dimen.title_padding_right),
                        activity.getResources().getDimensionPixelOffset(R.dimen.title_padding_bottom))
                .setLeftType("type_image_button").setLeftImageRes(R.mipmap.icon_back_black)
                .setLeftListener(new CloseClickListener(this));
        activity.toolbarHelper = buttonBuilder.build();

        // Each cast assumes the layout gives that id that widget type; a mismatch throws
        // ClassCastException here. The back_button view acts as the submit control.
        activity.resetButton = (ImageButton) activity.findViewById(R.id.back_button);
        activity.getCodeButton = (Button) activity.findViewById(R.id.button_get_code);
        activity.phoneInput = (EditText) activity.findViewById(R.id.phone);
        activity.codeInput = (EditText) activity.findViewById(R.id.verifyCode);
        activity.passwordInput = (EditText) activity.findViewById(R.id.password_edit);
        activity.sendCodeButton = (Button) activity.findViewById(R.id.resend);
        activity.phoneRow = (LinearLayout) activity.findViewById(R.id.phone_row);
        activity.codeRow = (LinearLayout) activity.findViewById(R.id.verify_code_row);
        // clearRow is the passwordRow view and passwordToggleRow is the confirm_row view; the
        // phone and password watchers show and hide them.
        activity.clearRow = (LinearLayout) activity.findViewById(R.id.passwordRow);
        activity.passwordToggleRow = (LinearLayout) activity.findViewById(R.id.confirm_row);
        activity.showPasswordBox = (CheckBox) activity.findViewById(R.id.show_password_box);
        activity.noCodeLayout = (LinearLayout) activity.findViewById(R.id.main_element);

        activity.resetButton.setOnClickListener(new ConfirmClickListener(this));
        activity.sendCodeButton.setOnClickListener(new ResendClickListener(this));
        activity.visibilityIcon = (ImageView) activity.findViewById(R.id.image_logo);
        // The timer is set up here and only started later, from startCountdown.
        activity.initTimer();

        // The hint text after its first five characters is drawn at a smaller size
        String hint = activity.getString(R.string.please_input_password);
        SpannableString span = new SpannableString(hint);
        // setSpan needs the hint to have at least five characters, or start would pass end and it
        // throws. For a 12-character hint, characters 5 to 11 take the size DensityUtil.scale
        // gives for 10, cast to int.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) DensityUtil.scale(10.0F, activity));
        span.setSpan(sizeSpan, 5,hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.passwordInput.setHint(span);

        // Submit starts disabled until setSubmitEnabled(true) is called; both watchers ask the
        // presenter to update it on every edit.
        activity.resetButton.setEnabled(false);
        activity.phoneInput.addTextChangedListener(new ForgetPasswordPhoneWatcher(this));

        activity.passwordInput.addTextChangedListener(new ForgetPasswordPasswordWatcher(this));
        // Tapping the clear row clears the phone field.
        activity.clearRow.setOnClickListener(new ClearAccountClickListener(this));
        // These three lines set the masked state that PasswordVisibilityListener toggles from;
        // flag, transformation and checkbox must agree, or the first tap leaves them out of step.
        activity.isPasswordShown = false;
        activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        activity.showPasswordBox.setChecked(false);
        activity.passwordToggleRow.setOnClickListener(new PasswordVisibilityListener(this));
    }

    @Override
    public void showConfirmDialog(final Refreshable callback, String phone) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this.activity);
        confirmDialog.show();
        confirmDialog.setTitleText(activity.getString(R.string.reset_lpassword));
        String assignedPhone = activity.getString(R.string.send_code_success) + phone;
        confirmDialog.setMessageText(assignedPhone);
        String ok = activity.getString(R.string.confirm_ok);
        String cancel = activity.getString(R.string.cancel);

        // Only the confirm button gets a listener, which runs callback.refresh; cancel gets null.
        confirmDialog.setButtons(ok, new ResetConfirmListener(this, callback), cancel, null);

    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        activity.resetButton.setEnabled(isEnabled);
    }

    @Override
    public void resetVisibilityIcon() {
        activity.visibilityIcon.setBackgroundResource(R.mipmap.password_invisible);
    }

    @Override
    public String getPassword() {
        // Each getter reads the field's text at call time, so the presenter always sees the
        // current input.
        return activity.passwordInput.getText().toString();
    }

    @Override
    public String getPhone() {
        return activity.phoneInput.getText().toString();
    }

    @Override
    public String getCode() {
        return activity.codeInput.getText().toString();
    }

    @Override
    public void showInvalidPhone() {
        // Each error method toasts a message; most also mark a row with setRowBackground(row,
        // true). showInvalidPassword marks codeRow, showResetFailed uses setRowHighlight on the
        // code input, and showCodeError marks nothing.
        CustomToast.makeText(this.activity, R.string.error_illegal_mobile, Toast.LENGTH_SHORT).show();
        activity.setRowBackground(activity.phoneRow, true);
    }

    @Override
    public void showInvalidPassword() {
        CustomToast.makeText(this.activity, R.string.password_invalid, Toast.LENGTH_SHORT).show();
        activity.setRowBackground(activity.codeRow, true);
    }

    @Override
    public void showResetFailed() {
        CustomToast.makeText(this.activity, R.string.reset_failed, Toast.LENGTH_SHORT).show();
        activity.setRowHighlight(activity.codeInput, true);
    }


    @Override
    public void showUserNotFound() {
        CustomToast.makeText(this.activity, R.string.user_not_found, Toast.LENGTH_SHORT).show();
        activity.setRowBackground(activity.phoneRow, true);
    }

    @Override
    public void showCodeError() {
        CustomToast.makeText(this.activity, R.string.verify_code_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResetSuccess() {
        // Finishing after starting LoginActivity means back does not return to this screen.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void startCountdown() {
        activity.startTimer();
    }

    @Override
    public void hideProgress() {
        // Dismissing and dropping the dialog makes the next showProgress build a fresh one; with
        // no dialog this does nothing.
        if (activity.loadingDialog != null) {
            DialogHelper.dismissDialog(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is made on first use; the isShowing check keeps repeated calls from showing
        // it twice. Show, show, hide gives one creation, one show and one dismiss.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
        }
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }
}
