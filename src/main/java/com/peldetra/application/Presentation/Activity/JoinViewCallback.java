/*
 * Implements JoinView for JoinActivity, so the presenter and the activity drive the join screen
 * through one object. bindViews builds the toolbar, stores the looked-up views in the activity's
 * fields and attaches click handlers, so it must run before anything reads those fields. The
 * loading dialog lives in activity.loadingDialog: showLoading creates it on demand, and
 * hideLoading dismisses it and drops it. onAuthStarted, onAuthorized and dismissLoading map onto
 * that pair. The two navigate methods replace the join screen with registration or login.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.view.JoinView;
import com.peldetra.application.util.ButtonBarBuilder;

class JoinViewCallback implements JoinView {
    final JoinActivity activity;

    JoinViewCallback(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void bindViews() {
        ButtonBarBuilder stateBuilder = new ButtonBarBuilder();
        // Four dimension resources set the left button's padding, each rounded to whole pixels by
        // getDimensionPixelOffset. The built helper becomes the activity's toolbar.
        stateBuilder.setActivity(activity)
                .setLeftPadding(activity.getResources().getDimensionPixelOffset(2131165335),
                        activity.getResources().getDimensionPixelOffset
                                (2131165337),
                        activity.getResources().getDimensionPixelOffset(2131165336),
                        activity.getResources().getDimensionPixelOffset
                                (2131165334))
                .setLeftType("type_image_button")
                .setLeftImageRes(2130837710)
                .setLeftListener(new JoinBackListener(this));
        activity.toolbarHelper = stateBuilder.build();
        activity.wechatButton = (Button) activity.findViewById(R.id.wechat_register_button);
        activity
                .phoneButton = (Button) activity.findViewById(R.id.phone_register_button);
        activity.logoView = (ImageView) activity.findViewById(R.id.join_logo_view);
        activity.backButton = (ImageButton) activity.findViewById(R.id.register_back_button);
        activity
                .hintView = (TextView) activity.findViewById(R.id
                .wechat_register_hint);
        // The activity itself is the listener for the register button, the phone button and one
        // more view found by raw id, so one onClick in the activity receives clicks from all
        // three.
        activity.wechatButton.setOnClickListener(activity);
        // Underlines the phone button's text; anti-aliasing smooths the underlined glyphs.
        activity.phoneButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        activity.phoneButton.getPaint().setAntiAlias(true);
        activity.phoneButton.setOnClickListener(activity);
        // This layout back button and the toolbar's left button both just finish the activity.
        activity.backButton.setOnClickListener(new JoinBackButtonListener(this));
        activity.hintView.setOnClickListener(new JoinPolicyListener(this));
        activity.findViewById(2131493040).setOnClickListener(activity);
    }

    @Override
    public void showHint() {

    }

    /**
     * Starts RegisterActivity, then finishes this screen so going back from registration skips the
     * join screen.
     */
    void navigateToRegister() {
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    void navigateToLogin() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void hideLoading() {
        // The null check makes repeated calls harmless. Clearing the field makes the next
        // showLoading build a fresh dialog.
        if (activity.loadingDialog != null) {
            DialogHelper.dismissDialog(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Reuses an existing dialog and shows it only when it is not already visible, so repeated
        // calls never stack dialogs.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
        }
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onAuthorized() {
        // The request is only handed to WeChat here; its code comes back later as key_wx_code.
        hideLoading();
    }

    @Override
    public void onAuthStarted() {
        showLoading();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }
}
