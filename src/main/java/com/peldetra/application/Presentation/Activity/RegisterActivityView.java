/*
 * Adapts a RegisterActivity to the PhoneRegisterView contract for phone registration. initView
 * binds the widgets into the activity's fields, attaches the click listeners and text watchers,
 * and starts the code countdown. After that, the presenter reads phone, code and passwords through
 * the getters and reports problems through the show methods. On success, navigateHome passes the
 * entered values to RegisterCompleteInfoActivity and closes this screen, while close simply
 * finishes it. A single loading dialog is shared by showProgress and hideProgress through the
 * activity's loadingDialog field.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.peldetra.application.Presentation.view.PhoneRegisterView;
import com.peldetra.application.util.ButtonBarBuilder;
import com.peldetra.application.util.DensityUtil;
import com.peldetra.application.util.PhoneFormatter;
import com.peldetra.application.util.Refreshable;

/**
 * Holds no state beyond the activity reference. Every listener built in initView reaches the
 * widgets through this object's activity field.
 */
class RegisterActivityView implements PhoneRegisterView {
    final RegisterActivity activity;

    RegisterActivityView(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initView() {
        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder();
        // The title bar gets the registry title, the common activity paddings and a back image on
        // the left. RegisterBackClickListener finishes the activity when that image is tapped.
        buttonBarBuilder.setActivity(activity).setTitle(activity.getString(R.string.title_registry))
            .setLeftPadding(activity.getResources().getDimensionPixelOffset(R.dimen.activity_common_left_padding),
                    activity.getResources().getDimensionPixelOffset(R.dimen.activity_common_top_padding),
                    activity.getResources().getDimensionPixelOffset(R.dimen.activity_common_right_padding),
                    activity.getResources().getDimensionPixelOffset(R.dimen.activity_common_bottom_padding))
            .setLeftType("type_image_button")
            .setLeftImageRes(R.drawable.back_icon).setLeftListener(new RegisterBackClickListener(this));
        
        activity.titleBar = buttonBarBuilder.build();
        activity.buttonSubmit = (ImageButton) activity.findViewById(R.id.back_button);
        activity.buttonCountdown = (Button) activity.findViewById(R.id.submit_button);
        activity.editPhone = (EditText) activity.findViewById(R.id.number_edit);
        activity.editCode = (EditText) activity.findViewById(R.id.code_confirm_edit);
        activity.editPassword = (EditText) activity.findViewById(R.id.password_edit);
        activity.editConfirm = (EditText) activity.findViewById(R.id.password_confirm_edit);
        activity.buttonGetCode = (Button) activity.findViewById(R.id.get_code_button);
        activity.buttonResend = (ImageButton) activity.findViewById(R.id.clear_phone_button);
        activity.layoutPhone = (LinearLayout) activity.findViewById(R.id.layout_number);
        activity.layoutCode = (LinearLayout) activity.findViewById(R.id.layout_login);
        activity.layoutConfirm = (LinearLayout) activity.findViewById(R.id.layout_password_confirm);
        activity.layoutClearPhone = (LinearLayout) activity.findViewById(R.id.layout_phone);
        activity.layoutShowPassword = (LinearLayout) activity.findViewById(R.id.layout_password);
        activity.checkShowPassword = (CheckBox) activity.findViewById(R.id.check_agree);
        activity.layoutNoCode = (LinearLayout) activity.findViewById(R.id.layout_code);

        // clear_phone_button asks the presenter for a code, buttonSubmit submits, and
        // get_code_button sends a code.
        activity.buttonResend.setOnClickListener(new RegisterReceiveCodeListener(this));
        activity.buttonSubmit.setOnClickListener(new RegisterSubmitListener(this));
        activity.buttonGetCode.setOnClickListener(new RegisterSendCodeListener(this));
        // The logo must be bound here because resetLogo sets its background directly.
        activity.imageLogo = (ImageView) activity.findViewById(R.id.logo);
        // The countdown starts as soon as views are bound. Its callbacks touch buttonCountdown,
        // buttonGetCode and layoutNoCode, so those must be assigned before this call.
        activity.startCountdown();
        // The hint is wrapped in a SpannableString so part of it can get its own text size.
        String text = activity.getString(R.string.confirm_hint_text);
        SpannableString span = new SpannableString(text);
        // Everything after the first five characters of the hint is drawn smaller
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int)DensityUtil.scale(10.0f, activity));
        // setSpan needs index 5 to lie within the text, so confirm_hint_text must be at least five
        // characters long. For an eleven-character hint, characters 5 through 10 are resized.
        span.setSpan(sizeSpan, 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.editPassword.setHint(span);
        // Submit starts disabled. Only setSubmitEnabled, driven by the presenter, turns it on.
        activity.buttonSubmit.setEnabled(false);

        // Each watcher calls presenter.updateButton on every edit, so the submit state is
        // recomputed as the user types.
        activity.editPhone.addTextChangedListener(new RegisterPhoneWatcher(this));
        activity.editPassword.addTextChangedListener(new RegisterPasswordWatcher(this));
        activity.editConfirm.addTextChangedListener(new RegisterConfirmPasswordWatcher(this));

        // Tapping the clear row empties the phone field. RegisterPhoneWatcher then hides the row
        // again.
        activity.layoutClearPhone.setOnClickListener(new RegisterClearPhoneListener(this));
        // passwordShown, the masked password and the unchecked box start in step.
        // RegisterTogglePasswordListener flips all three together, so they must not start out of
        // step.
        activity.passwordShown = false;
        activity.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        activity.checkShowPassword.setChecked(false);
        activity.layoutShowPassword.setOnClickListener(new RegisterTogglePasswordListener(this));
    }

