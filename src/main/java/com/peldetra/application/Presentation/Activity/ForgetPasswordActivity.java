/*
 * Drives the password-reset screen. onCreate builds a ForgetPasswordPresenter around the
 * ForgetPasswordViewImpl callback and has it initialise the views. onStart asks the presenter to
 * update the submit state each time the screen is shown. setRowBackground and setRowHighlight each
 * switch a view between two background resources by a selected flag, and resetRows puts the phone
 * row, code row and code input back to unselected. initTimer creates a CountdownTimer with 59 and
 * a CountdownListener, and onDestroy stops it before teardown.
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
import com.peldetra.application.Presentation.Interaction.ForgetPasswordPresenter;
import com.peldetra.application.Presentation.view.ForgetPasswordView;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.CountdownTimer;

public class ForgetPasswordActivity extends BaseActivity {

    ForgetPasswordPresenter presenter;
    LoadingDialog loadingDialog;
    LinearLayout noCodeLayout;
    ButtonBar toolbarHelper;

    LinearLayout phoneRow;
    LinearLayout codeRow;
    LinearLayout clearRow;
    LinearLayout passwordToggleRow;

    ImageView visibilityIcon;
    ImageButton resetButton;
    Button sendCodeButton;
    Button getCodeButton;
    CheckBox showPasswordBox;

    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;

    boolean isPasswordShown;

    CountdownTimer countdown;

    private ForgetPasswordView listener = new ForgetPasswordViewImpl(this);

    /**
     * Uses one pair of background resources: the first when selected, the second otherwise.
     */
    void setRowBackground(View row, boolean isSelected){
        if (isSelected) {
            row.setBackgroundResource(2130837746);
        } else {
            row.setBackgroundResource(2130837744);
        }
    }

    /**
     * Uses a different resource pair from setRowBackground, so a view passed here gets another
     * look for the same flag.
     */
    final void setRowHighlight(View row, boolean isSelected){
        if (isSelected) {
            row.setBackgroundResource(2131427385);
        } else {
            row.setBackgroundResource(2131427468);
        }
    }

    private void initPresenter() {
        presenter = new ForgetPasswordPresenter(listener);
        presenter.initViews();
    }

    final void startTimer(){
        countdown.startCountup();
    }

    private void stopTimer(){
        countdown.stop();
    }

    final void  initTimer(){
        // The timer is built with 59 and a CountdownListener that holds this activity. Counting
        // starts at once.
        countdown = new CountdownTimer(59, new CountdownListener(this));
        countdown.startCountdown();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
    }

    /**
     * The code input goes through setRowHighlight and not setRowBackground, so it returns to that
     * method's unselected resource.
     */
    void resetRows(){
        setRowBackground(phoneRow, false);
        setRowBackground(codeRow, false);
        setRowHighlight(codeInput, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968586, 2130968587);
        setContentView(2130903078);

        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before super.onDestroy, so the CountdownListener holding this activity
        // is halted before teardown.
        stopTimer();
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
        presenter.updateSubmitState();
    }

}
