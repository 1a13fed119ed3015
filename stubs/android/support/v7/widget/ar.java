// Stand-in for GridLayoutManager (obfuscated name ar): a vertical grid of spanCount columns whose
// items take as many columns as its SpanSizeLookup (au) gives.
package android.support.v7.widget;

import android.content.Context;

public class ar extends ax {
    private final int spanCount;
    private au lookup;

    public ar(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    /** getSpanCount. */
    public int b() {
        return spanCount;
    }

    /** setSpanSizeLookup. */
    public void a(au lookup) {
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
        return lookup == null ? 1 : lookup.a(position);
    }
}