    @Override
    public void showBindDialog(Refreshable callback, String phone) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // The dialog is shown before its title, message and buttons are filled in.
        dialog.show();
        dialog.setTitleText(activity.getString(R.string.info_common));
        String messageStart = activity.getString(R.string.confirm_message_start);
        // The message is the plain concatenation of the prefix string and the given phone, with no
        // separator added.
        dialog.setMessageText(messageStart + phone);
        // Cancel gets a null listener, so only OK runs callback.refresh.
        dialog.setButtons(activity.getString(R.string.ok), new RegisterDialogConfirmListener(this, callback), 
                          activity.getString(R.string.cancel), null);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        activity.buttonSubmit.setEnabled(enabled);
    }

    @Override
    public void resetLogo() {
        activity.imageLogo.setBackgroundResource(R.drawable.logo);
    }

    @Override
    public String getPassword() {
        // Returns the raw field text, including any spaces the user typed.
        return activity.editPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return activity.editConfirm.getText().toString();
    }

    @Override
    public String getPhone() {
        // No country prefix here. navigateHome adds it only for the value it passes on.
        return activity.editPhone.getText().toString();
    }

    @Override
    public String getCaptcha() {
        // The code is read from editCode, which showCaptchaError also highlights.
        return activity.editCode.getText().toString();
    }

    @Override
    public void showPhoneRegistered() {
        CustomToast.makeText(activity, R.string.phone_registered, Toast.LENGTH_SHORT).show();
        // The phone row is highlighted along with the toast. The next edit clears it through
        // resetFocusState in the watchers.
        activity.setFocusBackground(activity.layoutPhone, true);
    }

    @Override
    public void showPasswordError() {
        CustomToast.makeText(activity, R.string.password_empty_message, Toast.LENGTH_SHORT).show();
        // Both password errors highlight layoutCode rather than the password row.
        activity.setFocusBackground(activity.layoutCode, true);
    }

    @Override
    public void showPasswordMismatch() {
        CustomToast.makeText(activity, R.string.password_mismatch_message, Toast.LENGTH_SHORT).show();
        activity.setFocusBackground(activity.layoutCode, true);
    }

    @Override
    public void showCaptchaError() {
        CustomToast.makeText(activity, R.string.code_empty_message, Toast.LENGTH_SHORT).show();
        activity.setFocusBackgroundDark(activity.editCode, true);
    }

    @Override
    public void showPhoneError() {
        CustomToast.makeText(activity, R.string.phone_invalid_message, Toast.LENGTH_SHORT).show();
        activity.setFocusBackground(activity.layoutPhone, true);
    }

    @Override
    public void restartCountdown() {
        // Delegates entirely to the activity, which owns the countdown timer.
        activity.restartCountdown();
    }

    @Override
    public void navigateHome() {
        // Four extras carry the form values to RegisterCompleteInfoActivity. Their keys must match
        // what that activity reads back.
        Intent intent = new Intent();
        intent.putExtra("key_password", getPassword());
        intent.putExtra("key_confirm_password", getConfirmPassword());
        intent.putExtra("key_captcha", getCaptcha());
        // Only the phone is changed on the way out: PhoneFormatter.addChinaPrefix is applied to
        // the typed number.
        intent.putExtra("key_phone_no", PhoneFormatter.addChinaPrefix(getPhone()));
        intent.setClass(activity, RegisterCompleteInfoActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity removes this form from the back stack, so Back from the
        // next screen does not return here.
        activity.finish();
    }

    @Override
    public void close() {
        // Unlike navigateHome, this closes the screen without starting another activity.
        activity.finish();
    }

    @Override
    public void hideProgress() {
        // The field is cleared after dismissal so that showProgress builds a fresh dialog. A second
        // call does nothing.
        if (activity.loadingDialog != null) {
            DialogHelper.dismiss(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showProgress() {
        // Same lazy pattern as above. The dialog is created once and reused until hideProgress
        // sets the field to null.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.create(activity);
        }

        // Skipping show while already showing lets the presenter call this repeatedly.
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }
}
