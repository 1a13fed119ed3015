// Stand-in for LinearLayoutManager (obfuscated name ax): a vertical list, with the first/last
// visible position and scroll-to-position-with-offset under the obfuscated names.
package android.support.v7.widget;

import android.content.Context;

public class ax extends cm {
    public ax(Context context) {
    }

    /** findFirstVisibleItemPosition, or -1 when nothing shows. */
    public int l() {
        return view == null ? -1 : view.visiblePosition(true);
    }

    /** findLastVisibleItemPosition, or -1 when nothing shows. */
    public int n() {
        return view == null ? -1 : view.visiblePosition(false);
    }

    /** scrollToPositionWithOffset: the row holding position gets its top at offset. */
    public void a(int position, int offset) {
        if (view != null) {
            view.scrollToPosition(position, offset);
        }
    }
}
