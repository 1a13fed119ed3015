/*
 * Tab-view side of the user center. initViews finds the two edit fields, four tab groups and two
 * bottom layouts on the activity and attaches text watchers and click listeners, so it must run
 * before the other methods use those views. Tab taps go to the activity's tab presenter, which
 * calls back here to fill or read the edit fields, report a submit result with a toast and a
 * highlighted bottom layout, show or dismiss one shared loading dialog, or open another screen.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.view.UserCenterTabView;

class UserCenterTabViewImpl implements UserCenterTabView {
    final UserCenterActivity activity;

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

        activity.editTitle.addTextChangedListener(new TitleTextWatcher(this));
        activity.editKeyword.addTextChangedListener(new KeywordTextWatcher(this));
        activity.groupSettings.setOnClickListener(new UserCenterSettingsClickListener(this));
        activity.groupWorks.setOnClickListener(new UserCenterWorksClickListener(this));
        activity.groupInfo.setOnClickListener(new UserCenterInfoClickListener(this));
        activity.groupLikes.setOnClickListener(new UserCenterLikesClickListener(this));
    }

    @Override
    public void setEmail(String keyword) {
        // Writes into the keyword field, the same field getEmail reads back.
        activity.editKeyword.setText(keyword);
    }

    @Override
    public void updateProfileView() {
        // Only marks the page as loaded; no view is changed here.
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
        // If a HomeActivity is already in the task, the activities above it are closed instead of
        // a new one being stacked on top.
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
    public String getNickname() {
        // Reads the title edit field, the one setDisplayName fills, not the textName view that
        // setNickname writes.
        return activity.editTitle.getText().toString();
    }

    @Override
    public String getEmail() {
        return activity.editKeyword.getText().toString();
    }

    @Override
    public void showSubmitSuccess() {
        CustomToast.makeText(activity, R.string.info_submit_success, Toast.LENGTH_SHORT)
                .show();
        // Success highlights the right bottom layout, while showInvalidNickname highlights the
        // left one.
        activity.setFocusBackground(activity.layoutBottomRight, true);

    }

    @Override
    public void showInvalidNickname() {
        CustomToast.makeText(activity, R.string.info_submit_fail, Toast.LENGTH_SHORT)
                .show();
        activity.setFocusBackground(activity.layoutBottomLeft, true);
    }

    @Override
    public void hideLoading() {
        if (activity.loadingDialog != null) {
            DialogHelper.dismiss(activity.loadingDialog);
            // Clearing the field makes the next showLoading create a new dialog.
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused; the isShowing check keeps repeated
        // calls from showing it twice.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
        }

        if (!activity.loadingDialog.isShowing())
            activity.loadingDialog.show();
    }

    @Override
    public void showInvalidEmail() {
        // Uses the platform Toast with a looked-up string, unlike the CustomToast used for the
        // submit messages.
        Toast.makeText(activity, activity.getString(R.string.submit_keyword_failure), Toast.LENGTH_SHORT).show();
    }

    UserCenterTabViewImpl(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }
}
