/*
 * Base for the user center pager adapters, holding the activity, a context for title strings and a
 * position that subclasses pass to each fragment they create.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

abstract class UserCenterPagerAdapter extends CacheFragmentStatePagerAdapter {
    final UserCenterActivity activity;

    protected int currentPosition;

    protected Context context;

    public UserCenterPagerAdapter(UserCenterActivity activity, FragmentManager fm, Context context) {
        super(fm);

        this.currentPosition = 0;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Only fragments created after this call get the new value through initPage; it starts at 0.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }
}
