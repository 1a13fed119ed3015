/*
 * Second registration step, where the user completes a profile. onCreate sets the layout, copies
 * the phone number, password, confirmation and captcha from the intent extras into fields, and
 * then creates RegisterPresenter with CompleteInfoActivityView and binds the views. Each onStart
 * asks the presenter to update the submit state. Picker results marked RESULT_OK go to the
 * PhotoPickerPopup stored in imageResultHandler.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Framework.popup.PhotoPickerPopup;
import com.peldetra.application.Presentation.Interaction.RegisterPresenter;
import com.peldetra.application.Presentation.view.CompleteInfoView;
import com.peldetra.application.util.ButtonBar;

public class RegisterCompleteInfoActivity extends BaseActivity {


    ImageButton buttonSave;
    ImageView imageLogo;
    ImageView imageAvatar;
    EditText editNickname;
    EditText editAddress;
    RadioGroup radioGender;
    LinearLayout layoutClearAddress;
    LinearLayout layoutAddress;
    LinearLayout layoutGender;
    LinearLayout layoutClearNickname;


    /**
     * Filled by readIntentExtras. Each field is null when the starting intent lacks its key.
     */
    String phoneNo;
    String password;
    String confirmPassword;
    String captcha;
    String avatarPath;
    PhotoPickerPopup imageResultHandler;

    ButtonBar titleBar;

    LoadingDialog loadingDialog;

    private CompleteInfoView listener = new CompleteInfoActivityView(this);
    RegisterPresenter presenter;

    /**
     * true sets the first resource and returns; false sets the second.
     */
    void setFocusBackground(View view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(2130837746);
            return;
        }
        view.setBackgroundResource(2130837744);
    }

    /**
     * Same pattern as setFocusBackground, with its own pair of resources.
     */
    final void setFocusBackgroundDark(View view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(2130837753);
            return;
        }
        view.setBackgroundResource(2130837752);
    }

    private void initPresenter() {
        presenter = new RegisterPresenter(listener);
        presenter.bindViews();
    }


    void readIntentExtras(Intent intent) {
        // With a null intent all four fields keep their current values, which are null on a fresh
        // activity.
        if (intent != null) {
            phoneNo = intent.getStringExtra("key_phone_no");
            password = intent.getStringExtra("key_password");
            confirmPassword = intent.getStringExtra("key_confirm_password");
            captcha = intent.getStringExtra("key_captcha");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same pair of animation resources that onCreate uses on entry.
        overridePendingTransition(2130968586, 2130968587);
    }

    /**
     * Returns the gender row, the address row and the avatar to their unselected backgrounds.
     */
    void resetFocusState() {
        setFocusBackground(layoutGender, false);
        setFocusBackground(layoutAddress, false);
        setFocusBackgroundDark(imageAvatar, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed on; cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            // imageResultHandler is dereferenced here, so it must be assigned before any
            // successful result comes back.
            imageResultHandler.handleActivityResult(requestCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(2130968586, 2130968587);
        setContentView(2130903107);

        // The extras are read before the presenter is created, so the fields are already filled
        // when it binds the views.
        this.readIntentExtras(getIntent());
        this.initPresenter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the submit state is refreshed whenever the screen becomes
        // visible.
        this.presenter.updateSubmitState();
    }

}
