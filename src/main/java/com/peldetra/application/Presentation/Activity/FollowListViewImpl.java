/*
 * Implements the follow-list view contract by reading and writing fields of the owning
 * FollowListActivity, which holds the list, adapter, toolbar, footer and refresh layout. initViews
 * builds those objects and must run before the other methods, since they use the toolbar helper,
 * adapter, footer or refresh layout it sets up. The presenter then calls in to replace the list,
 * append pages while the footer is shown and later hidden, rebind one row when its follow state
 * changes, and set the title with a count. Getters return the activity's user id, follow mode,
 * count and the follow id of the last loaded item.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldetra.application.R;
import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.CustomView.recycler.FollowListLayoutManager;
import com.peldetra.application.Presentation.adapter.FollowAdapter;
import com.peldetra.application.Presentation.view.FollowListView;
import com.peldetra.application.util.ButtonBarBuilder;

import java.util.List;

class FollowListViewImpl implements FollowListView {
    final FollowListActivity owner;

    @Override
    public void initViews() {
        owner.container = (ViewGroup) owner.findViewById(R.id.container);

        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.setActivity(owner)
                .setMargins(owner.getResources().getDimensionPixelOffset(R.dimen.widget_margin_medium),
                        owner.getResources().getDimensionPixelOffset(R.dimen.widget_margin_larger),
                        owner.getResources().getDimensionPixelOffset(R.dimen.widget_margin_medium),
                        owner.getResources().getDimensionPixelOffset(R.dimen.widget_margin_small))
                .setType("type_image_button")
                .setIcon(R.drawable.ic_back_white_24dp)
                .setListener(new ListBackClickListener(this));

        this.owner.toolbarHelper = builder.build();
        this.owner.toolbarHelper.getTitleView().setTextColor(owner.getResources().getColor(R.color.color_title));

        this.owner.gestureDetector = new GestureDetector(owner, new FollowListGestureLogger(this.owner));

        // Inflating with a null parent drops the root layout params from the XML, so full-width,
        // wrap-height params are set on the footer a few lines below.
        this.owner.footerView = owner.getLayoutInflater().inflate(R.layout.list_footer, null);
        this.owner.recyclerView = (RecyclerView) owner.findViewById(R.id.recycler_view);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.owner.footerView.setLayoutParams(layoutParams);

        // Tells RecyclerView that its size does not depend on the adapter contents, so it can skip
        // re-measuring itself when items change.
        this.owner.recyclerView.setHasFixedSize(true);

        FollowListLayoutManager layoutManager = new FollowListLayoutManager(owner);
        layoutManager.setup(owner.recyclerView, new FollowListScrollListener(this));

        layoutManager.getScrollHelper().addScrollListener(owner.recyclerView, new FollowListScrollStateListener(this));
        owner.recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the activity's followInfos list and the footer view; setFollowInfos and
        // appendFollowInfos change that same list object and then notify the adapter.
        owner.adapter = new FollowAdapter(owner, owner.followInfos, null, owner.footerView);
        // Row clicks are split by view id, so the follow button and the content area each get
        // their own listener.
        this.owner.adapter.setViewClickListener(R.id.button_follow, new FollowListButtonClickListener(this));
        this.owner.adapter.setViewClickListener(R.id.layout_contents, new FollowListItemClickListener(this));
        this.owner.recyclerView.setAdapter(owner.adapter);

        // The footer starts hidden. showLoadMore and finishLoadMore control it after that.
        this.owner.footerView.setVisibility(android.view.View.GONE);
        this.owner.initRefresh();
    }

    @Override
    public void showFollowCount(int followCount) {
        // For example, a count of 12 is passed as the format argument of stat_followings_count,
        // and the result becomes the toolbar title.
        this.owner.toolbarHelper.setTitle(owner.getString(R.string.stat_followings_count, followCount));
    }

    /**
     * Pending, followed and unfollowed all make the same adapter call for the row, which rebinds
     * it from the row's follow state.
     */
    @Override
    public void showFollowed(int index, CircularProgressButton progressButton) {
        this.owner.adapter.notifyItemChanged(index);
    }

    @Override
    public void openUserCenter(String userId) {
        final Intent intent = new Intent();
        intent.putExtra("key_usercenter_user_id", userId);
        intent.setClass(owner, UserCenterActivity.class);
        owner.startActivity(intent);
    }

    @Override
    public void setFollowInfos(List<FollowInfo> list) {
        // Contents are replaced in place on the existing list object, then every row is redrawn;
        // an empty list clears the screen, and list must not be null because addAll would throw.
        owner.followInfos.clear();
        owner.followInfos.addAll(list);
        owner.adapter.notifyDataSetChanged();
    }


    @Override
    public void showFollowersCount(int followNum) {
        owner.toolbarHelper.setTitle(owner.getString(R.string.stat_followers_count, followNum));
    }

    @Override
    public void showFollowProcessing(int index, CircularProgressButton progressButton) {
        this.owner.adapter.notifyItemChanged(index);
    }

    @Override
    public void appendFollowInfos(List<FollowInfo> list) {
        // Null or empty pages return early, so no adapter notification is sent for them.
        if (list == null || list.size() <= 0)
            return;

        // The old size is where the insertion starts: with 20 rows loaded and 10 appended, rows 20
        // to 29 are reported as inserted and existing rows are not rebound.
        int count = this.owner.followInfos.size();
        this.owner.followInfos.addAll(list);
        this.owner.adapter.notifyItemRangeInserted(count, list.size());
    }

    @Override
    public void finishLoadMore() {
        // Posts FollowListHideRunnable to the footer view's message queue, to run 500 ms later
        // rather than right away.
        this.owner.footerView.postDelayed(new FollowListHideRunnable(this), 500);
    }

    @Override
    public void showUnfollowed(int index, CircularProgressButton progressButton) {
        this.owner.adapter.notifyItemChanged(index);
    }

    @Override
    public void showLoadMore() {
        this.owner.footerView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showUnfollowProcessing(int index, CircularProgressButton progressButton) {
        this.owner.adapter.notifyItemChanged(index);
    }

    @Override
    public void finishRefresh() {
        this.owner.refreshLayout.refreshComplete();
    }

    @Override
    public String getUserId() {
        return owner.userId;
    }

    @Override
    public String getLastId() {
        // For example, with 30 items loaded this returns the follow id of the 30th; a null or
        // empty list gives null.
        if (this.owner.followInfos != null && this.owner.followInfos.size() > 0) {
            return this.owner.followInfos.get(this.owner.followInfos.size() - 1).getFollowId();
        }

        return null;
    }

    @Override
    public Boolean isFollowing() {
        return owner.isFollowings;
    }

    @Override
    public int getFollowCount() {
        return owner.followNum;
    }

    FollowListViewImpl(FollowListActivity owner) {
        this.owner = owner;
    }
}
