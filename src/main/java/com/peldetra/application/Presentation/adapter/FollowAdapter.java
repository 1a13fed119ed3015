package com.peldetra.application.Presentation.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.CustomView.recycler.ItemAdapter;
import com.peldetra.application.Presentation.Framework.CustomView.recycler.ItemHolder;
import com.peldetra.application.Presentation.Framework.CustomView.recycler.ItemPresenter;

import java.util.List;

/**
 * Rows of followed or following users. The list is the caller's own, which it changes in place
 * before notifying; clicks on the child views registered with setViewClickListener are reported
 * with the row's data position.
 */
public class FollowAdapter extends ItemAdapter {

    final Context context;
    final List<FollowInfo> data;
    /**
     * Keyed by child view id. Presenters wire their click handler only for the ids present when
     * attach runs.
     */
    final SparseArray<OnViewClickListener> viewClickListeners = new SparseArray<>();

    /**
     * The list is held, not copied, so the caller's in-place changes show after it notifies.
     */
    public FollowAdapter(Context context, List<FollowInfo> data, View header, View footer) {
        super(header, footer);
        this.context = context;
        this.data = data;
    }

    public void setViewClickListener(int childViewId, OnViewClickListener listener) {
        viewClickListeners.put(childViewId, listener);
    }

    /**
     * Throws for a position outside the caller's list, as List.get does.
     */
    public FollowInfo getItem(int dataPosition) {
        return data.get(dataPosition);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemType(int dataPosition) {
        // A single row type, so createPresenter ignores viewType.
        return 0;
    }

    @Override
    public ItemPresenter<ItemHolder> createPresenter(int viewType) {
        return new FollowItemPresenter(this);
    }
}
