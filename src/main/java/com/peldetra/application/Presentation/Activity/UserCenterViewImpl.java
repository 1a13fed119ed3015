/*
 * Carries out the user center view calls on UserCenterActivity's fields, while small listener and
 * target classes reach back to the same activity through their owner field. bindViews looks up the
 * views, builds the title bar and creates the photo picker popup. Most of the other methods read
 * fields it assigns, so it has to run before them. showProfileMode and showProgressMode resize the
 * header rows and set up the ViewPager with a page count. animateSwitch swaps the two header
 * groups with paired show and hide animators, and Glide loads the avatar and header photo
 * asynchronously.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.Framework.popup.PhotoPickerPopup;
import com.peldetra.application.Presentation.view.UserCenterView;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBarBuilder;

/**
 * View side of the user center, in two modes. Profile mode uses the expanded header, shows the
 * edit icon and the avatar picker, and has 3 pages. Progress mode uses the shrunk header, shows
 * the follow toggle button, and has 2 pages. All fields belong to UserCenterActivity.
 */
class UserCenterViewImpl implements UserCenterView {

    final UserCenterActivity activity;

    UserCenterViewImpl(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideUploadProgress() {
        // Nulling the field after dismissing means the next showUploadProgress builds a new dialog
        // instead of reusing the dismissed one.
        if (activity.loadingDialog != null) {
            DialogHelper.dismiss(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void showUploadProgress() {
        // Lazy creation plus the isShowing check means repeated calls show one dialog. Only
        // hideUploadProgress releases it.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
        }

        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void toggleEditMode(boolean enable) {
        // Each call gets a new animator from the activity and starts it at once, with its listener
        // attached first.
        if (enable) {
            Animator animator = activity.createRotateInAnimator();
            animator.addListener(new HideContentAnimatorListener(this));
            animator.start();
        } else {
            Animator animator = activity.createRotateOutAnimator();
            animator.addListener(new ShowContentAnimatorListener(this));
            animator.start();
        }
    }

    @Override
    public void showFollowingsNum(int value) {
        // The count is a format argument to fmt_following, so the wording comes from the string
        // resource and only the number changes.
        activity.buttonFollow.setText(activity.getString(R.string.fmt_following, value));
    }

    @Override
    public void showFollowersNum(int value) {
        activity.buttonFollowers.setText(activity.getString(R.string.fmt_followers, value));
    }

    @Override
    public void clearFollowingsNum() {
        // Clearing writes the formatted string with 0 rather than empty text, so the label keeps
        // its wording.
        showFollowingsNum(0);
    }

    @Override
    public void showNickname(String name) {
        activity.textName.setText(name);
    }

    /**
     * Header, container and divider share one height, which is stored in topLayoutHeight for later
     * scroll math; the tabs and actions rows share the tab height.
     */
    @Override
    public void showProfileMode() {
        activity.titleBar.getRightButton().setVisibility(View.VISIBLE);
        // In profile mode, a tap on the avatar goes to AvatarClickListener, which opens the photo
        // picker popup. showProgressMode removes this listener.
        activity.imageAvatar.setOnClickListener(new AvatarClickListener(this));

        // The follow toggle is shown only in progress mode.
        activity.buttonFollowToggle.setVisibility(View.GONE);

        activity.topLayoutHeight = activity.getResources().getDimensionPixelSize(R.dimen.top_layout_height_expand);
        int tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.user_middle_tab_height);
        // New LayoutParams replace the old ones outright, so any margins or gravity from the
        // layout file are not kept.
        activity.layoutTop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));
        activity.frameContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));
        activity.viewDivider.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));

        activity.layoutTabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        activity.layoutActions.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));

        // Profile mode asks for 3 pages and progress mode for 2. Both pass isSelf unchanged.
        activity.initViewPager(3, activity.isSelf);
    }

    /**
     * Only the owner's tabs show a drafts count, at tab 1. With no tabs bound yet the update is
     * dropped.
     */
    @Override
    public void showDraftCount(int count) {
        if (activity.isSelf) {
            if (activity.tabLayout != null && activity.tabLayout.getChildCount() > 0) {
                // getTabAt(1) is cast to TextView, so that tab view must be a TextView. With a
                // count of 4, the tab reads fmt_works_list filled with 4.
                TextView textView = (TextView) activity.tabLayout.getTabAt(1);
                textView.setText(activity.getString(R.string.fmt_works_list, count));
            }
        }
    }


    @Override
    public void showAvatarUrl(String url) {
        // The load is skipped while the activity is finishing, so no Glide request starts for a
        // screen that is going away.
        if (!activity.isFinishing()) {
            // A null, empty or blank url, such as a string of spaces that trims to length 0, loads
            // the default avatar resource instead. Both branches show bg_editor while loading and
            // end by setting the avatar and the blurred background.
            if (url != null && url.trim().length() != 0) {
                Glide.with(activity).load(url).asBitmap()
                        .placeholder(R.drawable.bg_editor)
                        .into(new AvatarFallbackTarget(this));
            } else {
                Glide.with(activity).load(R.drawable.default_avatar)
                        .asBitmap()
                        .placeholder(R.drawable.bg_editor)
                        .into(new AvatarLoadTarget(this));
            }
        }
    }

    /**
     * The works count goes on tab 0 and is silently skipped until the tabs exist.
     */
    @Override
    public void showWorksNum(int count) {
        if (activity.tabLayout != null && activity.tabLayout.getChildCount() > 0) {
            // As in showDraftCount, the tab view at this index must be a TextView for the cast.
            TextView textView = (TextView) activity.tabLayout.getTabAt(0);
            textView.setText(activity.getString(R.string.fmt_works, count));
        }
    }

    @Override
    public void clearFollowersNum() {
        showFollowersNum(0);
    }

    @Override
    public void showAvatar(Bitmap bitmap) {
        // Shows a picked bitmap at once, without the animation or blurred background that the
        // Glide targets add.
        activity.imageAvatar.setImageBitmap(bitmap);
    }

    /**
     * The header photo, when the user has one, takes the place of the blurred avatar.
     */
    @Override
    public void showHeaderPhoto(String url) {
        // A null or blank url leaves imageBackground as it is, for example still holding the
        // blurred avatar.
        if (!activity.isFinishing() && url != null && url.trim().length() != 0) {
            Glide.with(activity).load(url).into(activity.imageBackground);
        }
    }

    @Override
    public void clearHeaderPhoto() {
        // Passing null leaves imageBackground empty until a new photo or blurred avatar is set.
        activity.imageBackground.setImageBitmap(null);
    }

    @Override
    public void clearNickname() {
        activity.textName.setText("");
    }

    @Override
    public void clearAvatar() {
        activity.imageAvatar.setImageBitmap(null);
    }

    @Override
    public void animateSwitch(boolean isProfileMode) {
        // The show and hide animators run together, both built with 300, and each hidden group is
        // set GONE by its listener when its animation ends. Profile mode shows groupFollow and
        // hides groupFans. The other branch does the reverse, with ProfileShowAnimListener also
        // setting groupFans VISIBLE when its show ends.
        if (isProfileMode) {
            Animator animator = AnimationUtils.createShowAnimator(activity.groupFollow, 300);
            animator.addListener(new RevealAnimatorListener(this));
            animator.start();

            Animator hideAnimator = AnimationUtils.createHideAnimator(activity.groupFans, 300);
            hideAnimator.addListener(new ProfileHideAnimListener(this));
            hideAnimator.start();
        } else {
            Animator animator = AnimationUtils.createShowAnimator(activity.groupFans, 300);
            animator.addListener(new ProfileShowAnimListener(this));
            animator.start();

            Animator hideAnimator = AnimationUtils.createHideAnimator(activity.groupFollow, 300);
            hideAnimator.addListener(new ProgressHideAnimListener(this));
            hideAnimator.start();
        }
    }

    @Override
    public void openFollowings(int count) {
        // The follow list screen receives the list type, this screen's userId and the caller's
        // count, unchanged.
        Intent intent = new Intent();
        intent.putExtra("key_follow_list_type", "type_follow_list_followings");
        intent.putExtra("key_usercenter_user_id", activity.userId);
        intent.putExtra("key_follow_num", count);
        intent.setClass(activity, FollowListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openFollowers(int count) {
        // The extras are the same as in openFollowings, except for the list type value.
        Intent intent = new Intent();
        intent.putExtra("key_follow_list_type", "type_follow_list_followers");
        intent.putExtra("key_usercenter_user_id", activity.userId);
        intent.putExtra("key_follow_num", count);
        intent.setClass(activity, FollowListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean isMyself() {
        return activity.isSelf;
    }

    @Override
    public void showFollowProgress() {
        // 50 is the in-between value that showProgressMode also sets first. showFollowed sets 100
        // and showUnfollowed sets 0.
        activity.buttonFollowToggle.setProgress(50);
    }

    @Override
    public void showFollowed() {
        activity.buttonFollowToggle.setProgress(100);
    }

    @Override
    public void showUnfollowed() {
        activity.buttonFollowToggle.setProgress(0);
    }

    @Override
    public void showProgressMode() {
        // Progress mode hides the edit button and clears the avatar click listener, so a tap on
        // the avatar no longer opens the picker.
        activity.titleBar.getRightButton().setVisibility(View.GONE);
        activity.imageAvatar.setOnClickListener(null);

        activity.buttonFollowToggle.setVisibility(View.VISIBLE);
        // Indeterminate mode is set before the progress of 50, so the button starts at 50 until
        // the presenter reports 100 or 0.
        activity.buttonFollowToggle.setIndeterminateProgressMode(true);
        activity.buttonFollowToggle.setProgress(50);
        activity.buttonFollowToggle.setOnClickListener(new ProgressButtonClickListener(this));

        // Same sizing steps as showProfileMode, but with the shrink dimensions. topLayoutHeight
        // changes with the mode.
        activity.topLayoutHeight = activity.getResources().getDimensionPixelSize(R.dimen.top_layout_height_shrink);
        int tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.user_middle_tab_shrink_height);
        activity.layoutTop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));
        activity.frameContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));
        activity.viewDivider.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));

        activity.layoutTabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        activity.layoutActions.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));

        activity.initViewPager(2, activity.isSelf);
    }

    @Override
    public void bindViews() {
        activity.groupHeader = (ViewGroup) activity.findViewById(R.id.group_header);
        // The title bar's left button finishes the activity through UserCenterCloseListener. The
        // right button flips edit mode through UserCenterToggleListener.
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.setActivity(activity)
                .setLeftPadding(activity.getResources().getDimensionPixelOffset(R.dimen.user_button_margin_left),
                        activity.getResources().getDimensionPixelOffset(R.dimen.user_button_margin_top),
                        activity.getResources().getDimensionPixelOffset(R.dimen.user_button_margin_right),
                        activity.getResources().getDimensionPixelOffset(R.dimen.user_button_margin_bottom))
                .setLeftType("type_image_button")
                .setLeftImageRes(R.drawable.nav_back_host)
                .setLeftListener(new UserCenterCloseListener(this))
                .setRightPadding(activity.getResources().getDimensionPixelOffset(R.dimen.user_end_button_margin_left),
                        activity.getResources().getDimensionPixelOffset(R.dimen.user_end_button_margin_top),
                        activity.getResources().getDimensionPixelOffset(R.dimen.user_end_button_margin_right),
                        activity.getResources().getDimensionPixelOffset(R.dimen.user_end_button_margin_bottom))
                .setRightType("type_image_button")
                .setRightImageRes(R.drawable.nav_more)
                .setRightListener(new UserCenterToggleListener(this));

        activity.titleBar = builder.build();
        // The right button's scale type and padding are applied after build, on the ImageView that
        // the built bar returns.
        activity.titleBar.getRightButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        activity.titleBar.getRightButton().setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.user_more_padding_left),
                activity.getResources().getDimensionPixelOffset(R.dimen.user_more_padding_top),
                activity.getResources().getDimensionPixelOffset(R.dimen.user_more_padding_right),
                activity.getResources().getDimensionPixelOffset(R.dimen.user_more_padding_bottom));

        // The picker popup is created once here and reused by avatar taps through
        // AvatarClickListener.
        activity.resultHandler = new PhotoPickerPopup(activity);
        activity.resultHandler.createPopup();

        activity.imageAvatar = (ImageView) activity.findViewById(R.id.image_avatar);
        // bg_editor matches the Glide placeholder, so the avatar looks the same before and during
        // the first load.
        activity.imageAvatar.setImageResource(R.drawable.bg_editor);

        activity.layoutTop = (LinearLayout) activity.findViewById(R.id.layout_top);
        activity.frameContainer = (FrameLayout) activity.findViewById(R.id.frame_container);
        activity.viewDivider = activity.findViewById(R.id.inner_divider);
        activity.layoutTabs = (LinearLayout) activity.findViewById(R.id.layout_tabs);
        activity.layoutActions = (LinearLayout) activity.findViewById(R.id.layout_actions);
        activity.textName = (TextView) activity.findViewById(R.id.text_name);
        activity.buttonFollow = (Button) activity.findViewById(R.id.button_follow);
        activity.buttonFollowers = (Button) activity.findViewById(R.id.button_message);

        // groupFollow and groupFans are the two header groups that animateSwitch swaps.
        activity.groupFollow = (ViewGroup) activity.findViewById(R.id.group_reveal);
        activity.groupFans = (ViewGroup) activity.findViewById(R.id.group_profile);

        // UserCenterFollowBtnListener forwards taps on buttonFollow to
        // userPresenter.onFollowButtonClick.
        activity.buttonFollow.setOnClickListener(new UserCenterFollowBtnListener(this));
        activity.buttonFollowers.setOnClickListener(new UserCenterFollowersBtnListener(this));

        activity.buttonFollowToggle = (CircularProgressButton) activity.findViewById(R.id.button_submit_code);
        activity.imageBackground = (ImageView) activity.findViewById(R.id.image_background);

        Drawable drawableFollow = activity.getResources().getDrawable(R.drawable.ic_follow_all);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set from
        // dimension resources first. A null drawable skips the icon.
        if (drawableFollow != null) {
            drawableFollow.setBounds(activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_follow_left),
                    activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_follow_top),
                    activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_follow_right),
                    activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_follow_bottom));
            activity.buttonFollow.setCompoundDrawables(drawableFollow, null, null, null);
        }

        Drawable drawableMessage = activity.getResources().getDrawable(R.drawable.ic_btn_message);
        // The same bounds step applies to the message icon on buttonFollowers.
        if (drawableMessage != null) {
            drawableMessage.setBounds(activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_message_left),
                    activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_message_top),
                    activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_message_right),
                    activity.getResources().getDimensionPixelSize(R.dimen.user_drawable_message_bottom));
            activity.buttonFollowers.setCompoundDrawables(drawableMessage, null, null, null);
        }
    }
}
