// Stand-in for ObservableScrollView's callbacks type, which the app's pages implement and hand to
// ObservableRecyclerView.setScrollViewCallbacks.
package com.github.ksoichiro.android.observablescrollview;

/**
 * Only onScrollChanged; the library's also has onDownMotionEvent and onUpOrCancelMotionEvent.
 */
public interface ObservableScrollViewCallbacks {
    /** The content is scrolled to scrollY; firstScroll for the first move of a drag. */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
}
