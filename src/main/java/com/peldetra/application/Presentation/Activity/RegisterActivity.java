/*
 * Handles phone-number registration and hands the screen logic to PhoneRegisterPresenter, which
 * receives RegisterActivityView as its view callback. onCreate sets the layout and then creates
 * the presenter and calls its onCreate, and every onStart asks it to update the button.
 * startCountdown creates a CountdownTimer with the value 59 and a RegisterCodeCountdownListener.
 * restartCountdown and the onDestroy cleanup act on that stored timer. The two focus helpers
 * switch a view's background between a selected and an unselected resource.
 */
package com.peldetra.application.Presentation.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Interaction.PhoneRegisterPresenter;
import com.peldetra.application.Presentation.view.PhoneRegisterView;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.CountdownTimer;

public class RegisterActivity extends BaseActivity {

    ImageButton buttonSubmit;
    ImageView imageLogo;
    LinearLayout layoutClearPhone;
    LinearLayout layoutNoCode;
    LinearLayout layoutConfirm;
    LinearLayout layoutShowPassword;
    CheckBox checkShowPassword;
    Button buttonCountdown;
    ImageButton buttonResend;
    LinearLayout layoutPhone;
    LinearLayout layoutCode;
    Button buttonGetCode;
    EditText editPhone;
    EditText editCode;
    EditText editPassword;
    EditText editConfirm;

    ButtonBar titleBar;

    boolean passwordShown;

    LoadingDialog loadingDialog;
    CountdownTimer countdownTimer;


    /**
     * Built when the field is initialised and wraps this activity, so it already exists when
     * initPresenter passes it to the presenter.
     */
    private PhoneRegisterView listener = new RegisterActivityView(this);
    PhoneRegisterPresenter presenter;

    /**
     * true applies the first resource and returns early; false applies the second.
     */
    void setFocusBackground(View view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(2130837746);
            return;
        }
        view.setBackgroundResource(2130837744);
    }

    /**
     * Same pattern as setFocusBackground, with a different pair of resources.
     */
    final void setFocusBackgroundDark(View view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(2131427385);
            return;
        }
        view.setBackgroundResource(2131427468);
    }

    private void initPresenter() {
        presenter = new PhoneRegisterPresenter(listener, this);
        presenter.onCreate();
    }

    /**
     * Calls startCountup on the current timer, so the timer must already exist.
     */
    final void restartCountdown() {
        countdownTimer.startCountup();
    }

    /**
     * Called from onDestroy; countdownTimer is assigned in startCountdown, which initView runs
     * from onCreate, so it is set even if no code was ever requested.
     */
    private void cancelCountdown() {
        countdownTimer.stop();
    }

    final void startCountdown() {
        // Each call replaces the field, so restartCountdown and cancelCountdown act only on the
        // newest timer.
        CountdownTimer downTimer = new CountdownTimer(59, new RegisterCodeCountdownListener(this));
        countdownTimer = downTimer;
        downTimer.startCountdown();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
    }

    /**
     * Puts the phone row, the code row and the code field back to their unselected backgrounds.
     */
    void resetFocusState() {
        setFocusBackground(layoutPhone, false);
        setFocusBackground(layoutCode, false);
        setFocusBackgroundDark(editCode, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968586, 2130968587);
        setContentView(2130903108);

        // Called after setContentView, so the layout is in place before the presenter's onCreate
        // runs.
        this.initPresenter();

    }

    @Override
    protected void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the button state is recomputed each time the screen becomes
        // visible again.
        this.presenter.updateButton();
    }

}
