// Stand-in for the support library's ViewPager: a ViewGroup that builds its pages through a
// PagerAdapter (the current page and offscreen-limit pages on each side, as children laid side by
// side), shows the current page, switches pages on setCurrentItem or a horizontal drag, and reports
// to its OnPageChangeListener.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private final SparseArray<Object> items = new SparseArray<>();
    private int current;
    private int offscreenLimit = 1;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        // Every page the old adapter built is destroyed, also those already taken off the pager.
        for (int i = 0; this.adapter != null && i < items.size(); i++) {
            this.adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
        }
        items.clear();
        if (this.adapter != null) {
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Selects the page, then reports it settled. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // In this stub smoothScroll is ignored and the page jumps at once, unlike the support
        // library ViewPager, which animates a smooth scroll when it is true.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * getWidth(), 0);
        // The scrolled and idle-state callbacks fire here even when item is already current,
        // unlike the support library, which returns early for an unchanged current item and
        // reports nothing.
        if (listener != null) {
            if (changed) {
                listener.onPageSelected(item);
            }
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageScrollStateChanged(0);
        }
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.keyAt(i) >= count) {
                adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
                items.removeAt(i);
            }
        }
        current = Math.max(0, Math.min(current, count - 1));
        populate();
        requestLayout();
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        // This stub only creates and destroys pages; it never calls the adapter's startUpdate,
        // setPrimaryItem or finishUpdate as the support library's populate step does.
        int count = adapter.getCount();
        int first = Math.max(0, current - offscreenLimit);
        int last = Math.min(count - 1, current + offscreenLimit);
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position < first || position > last) {
                adapter.destroyItem(this, position, items.valueAt(i));
                items.removeAt(i);
            }
        }
        for (int position = first; position <= last; position++) {
            if (items.get(position) == null) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
    }

    private View pageView(Object item) {
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.isViewFromObject(getChildAt(i), item)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; adapter != null && i < items.size(); i++) {
            View page = pageView(items.valueAt(i));
            if (page != null) {
                int left = items.keyAt(i) * width;
                page.layout(left, 0, left + width, b - t);
            }
        }
        if (!dragging) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        return direction < 0 ? current > 0 : current < adapter.getCount() - 1;
    }

    private boolean beyondSlop(MotionEvent ev) {
        return Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && beyondSlop(ev);
    }

    /** A drag moves the pages with the finger; on release the nearest page is selected. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getWidth();
        if (adapter == null || width == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beyondSlop(ev)) {
                    dragging = true;
                    if (listener != null) {
                        listener.onPageScrollStateChanged(1);
                    }
                }
                if (dragging) {
                    int x = Math.max(0, Math.min(current * width - (int) (ev.getX() - downX), (adapter.getCount() - 1) * width));
                    scrollTo(x, 0);
                    if (listener != null) {
                        listener.onPageScrolled(x / width, (x % width) / (float) width, x % width);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.onPageScrollStateChanged(2);
                    }
                    // This stub picks the page nearest the scroll position by rounding, unlike the
                    // support library, which also weighs fling velocity and drag distance when
                    // choosing the target page.
                    setCurrentItem(Math.round(getScrollX() / (float) width), true);
                }
                break;
        }
        return true;
    }
}
