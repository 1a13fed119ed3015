/*
 * Shows a pull-to-refresh list of WorkProfile items, driven by SquarePresenter through the
 * SquareViewImpl callback. The constructor sets an empty list, loaded false, page index 0 and
 * start page 1. onCreate sets the layout and initialises the presenter, and onStart calls
 * presenter.start. initRefresh sets up the PtrFrameLayout with a StoreHouseHeader, setupMenuButton
 * shows the menu only to a logged-in user, and every touch on the activity goes through
 * gestureDetector.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.adapter.WorkProfileAdapter;
import com.peldetra.application.Presentation.Interaction.SquarePresenter;
import com.peldetra.application.Presentation.view.SquareView;
import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class SquareActivity extends BaseActivity {

    PtrFrameLayout refreshLayout;
    ImageButton buttonBack;
    ImageButton buttonMenu;
    ListView listView;
    ImageButton imageFloat;


    GestureDetector gestureDetector;
    WorkProfileAdapter adapter;
    SquarePresenter presenter;
    LoadingDialog loadingDialog;
    View footerView;


    ArrayList<WorkProfile> works;
    boolean loaded;
    protected int pageIndex;
    protected int startPage;

    private SquareView listener;


    /**
     * The view callback is created here because it needs a reference to this activity.
     */
    public SquareActivity() {
        this.works = new ArrayList<>();
        this.loaded = false;
        this.pageIndex = 0;
        this.startPage = 1;
        this.listener = new SquareViewImpl(this);

    }


    private void initPresenter() {
        presenter = new SquarePresenter(listener);
        presenter.init();
    }

    /**
     * When no user is logged in the button is INVISIBLE, so it keeps its layout space. The click
     * listener is attached in both cases.
     */
    final void setupMenuButton() {
        if (!UserPrefs.isLoggedIn()) {
            buttonMenu.setVisibility(View.INVISIBLE);
        } else {
            buttonMenu.setVisibility(View.VISIBLE);

        }
        buttonMenu.setOnClickListener(new SquareMenuClickListener(this));
    }

    final void initRefresh() {

        refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_layout);

        // The header is given 60 px of top padding and draws the string passed to initWithString.
        StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, 60, 0, 0);
        header.initWithString("PlayPlus");
        // The header is registered twice as a UI handler: once wrapped in SquarePtrHandler and
        // once on its own, so both receive refresh callbacks.
        refreshLayout.addPtrUIHandler(new SquarePtrHandler(this, header));
        refreshLayout.setDurationToCloseHeader(3000);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // SquareEnableRunnable runs 100 ms after this call, on the layout's message queue.
        refreshLayout.postDelayed(new SquareEnableRunnable(this), 100);
        refreshLayout.setPtrHandler(new SquareRefreshHandler(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968591);
    }


    void spinIndicator() {
        // Rotates the floating image by -720 degrees, two full turns, over 1500 ms, starting at
        // once.
        AnimationUtils.createRotationAnimator(imageFloat, 1500, 0.0F, -720.0F).start();
    }

    void spinIndicatorSlow() {
        // Rotates it by one full turn, -360 degrees, in 800 ms.
        AnimationUtils.createRotationAnimator(imageFloat, 800, 0.0F, -360.0F).start();
    }

    Animator createRotateAnimator() {
        // Returns an animator that turns the menu button 90 degrees in 500 ms without starting it;
        // the caller must call start.
        return AnimationUtils.createRotationAnimator(buttonMenu, 500, 0.0F, 90.0F);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968592, 2130968588);
        setContentView(2130903118);

        this.initPresenter();

    }


    @Override
    protected void onStart() {
        super.onStart();
        this.presenter.start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestureDetector must be assigned before the first touch reaches the activity. Its result
        // is returned directly, so a touch it does not consume reports false.
        return gestureDetector.onTouchEvent(event);
    }
}
