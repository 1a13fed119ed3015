// Stand-in for the support library's PagerAdapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** The pager drops pages past the new count and builds missing ones. */
    public void notifyDataSetChanged() {
        if (pager != null) {
            // Unlike the library's ViewPager, getItemPosition is never asked.
            pager.dataSetChanged();
        }
    }
}
