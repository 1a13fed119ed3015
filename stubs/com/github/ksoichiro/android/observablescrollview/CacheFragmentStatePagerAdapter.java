// Stand-in for ObservableScrollView's CacheFragmentStatePagerAdapter: a PagerAdapter whose pages
// are fragments made by createItem and kept per position while shown. Showing a page adds the
// fragment to the host, makes its view, then calls its view-created and resume callbacks; removing
// it pauses it.
package com.github.ksoichiro.android.observablescrollview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class CacheFragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public CacheFragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    protected abstract Fragment createItem(int position);

    /** The fragment shown at position, or null. */
    public Fragment getItemAt(int position) {
        return pages.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new fragment every time; saved fragment state is never restored, as
        // FragmentStatePagerAdapter would.
        Fragment fragment = createItem(position);
        pages.put(position, fragment);
        View view = fragmentManager.add(fragment, container);
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        fragment.onResume();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        fragment.onPause();
        container.removeView(fragment.getView());
        pages.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
