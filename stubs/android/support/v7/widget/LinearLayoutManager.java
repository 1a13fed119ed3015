// Stand-in for the support library's LinearLayoutManager: a vertical list (the only orientation the
// app asks for), with the first and last visible positions and scroll-to-position-with-offset.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Orientation and reverseLayout are ignored; the library honours both.
        this(context);
    }

    /** -1 when nothing shows. */
    public int findFirstVisibleItemPosition() {
        return view == null ? -1 : view.visiblePosition(true);
    }

    /** -1 when nothing shows. */
    public int findLastVisibleItemPosition() {
        return view == null ? -1 : view.visiblePosition(false);
    }

    /** The row holding position gets its top at offset. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (view != null) {
            view.scrollToPosition(position, offset);
        }
    }
}
