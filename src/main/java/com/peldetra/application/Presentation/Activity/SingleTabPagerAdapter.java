/*
 * Pager adapter for a user center with only a works page, which builds a WorksFragment for any
 * position and titles it from a string id formatted with a count.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.flowgrid.WorksFragment;

class SingleTabPagerAdapter extends UserCenterPagerAdapter {
    int[] titleIds = {R.string.info_works};
    int pageCount = 1;
    /**
     * Field initializers run in textual order, so pageCount is already 1 here and this array holds
     * one zero entry; moving this line above pageCount would leave it empty.
     */
    int[] pageCounts = new int[pageCount];


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes both arrays, so it must be 0 here; the stored count, 0 unless set
        // elsewhere, is the format argument.
        return context.getString(titleIds[position], pageCounts[position]);
    }

    @Override
    protected Fragment createItem(int position) {
        PageFragment<ObservableRecyclerView> currentFragment;

        // The divisor is 2, so any position gives 0 or 1, and both branches create a
        // WorksFragment.
        switch (position % (pageCount + 1)) {
            case 0:
                currentFragment = new WorksFragment();
                break;
            default:
                currentFragment = new WorksFragment();
                break;
        }

        // Each page gets the current position, the top layout height and the user id before it is
        // returned.
        currentFragment.initPage(currentPosition, this.activity.topLayoutHeight, this.activity.userId);
        return currentFragment;
    }

    public SingleTabPagerAdapter(UserCenterActivity activity, FragmentManager fm, Context context) {
        super(activity, fm, context);
    }
}
