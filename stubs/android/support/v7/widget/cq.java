// Stand-in for RecyclerView.OnScrollListener (obfuscated name cq).
package android.support.v7.widget;

public class cq {
    /** onScrollStateChanged: 0 idle, 1 dragging. */
    public void a(RecyclerView view, int newState) {
    }

    /** onScrolled by dx, dy pixels. */
    public void a(RecyclerView view, int dx, int dy) {
    }
}
