/*
 * Shows a pull-to-refresh list of follow entries for one user. onCreate reads the user id, list
 * type and follow count from the launching Intent. It then creates a FollowPresenter that reports
 * back through the FollowListViewImpl callback. onStart asks the presenter to refresh follow state
 * each time the screen becomes visible. initRefresh binds the PtrClassicFrameLayout, sets its
 * header close time, posts a delayed FollowListEnableRunnable and attaches a PullRefreshHandler.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Interaction.FollowPresenter;
import com.peldetra.application.Presentation.adapter.FollowAdapter;
import com.peldetra.application.Presentation.view.FollowListView;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.UserPrefs;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class FollowListActivity extends BaseActivity {
    String userId;
    int followNum;
    boolean isSelf;
    boolean isFollowings;

    PtrClassicFrameLayout refreshLayout;
    RecyclerView recyclerView;
    FollowAdapter adapter;
    ArrayList<FollowInfo> followInfos = new ArrayList<>();
    FollowPresenter presenter;

    View footerView;
    ViewGroup container;
    GestureDetector gestureDetector;
    ButtonBar toolbarHelper;

    /**
     * Created during field initialisation with a reference to this activity, before onCreate runs.
     * initPresenter hands it to the presenter as the view side.
     */
    private FollowListView viewCallback = new FollowListViewImpl(this);

    private void initPresenter() {
        presenter = new FollowPresenter(viewCallback);
        presenter.initialize();
    }

    final void initRefresh() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.follow_list_ptr_frame);
        // 2*1000 gives a header close duration of 2000 ms.
        refreshLayout.setDurationToCloseHeader(2*1000);
        // The runnable is posted to the layout's message queue and runs 100 ms later, not during
        // this call.
        refreshLayout.postDelayed(new FollowListEnableRunnable(this), 100);
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
    }

    /**
     * followNum falls back to 0 when the extra is absent. isFollowings is true only when the type
     * string equals "type_follow_list_followings" exactly, and any other value gives false. isSelf
     * compares the given user id with the one stored in UserPrefs.
     */
    void readIntent(){
        Intent intent = getIntent();
        userId = intent.getStringExtra("key_usercenter_user_id");
        String listType = intent.getStringExtra("key_follow_list_type");
        followNum = intent.getIntExtra("key_follow_num", 0);
        isFollowings = listType.equals("type_follow_list_followings");
        isSelf = userId.equals(UserPrefs.getUserId(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968590, 2130968588);
        setContentView(2130903076);

        readIntent();

        // readIntent runs first, so the intent fields are already set when the presenter's
        // initialize runs.
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.refreshFollowState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch on the activity goes to gestureDetector, and its return value decides
        // whether the event counts as consumed.
        return gestureDetector.onTouchEvent(event);
    }

}
