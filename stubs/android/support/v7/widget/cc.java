// Stand-in for RecyclerView.Adapter (obfuscated name cc): item count, view type, holder creation
// and binding under the obfuscated names, and the notifications the app calls; each notification
// makes the RecyclerView rebind and lay out its visible items again.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class cc<VH extends RecyclerView.ViewHolder> {
    RecyclerView view;

    /** Item count. */
    public abstract int a();

    /** View type of the item at position. */
    public int a(int position) {
        return 0;
    }

    /** Creates a holder for the view type. */
    public abstract VH a(ViewGroup parent, int viewType);

    /** Binds the holder to the item at position. */
    public abstract void a(VH holder, int position);

    /** notifyDataSetChanged. */
    public final void d() {
        if (view != null) {
            view.dataChanged(-1);
        }
    }

    /** notifyItemInserted. */
    public final void d(int position) {
        d();
    }

    /** notifyItemRangeInserted. */
    public final void a(int positionStart, int itemCount) {
        d();
    }

    /** notifyItemChanged: the row at position is bound again. */
    public final void c(int position) {
        if (view != null) {
            view.dataChanged(position);
        }
    }
}
