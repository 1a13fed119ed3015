package com.peldetra.application.Presentation.Framework;

import android.support.v4.app.FragmentManager;

/**
 * Base of a screen whose pager pages scroll under a shared header; the pages are fragments that
 * the pager adds through getPagerFragmentManager().
 */
public abstract class ObservableScrollActivity extends BaseActivity {

    private FragmentManager fragmentManager;

    protected abstract int getHeaderHeight();

    /**
     * Made on first use and then reused, so all pager pages share one fragment manager.
     */
    protected FragmentManager getPagerFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
