// Stand-in for SmartTabLayout: a horizontal strip, made when a ViewPager is set, with one TextView
// tab per page showing the adapter's page title; tapping a tab selects its page.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmartTabLayout extends HorizontalScrollView {
    private boolean distributeEvenly;
    private LinearLayout strip;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tabs share the width equally. */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        setFillViewport(distributeEvenly);
    }

    /**
     * Unlike the library, this stub draws no indicator and listens to no page changes, so swiping
     * the pager leaves the selected tab as it was; only a tap here moves the selection.
     */
    public void setViewPager(final ViewPager viewPager) {
        removeAllViews();
        strip = new LinearLayout(getContext());
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 16, 16, 16);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int t = 0; t < strip.getChildCount(); t++) {
                        strip.getChildAt(t).setSelected(t == position);
                    }
                    viewPager.setCurrentItem(position);
                }
            });
            tab.setSelected(i == viewPager.getCurrentItem());
            strip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The tab of the page at position, or null. */
    public View getTabAt(int position) {
        return strip == null ? null : strip.getChildAt(position);
    }
}
