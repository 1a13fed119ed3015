/*
 * Shows a user's profile page, with a collapsing header above a ViewPager of tab pages. onCreate
 * reads the user id from the intent and sets isSelf by comparing it with the stored user id. It
 * then creates the user presenter and the tab presenter, loads the user, and loads the tabs only
 * on the user's own page. When the current page scrolls, onTabScrolled caps the offset,
 * updateHeaderScroll scales and moves the avatar, the name and the tab strip, and propagateScroll
 * applies the same offset to the other pages so they line up when swiped to. topLayoutHeight and
 * scrollOffset set the scroll limit for all of these steps.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Framework.ObservableScrollActivity;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.Framework.blur.BlurHelper;
import com.peldetra.application.Presentation.Framework.popup.PhotoPickerPopup;
import com.peldetra.application.Presentation.Interaction.UserCenterPresenter;
import com.peldetra.application.Presentation.Interaction.UserCenterTabPresenter;
import com.peldetra.application.Presentation.view.UserCenterView;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.UserPrefs;

public class UserCenterActivity extends ObservableScrollActivity {

    String userId;
    /**
     * A boxed Boolean; the constructor sets it so it is never null before readUserIdFromIntent
     * runs.
     */
    Boolean isSelf;

    CircularProgressButton buttonFollowToggle;

    LinearLayout layoutTop;
    FrameLayout frameContainer;
    View viewDivider;
    LinearLayout layoutTabs;
    ImageView imageBackground;

    ViewGroup groupFollow;
    ViewGroup groupFans;
    ViewGroup groupWorks;
    ViewGroup groupLikes;
    ViewGroup groupInfo;
    ViewGroup groupSettings;

    EditText editTitle;
    EditText editKeyword;

    ViewGroup groupHeader;
    LinearLayout layoutActions;
    Button buttonFollow;
    Button buttonFollowers;
    LinearLayout layoutBottomLeft;
    LinearLayout layoutBottomRight;
    ImageView imageAvatar;
    TextView textName;

    private UserCenterPagerAdapter pagerAdapter;

    private int scrollOffset;
    boolean isHeaderVisible;
    boolean isPageLoaded;
    boolean isFollowing;
    int topLayoutHeight;

    ButtonBar titleBar;
    public UserCenterPresenter userPresenter;
    UserCenterTabPresenter tabPresenter;
    LoadingDialog loadingDialog;
    PhotoPickerPopup resultHandler;
    ViewPager viewPager;
    LinearLayout layoutTabContainer;
    SmartTabLayout tabLayout;


    private UserCenterView listener = new UserCenterViewImpl(this);
    com.peldetra.application.Presentation.view.UserCenterTabView tabListener = new UserCenterTabViewImpl(this);


    public UserCenterActivity() {
        this.isSelf = false;
        this.isHeaderVisible = false;
        this.isPageLoaded = false;
        this.isFollowing = false;
    }


    /**
     * Stores the offset in the adapter, then adjusts every page except the current one. Pages with
     * no fragment yet, or with no content view, are skipped.
     */
    private void propagateScroll(int scrollY) {

        pagerAdapter.setCurrentPosition(scrollY);

        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            if (i != this.viewPager.getCurrentItem()) {
                PageFragment fragment = (PageFragment) this.pagerAdapter.getItemAt(i);
                if ((fragment != null) && (fragment.getContentView() != null)) {
                    fragment.adjustScroll(scrollY, this.topLayoutHeight);
                    fragment.updateScroll(scrollY);
                }
            }
        }

    }

    /**
     * true sets the first resource and returns; false sets the second.
     */
    void setFocusBackground(View v, boolean isFocused) {
        if (isFocused) {
            v.setBackgroundResource(2131427385);
            return;
        }
        v.setBackgroundResource(2131427441);

    }

    final void updateHeaderScroll(int scrollY, boolean animate) {

        int headerHeight = this.getResources().getDimensionPixelSize(2131165377);
        View backgroundView = findViewById(R.id.image_background);
        View imageAvatar = findViewById(R.id.image_avatar);
        View textName = findViewById(R.id.text_name);
        // The range over which the header collapses: the top layout height minus the header height
        // from getHeaderHeight.
        float maxImageHeight = (float) (this.topLayoutHeight - this.getHeaderHeight());

        int backgroundHeightDiff = headerHeight - backgroundView.getHeight();

        // Avatar and name scale between half and full size as the header collapses
        float scale = ScrollUtils.getFloat((maxImageHeight - scrollY - headerHeight) / maxImageHeight, 0.0F, 0.5F) + 0.5F;
        com.nineoldandroids.view.ViewHelper.setScaleX(imageAvatar, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(imageAvatar, scale);
        com.nineoldandroids.view.ViewHelper.setScaleX(textName, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(textName, scale);
        // The lift is -scrollY clamped to [2 × backgroundHeightDiff, 0]. Example: with a
        // difference of -150 the floor is -300, so scrollY 120 gives -120 and scrollY 500 stops at
        // -300.
        com.nineoldandroids.view.ViewHelper.setTranslationY(imageAvatar, ScrollUtils.getFloat(-scrollY, backgroundHeightDiff * 2, 0.0F));
        com.nineoldandroids.view.ViewHelper.setTranslationY(textName, ScrollUtils.getFloat(-scrollY, backgroundHeightDiff * 2, 0.0F));

        // Cancels any running tab animation first, so an earlier animated move cannot overwrite
        // the position set below.
        com.nineoldandroids.view.ViewPropertyAnimator.animate(this.layoutTabContainer).cancel();
        // Tab offset clamped to [0, topLayoutHeight - scrollOffset]; with scrollY 0 the tabs sit at
        // the full distance down.
        float scrollAmount = ScrollUtils.getFloat(-scrollY + this.topLayoutHeight - this.scrollOffset, 0.0F, this.topLayoutHeight - this.scrollOffset);

        // Example: with topLayoutHeight 600 and scrollOffset 0, scrollY 250 puts the tabs at 350.
        // When animate is true the move takes 200 ms; otherwise it is applied at once.
        if (animate) {
            com.nineoldandroids.view.ViewPropertyAnimator.animate(this.layoutTabContainer).translationY(scrollAmount).setDuration(200L).start();
        } else {
            com.nineoldandroids.view.ViewHelper.setTranslationY(this.layoutTabContainer, scrollAmount);
        }

    }


    private void initUserPresenter() {
        this.userPresenter = new UserCenterPresenter(this.listener, this);
        userPresenter.init();
        // setSelf is called after init. isSelf must already have been read from the intent, which
        // onCreate does first.
        userPresenter.setSelf(this.isSelf);
    }

    private void initTabPresenter() {
        this.tabPresenter = new UserCenterTabPresenter(this.tabListener, this);
        tabPresenter.init();
    }

    /**
     * Only the scrollable with the id scroll in the current page's content view drives the header,
     * matched by identity. Scroll events from any other page are ignored.
     */
    public void onTabScrolled(int scrollY, Scrollable scrollable) {
        PageFragment fragment = (PageFragment) this.pagerAdapter.getItemAt(this.viewPager.getCurrentItem());
        if (fragment != null) {
            View view = fragment.getContentView();
            if (view != null) {
                Scrollable tabScrollable = (Scrollable) view.findViewById(R.id.scroll);
                if ((tabScrollable != null) && (tabScrollable == scrollable)) {
                    // The scroll is capped at topLayoutHeight - scrollOffset, the same limit used
                    // for the tab offset.
                    int propagateY = Math.min(scrollY, this.topLayoutHeight - this.scrollOffset);
                    this.updateHeaderScroll(propagateY, false);
                    // The header and the other pages receive the same capped offset, so every page
                    // agrees with the header position.
                    this.propagateScroll(propagateY);
                }
            }
        }

    }


    /**
     * twoTabs picks the adapter class, and both adapters get this activity and the pager's
     * fragment manager.
     */
    void initViewPager(int pageCount, boolean twoTabs) {

        if (twoTabs) {
            this.pagerAdapter = new TwoTabPagerAdapter(this, this.getPagerFragmentManager(), this);
        } else {
            this.pagerAdapter = new SingleTabPagerAdapter(this, this.getPagerFragmentManager(), this);
        }
        // The tab container is looked up first: the pages report their scroll to it as soon as
        // the adapter makes them.
        this.layoutTabContainer = (LinearLayout) findViewById(R.id.layout_tab_container);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        viewPager.setAdapter(this.pagerAdapter);
        // pageCount - 1 keeps the other pages alive, so propagateScroll can reach them. ViewPager
        // raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(pageCount - 1);
        // This is the only place shown that sets scrollOffset, so the limits above treat it as 0.
        this.scrollOffset = 0;
        this.tabLayout = (SmartTabLayout) findViewById(R.id.user_center_tabs);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);
        // UserCenterLoadTask runs from a global layout listener on the tab container, that is,
        // after the container has been laid out.
        ScrollUtils.addOnGlobalLayoutListener(this.layoutTabContainer, new UserCenterLoadTask(this));

    }


    /**
     * Passes the radius through to BlurHelper, which puts the blurred bitmap into the given
     * ImageView.
     */
    void setBlurredBackground(Bitmap bitmap, ImageView imageView, int radius) {
        BlurHelper.blurBitmapIntoImageView(bitmap, imageView, true, radius);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968591);
    }

    void readUserIdFromIntent() {
        Intent intent = this.getIntent();
        // equals is called on the extra, so the starting intent must carry this key.
        userId = intent.getStringExtra("key_usercenter_user_id");
        if (userId.equals(UserPrefs.getUserId(this))) {
            isSelf = true;
        } else {
            isSelf = false;
        }
    }

    /**
     * Returns both bottom buttons to their unfocused background.
     */
    void resetButtons() {
        setFocusBackground(layoutBottomRight, false);
        setFocusBackground(layoutBottomLeft, false);

    }

    @Override
    protected int getHeaderHeight() {
        // A dimension resource in pixels. updateHeaderScroll subtracts it from topLayoutHeight to
        // get the collapse range.
        return this.getResources().getDimensionPixelSize(2131165256);
    }


    /**
     * Turns the title bar's right button from 0 to 90 degrees in 300 ms. It returns the animator
     * unstarted.
     */
    Animator createRotateInAnimator() {
        return AnimationUtils.createRotationAnimator(titleBar.getRightButton(), 300, 0.0F, 90.0F);
    }

    /**
     * The reverse of createRotateInAnimator, from 90 back to 0 degrees.
     */
    Animator createRotateOutAnimator() {
        return AnimationUtils.createRotationAnimator(titleBar.getRightButton(), 300, 90.0F, 0.0F);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach resultHandler, which must be assigned before such a result
        // arrives.
        if (resultCode == RESULT_OK) {
            this.resultHandler.handleActivityResult(requestCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(2130903126);
        overridePendingTransition(2130968592, 2130968588);

        // The user id and isSelf must be set before the presenters, because initUserPresenter
        // passes isSelf and loadUser needs userId.
        this.readUserIdFromIntent();
        this.initUserPresenter();
        this.initTabPresenter();
        this.userPresenter.loadUser(userId);

        // The edit panel is the own page's only: someone else's header keeps that user's name.
        if (isSelf) {
            tabPresenter.loadTabs();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {

        super.onStart();
        // Runs on every start, so the profile is refreshed each time the screen becomes visible.
        // The user's own data is refreshed only on the user's own page.
        this.userPresenter.refreshUser(userId);
        if (isSelf) {
            userPresenter.refreshSelfData();
        }

    }

    @Override
    protected void onStop() {

        super.onStop();

    }


}
