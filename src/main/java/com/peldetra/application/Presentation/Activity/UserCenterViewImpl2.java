package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.view.TextInputView;

/**
 * Binds the user center screen's text inputs, tab buttons and bottom panels, and implements the
 * view callbacks the presenter calls.
 */
class UserCenterViewImpl2 implements TextInputView {
    final UserCenterActivity activity;

    /**
     * All views must be looked up here before any listener is attached or any setter below is
     * called. Otherwise the activity fields are still null.
     */
    @Override
    public void initViews() {
        activity.editKeyword = (EditText) activity.findViewById(R.id.edit_keyword);
        activity.editTitle = (EditText) activity.findViewById(R.id.edit_title);
        activity.groupWorks = (ViewGroup) activity.findViewById(R.id.group_button_works);
        activity.groupLikes = (ViewGroup) activity.findViewById(R.id.group_button_likes);
        activity.groupInfo = (ViewGroup) activity.findViewById(R.id.group_button_info);
        activity.groupSettings = (ViewGroup) activity.findViewById(R.id.group_button_settings);

        activity.layoutBottomLeft = (LinearLayout) activity.findViewById(R.id.layout_bottom_left);
        activity.layoutBottomRight = (LinearLayout) activity.findViewById(R.id.layout_bottom_right);

        // The watchers are attached after the lookups above, because they need the edit fields to
        // exist.
        activity.editTitle.addTextChangedListener(new TitleTextWatcher(this));
        activity.editKeyword.addTextChangedListener(new KeywordTextWatcher(this));
        // The listener class names do not follow the button order. Settings uses First, works
        // Second, info Third and likes Fourth.
        activity.groupSettings.setOnClickListener(new UserCenterFirstClickListener(this));
        activity.groupWorks.setOnClickListener(new UserCenterSecondClickListener(this));
        activity.groupInfo.setOnClickListener(new UserCenterThirdClickListener(this));
        activity.groupLikes.setOnClickListener(new UserCenterFourthClickListener(this));
    }

    @Override
    public void setEmail(String keyword) {
        activity.editKeyword.setText(keyword);
    }

    @Override
    public void updateProfileView() {
        activity.isPageLoaded = true;
    }

    @Override
    public void setNickname(String name) {
        activity.textName.setText(name);
    }

    @Override
    public void openUserGuide() {
        Intent intent = new Intent();
        intent.setClass(activity, UserGuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setDisplayName(String title) {
        activity.editTitle.setText(title);
    }

    @Override
    public void onLogout() {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        // CLEAR_TOP reuses an existing home activity and finishes any activities stacked above it,
        // instead of adding a new home activity on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

    }

    @Override
    public void openAboutUs() {
        Intent intent = new Intent();
        intent.setClass(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getAccount() {
        return activity.editTitle.getText().toString();
    }

    @Override
    public String getPassword() {
        return activity.editKeyword.getText().toString();
    }

    @Override
    public void showSubmitSuccess() {
        // The last argument, 0, is passed straight to CustomToast as its duration value.
        CustomToast.makeText(activity, R.string.info_submit_success, Toast.LENGTH_SHORT)
                .show();
        // On success the right bottom panel is updated, while a failure updates the left one.
        activity.setFocusBackground(activity.layoutBottomRight, true);

    }

    @Override
    public void showInvalidAccount() {
        CustomToast.makeText(activity, R.string.info_submit_fail, Toast.LENGTH_SHORT)
                .show();
        activity.setFocusBackground(activity.layoutBottomLeft, true);
    }

    /**
     * This can be called more than once. After the dialog is dismissed the field is set to null,
     * so the next showLoading builds a new dialog.
     */
    @Override
    public void hideLoading() {
        if (activity.loadingDialog != null) {
            DialogHelper.dismiss(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    /**
     * The dialog is created only when needed and reused after that. The isShowing check stops a
     * second show call while it is already on screen.
     */
    @Override
    public void showLoading() {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
        }

        if (!activity.loadingDialog.isShowing())
            activity.loadingDialog.show();
    }

    @Override
    public void showInvalidPassword() {
        Toast.makeText(activity, activity.getString(R.string.submit_keyword_failure), Toast.LENGTH_SHORT).show();
    }

    UserCenterViewImpl2(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }
}
