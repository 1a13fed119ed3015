/*
 * Adapts a RegisterCompleteInfoActivity to the CompleteInfoView contract, so the presenter can
 * read the profile form, show errors, toggle the save button and control a loading dialog.
 * bindViews must run before any other method, because every other member goes through widgets it
 * assigns to the activity. User input flows from the listeners and watchers attached there to
 * activity.presenter, which calls back into this class. The nickname, gender, email and avatar
 * values come from widgets or the picked path. The password, confirmation, mobile and captcha
 * getters instead return fields the activity holds.
 */
package com.peldetra.application.Presentation.Activity;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;
import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.Framework.popup.PhotoPickerPopup;
import com.peldetra.application.Presentation.view.CompleteInfoView;
import com.peldetra.application.util.ButtonBarBuilder;

/**
 * Keeps no state of its own. All widget references and values live on the shared activity, which
 * each listener class also reaches through this object's activity field.
 */
class CompleteInfoActivityView implements CompleteInfoView {
    final RegisterCompleteInfoActivity activity;

    CompleteInfoActivityView(RegisterCompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews() {
        // Only the activity is given to the builder, so the title bar is built with the builder's
        // defaults for everything else.
        ButtonBarBuilder buttonBarBuilder = new ButtonBarBuilder();
        buttonBarBuilder.setActivity(activity);
        activity.titleBar = buttonBarBuilder.build();
        activity.editNickname = (EditText) activity.findViewById(R.id.nickname_edit);
        activity.radioGender = (RadioGroup) activity.findViewById(R.id.radio_gender);
        activity.editAddress = (EditText) activity.findViewById(R.id.address_edit);
        activity.imageAvatar = (ImageView) activity.findViewById(R.id.portrait_image);
        activity.buttonSave = (ImageButton) activity.findViewById(R.id.save_button);
        activity.imageLogo = (ImageView) activity.findViewById(R.id.logo);
        activity.layoutAddress = (LinearLayout) activity.findViewById(R.id.layout_address);
        activity.layoutGender = (LinearLayout) activity.findViewById(R.id.layout_gender);
        activity.layoutClearNickname = (LinearLayout) activity.findViewById(R.id.layout_birthday);
        activity.layoutClearAddress = (LinearLayout) activity.findViewById(R.id.layout_name);
        // One popup is created here and reused. Each avatar click calls show on this same instance
        // with a new callback.
        activity.imageResultHandler = new PhotoPickerPopup(activity);
        activity.imageResultHandler.createPopup();

        activity.radioGender.setOnCheckedChangeListener(new CompleteInfoGenderListener(this));
        activity.imageAvatar.setOnClickListener(new CompleteInfoAvatarClickListener(this));
        activity.buttonSave.setOnClickListener(new CompleteInfoSubmitListener(this));
        // Save starts disabled and is turned on through setSubmitEnabled or enableSubmit. The
        // presenter decides this on each updateSubmitState call from the watchers and listeners
        // below.
        activity.buttonSave.setEnabled(false);
        // Each clear row shows while its field has text, and a click on it clears that field.
        activity.editAddress.addTextChangedListener(new CompleteInfoAddressWatcher(this));
        activity.editNickname.addTextChangedListener(new CompleteInfoNicknameWatcher(this));
        activity.layoutClearNickname.setOnClickListener(new CompleteInfoClearNicknameListener(this));
        activity.layoutClearAddress.setOnClickListener(new CompleteInfoClearAddressListener(this));
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        activity.imageAvatar.setImageBitmap(bitmap);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        activity.buttonSave.setEnabled(enabled);
    }

    @Override
    public void resetLogo() {
        activity.imageLogo.setBackgroundResource(R.drawable.logo);
    }

    @Override
    public String getNickname() {
        return activity.editNickname.getText().toString();
    }

    @Override
    public String getGender() {
        String gender = null;
        // With nothing checked, getCheckedRadioButtonId returns -1, which matches neither branch,
        // so the result stays null. Only the two ids tested below produce a string.
        int selectedGender = activity.radioGender.getCheckedRadioButtonId();
        if (selectedGender != R.id.male_radio) {
            if (selectedGender == R.id.unknown_radio) {
                gender = "female";
            }
        } else {
            gender = "male";
        }

        return gender;
    }

    @Override
    public String getPassword() {
        // Read from an activity field, not from any widget bound above.
        return activity.password;
    }

    @Override
    public String getConfirmPassword() {
        return activity.confirmPassword;
    }

    @Override
    public String getMobile() {
        return activity.phoneNo;
    }

    @Override
    public void showNicknameError() {
        CustomToast.makeText(activity, R.string.nickname_empty_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenderError() {
        CustomToast.makeText(activity, R.string.gender_empty_message, Toast.LENGTH_SHORT).show();
        // The toast alone does not point at the field, so layoutGender is highlighted as well. The
        // next edit or clearErrors removes the highlight through resetFocusState.
        activity.setFocusBackground(activity.layoutGender, true);
    }

    @Override
    public void showEmailError() {
        CustomToast.makeText(activity, R.string.region_empty_message, Toast.LENGTH_SHORT).show();
        // layoutAddress wraps the field that getEmail reads, so that row is the one highlighted.
        activity.setFocusBackground(activity.layoutAddress, true);
    }

    @Override
    public void showCaptchaError() {
        CustomToast.makeText(activity, R.string.portrait_error, Toast.LENGTH_SHORT).show();
        // The avatar image gets the dark variant of the focus background rather than a row layout.
        activity.setFocusBackgroundDark(activity.imageAvatar, true);
    }

    @Override
    public String getEmail() {
        // The address field's text is what the presenter receives as the email value.
        return activity.editAddress.getText().toString();
    }

    @Override
    public String getAvatarUrl() {
        // Set by CompleteInfoAvatarCallback.onPathPicked. A bitmap delivered through
        // onBitmapPicked does not change it.
        return activity.avatarPath;
    }

    @Override
    public String getCaptcha() {
        return activity.captcha;
    }

    @Override
    public void enableSubmit() {
        // Same effect as setSubmitEnabled(true), kept as a separate entry point for the presenter.
        setSubmitEnabled(true);
    }

    @Override
    public void clearErrors() {
        activity.resetFocusState();
    }

    @Override
    public void hideLoading() {
        // The field is set to null after dismissal so that showLoading creates a new dialog next
        // time. Repeated calls do nothing.
        if (activity.loadingDialog != null) {
            DialogHelper.dismiss(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and kept in the activity field until
        // hideLoading clears it.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.create(activity);
        }

        // The isShowing check makes repeated showLoading calls harmless while the dialog is
        // already up.
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void navigateHome() {
        // Finishing returns to whatever screen lies below in the back stack. No result or intent
        // is sent.
        activity.finish();
    }
}
