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
import com.peldetra.application.Presentation.Interaction.LoginPresenter;
import com.peldetra.application.Presentation.view.LoginView;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.CountdownTimer;

public class RegisterActivity extends BaseActivity {

    ImageButton buttonBack;
    ImageView imageLogo;
    LinearLayout layoutPhone;
    LinearLayout layoutCode;
    LinearLayout layoutConfirm;
    LinearLayout layoutPassword;
    CheckBox checkAgree;
    Button buttonNext;
    ImageButton buttonClear;
    LinearLayout layoutPhoneHint;
    LinearLayout layoutCodeHint;
    Button buttonGetCode;
    EditText editPhone;
    EditText editPassword;
    EditText editConfirm;
    EditText editCode;

    ButtonBar titleBar;

    boolean agreed;

    LoadingDialog loadingDialog;
    CountdownTimer countdownTimer;


    private LoginView listener = new RegisterActivityView(this);
    LoginPresenter presenter;

    void setFocusBackground(View paramView, boolean paramBoolean) {
        if (paramBoolean) {
            paramView.setBackgroundResource(2130837746);
            return;
        }
        paramView.setBackgroundResource(2130837744);
    }

    final void setFocusBackgroundDark(View paramView, boolean paramBoolean) {
        if (paramBoolean) {
            paramView.setBackgroundResource(2131427385);
            return;
        }
        paramView.setBackgroundResource(2131427468);
    }

    private void initPresenter() {
        presenter = new LoginPresenter(listener, this);
        presenter.onCreate();
    }

    /**
     * Despite its name this calls startCountup on the current timer, so the timer must already
     * exist.
     */
    final void stopCountdown() {
        countdownTimer.startCountup();
    }

    /**
     * Called from onDestroy; countdownTimer is assigned in startCountdown, which initView runs
     * from onCreate, so it is set even if no code was ever requested.
     */
    private void cancelCountdown() {
        CountdownTimer downTimer = this.countdownTimer;
        downTimer.stop();
    }

    /**
     * Each call replaces the stored timer with a fresh 59-step one and starts it; the previous
     * timer is not stopped here.
     */
    final void startCountdown() {
        CountdownTimer downTimer = new CountdownTimer(59, new RegisterCodeCountdownListener(this));
        countdownTimer = downTimer;
        downTimer.startCountdown();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
    }

    void resetFocusState() {
        setFocusBackground(layoutPhoneHint, false);
        setFocusBackground(layoutCodeHint, false);
        setFocusBackgroundDark(editPassword, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968586, 2130968587);
        setContentView(2130903108);

        // The presenter must exist before onStart, which calls presenter.start.
        this.initPresenter();

    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down so its listener stops calling
        // back into this activity.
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
        this.presenter.updateButton();
    }

}
