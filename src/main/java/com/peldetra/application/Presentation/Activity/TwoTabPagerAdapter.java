/*
 * Pager adapter for a two-page user center: position 0 is a WorksFragment and position 1 a
 * DraftFragment, each titled from its string id formatted with that page's count.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.flowgrid.DraftFragment;
import com.peldetra.application.Presentation.flowgrid.WorksFragment;

class TwoTabPagerAdapter extends UserCenterPagerAdapter {
    int[] titleIds = {R.string.info_works, R.string.info_draft};
    int pageCount = 2;
    /**
     * pageCount is assigned before this initializer runs, so the array gets two zero entries,
     * matching the two title ids.
     */
    int[] pageCounts = new int[pageCount];

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleIds[position], pageCounts[position]);
    }

    @Override
    protected Fragment createItem(int position) {
        PageFragment<ObservableRecyclerView> currentFragment;

        // The divisor is 3, so positions 0 and 1 pick works and drafts, and position 2 would fall
        // to the default works page.
        switch (position % (pageCount + 1)) {
            case 0:
                currentFragment = new WorksFragment();
                break;
            case 1:
                currentFragment = new DraftFragment();
                break;
            default:
                currentFragment = new WorksFragment();
                break;
        }

        // Every page, drafts included, is set up with the same user id and top layout height.
        currentFragment.initPage(currentPosition, this.activity.topLayoutHeight, this.activity.userId);
        return currentFragment;
    }

    public TwoTabPagerAdapter(UserCenterActivity activity, FragmentManager fm, Context context) {
        super(activity, fm, context);
    }
}
