// Stand-in for the support library's GridLayoutManager: a vertical grid of spanCount columns whose
// items take as many columns as its SpanSizeLookup gives.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; the library throws IllegalArgumentException below 1.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.lookup = lookup;
        if (view != null) {
            view.dataChanged(-1);
        }
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return lookup == null ? 1 : lookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        /** Columns taken by the item at position. */
        public abstract int getSpanSize(int position);
    }
}
