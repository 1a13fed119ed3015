package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.Presentation.Framework.TextBinder;
import com.peldetra.application.Presentation.view.HomeView;

import java.util.ArrayList;

/**
 * HomeView for HomeActivity; it starts the other screens and keeps the work list, pager and
 * dialogs in step with presenter results.
 */
class HomeViewImpl implements HomeView{
  final HomeActivity activity;

  HomeViewImpl(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void openPicImport() {
    Intent intent = new Intent();
    intent.putExtra("is_initial", true);
    intent.setClass(activity, PicImportActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void openSquare() {
    Intent intent = new Intent();
    intent.setClass(activity, SquareActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void openJoin() {
    Intent intent = new Intent();
    intent.setClass(activity, JoinActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void showBlocks(ArrayList<Block> blocks, WorkProfile profile) {
    Intent intent = new Intent(activity, WorkActivity.class);
    Bundle extras = new Bundle();
    // The author id is added only when the profile and its author are present; WorkActivity then
    // treats the viewer as a non-owner.
    if(profile != null && profile.getAuthor()!=null){
      extras.putString("key_author_id", profile.getAuthor().getId());
    }
    extras.putParcelable("key_work_profile", profile);
    // "is_make" false makes WorkActivity open in viewer mode through restoreState.
    extras.putBoolean("is_make", false);
    extras.putParcelableArrayList("block_list", blocks);
    intent.putExtras(extras);
    intent.setClass(activity, WorkActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void showLoggedInState() {
    activity.showLoggedInState();
  }

  @Override
  public void showLoggedOutState() {
    activity.showLoggedOutState();
  }

  @Override
  public void openUserCenter() {
    Intent intent = new Intent();
    intent.putExtra("key_is_usercenter_mine", true);
    intent.putExtra("key_usercenter_user_id", UserPrefs.getUserId(activity));
    intent.setClass(activity, UserCenterActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public boolean isUpgradeRecommended() {
    return activity.upgradeRecommended;
  }

  @Override
  public void showLoginState() {
    activity.scheduleAvatarBlink(true, 6);
    if (UserPrefs.isLoggedIn()) {
      activity.showLoggedInState();
    } else {
      activity.showLoggedOutState();
    }
    // Binds the profile of the current page only when the pager already has child views, so an
    // empty pager never indexes the list.
    if (activity.viewPager != null && activity.viewPager.getChildCount() > 0) {
      activity.bindProfile(activity.workList.get(activity.viewPager.getCurrentItem()));
    }

  }

  @Override
  public void showWorkPage(WorkProfile[] works) {
    // A null result means the load failed: only the pull-to-refresh view is reset, and the list is
    // left alone.
    if (works == null) {
      if (activity.refreshPager != null) {
        activity.refreshPager.onRefreshComplete();
      }
      return;
    }
    for (WorkProfile work : works) {
      activity.workList.add(work);
    }

    if (activity.pagerAdapter != null) {
      activity.pagerAdapter.notifyDataSetChanged();
    }

    // After new works arrive, the pager moves one page forward without animation.
    if (works.length > 0) {
      activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, false);
    }

    if (activity.refreshPager != null) {
      activity.refreshPager.onRefreshComplete();
    }
  }

  @Override
  public void showWorks(WorkProfile[] works) {

    // On failure with nothing loaded, a blank WorkProfile is added so the pager has one page to
    // show; with works already loaded, the list is kept and only the pull view is reset.
    if (works == null) {
      //error state
      if (activity.workList == null || activity.workList.size() == 0) {
        activity.workList.add(new WorkProfile());
        activity.showPage(0);
        if (activity.pagerAdapter != null) {
          activity.pagerAdapter.notifyDataSetChanged();
        }
        if (activity.workList != null && activity.workList.size() > 0) {
          activity.bindProfile(activity.workList.get(0));
          activity.loadCover(0);
        }


        if (activity.refreshPager != null) {
          activity.refreshPager.onRefreshComplete();
        }
      } else {
        //refresh failed, restore pull view
        if (activity.refreshPager != null) {
          activity.refreshPager.onRefreshComplete();
        }
      }
      return;
    }
    // A successful load replaces the whole list and goes back to page 0.
    activity.workList.clear();

    for (WorkProfile work : works) {
      activity.workList.add(work);
    }

    activity.showPage(0);
    if (activity.pagerAdapter != null) {
      activity.pagerAdapter.notifyDataSetChanged();
    }
    if (activity.workList != null && activity.workList.size() > 0) {
      activity.bindProfile(activity.workList.get(0));
      activity.loadCover(0);
    }

    if (activity.refreshPager != null) {
      activity.refreshPager.onRefreshComplete();
    }
  }

  @Override
  public void hideLoading() {
    if (activity.loadingDialog != null) {
      DialogHelper.dismiss(activity.loadingDialog);
      // The field is cleared so showLoading builds a new dialog next time.
      activity.loadingDialog = null;
    }
  }

  @Override
  public void showUpgradeDialog() {
    //show upgrade dialog
    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
    confirmDialog.show();
    confirmDialog.setTitleText(activity.getString(R.string.retry_prompt));
    confirmDialog.setMessageText(activity.upgradePrompt);
    confirmDialog.setButtons(activity.getString(R.string.retry), new OpenUrlDialogListener(this), activity.getString(R.string.cancel), null);

  }

  @Override
  public void showLoading() {
    // The loading dialog is built lazily and reused; show is skipped when it is already visible.
    if (activity.loadingDialog == null) {
      activity.loadingDialog = DialogHelper.createLoadingDialog(activity);
    }
    if (!activity.loadingDialog.isShowing()) {
      activity.loadingDialog.show();
    }
  }

  @Override
  public void setCancelCallback(RequestCallback callback) {
    // Has no effect unless showLoading has already created the dialog.
    if (activity.loadingDialog != null) {
      activity.loadingDialog.setOnCancelListener(new PendingCancelListener(this, callback));
    }
  }

  @Override
  public void bindViews() {
    activity.rootLayout = (ViewGroup) activity.findViewById(R.id.frame_activity_home);
    activity.refreshButton = (ImageButton) activity.findViewById(R.id.button_refresh);
    activity.retryButton = (Button) activity.findViewById(R.id.button_retry);
    activity.refreshIcon = (ImageButton) activity.findViewById(R.id.spin_icon);
    activity.coverImage = (ImageView) activity.findViewById(R.id.cover_image);

    activity.titleTextView = (TextView) activity.findViewById(R.id.upper_title);
    activity.timeText = (TextView) activity.findViewById(R.id.lower_title);
    activity.likeCountText = (TextView) activity.findViewById(R.id.like_text);
    activity.titleBinder = new TextBinder(activity.titleTextView);
    activity.subtitleBinder = new TextBinder(activity.timeText);

    // The left fields are bound to the right_actions view and the right fields to the left_actions
    // view.
    activity.leftLayout = (LinearLayout) activity.findViewById(R.id.right_actions);
    activity.rightLayout = (LinearLayout) activity.findViewById(R.id.left_actions);
    activity.leftButton = (ImageButton) activity.findViewById(R.id.button_like);
    activity.rightButton = (ImageButton) activity.findViewById(R.id.button_comment);
    activity.bottomBar = (ViewGroup) activity.findViewById(R.id.bottom_bar);
    activity.avatarView = (ImageView) activity.findViewById(R.id.button_me);
    activity.monthText = (TextView) activity.findViewById(R.id.date_month);
    activity.dayText = (TextView) activity.findViewById(R.id.date_day);
    activity.yearText = (TextView) activity.findViewById(R.id.date_year);

    activity.contentLayout = (LinearLayout) activity.findViewById(R.id.thumbnail_bar);
    activity.footerLayout = (LinearLayout) activity.findViewById(R.id.footer_layout);

    activity.gestureDetector = new GestureDetector(activity, new HomeGestureListener(activity));

    activity.contentLayout.setOnClickListener(new HomeSquareClickListener(this));

    activity.initViewPager();
  }
}
