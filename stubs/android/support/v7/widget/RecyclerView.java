// Stand-in for the support library's RecyclerView: asks its Adapter for ViewHolders of the visible
// items only, binds them, and lays them out top to bottom as a list or as a grid of the layout
// manager's columns honouring each item's span; holders that scroll out are kept for reuse by view
// type. It scrolls by scrollBy or a vertical drag, reporting to its OnScrollListener with state
// 1 while dragging and 0 when released.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private OnScrollListener scrollListener;
    private List<ViewHolder> shown = new ArrayList<>();
    /**
     * This stub's pool is unbounded and never drops holders, unlike the support library's recycled
     * view pool, which by default keeps at most five holders per view type.
     */
    private final List<ViewHolder> pool = new ArrayList<>();
    private final SparseArray<ViewHolder> taken = new SparseArray<>();
    private final SparseIntArray rowHeights = new SparseIntArray();
    private int[] rowStarts;
    private int anchorRow;
    private int anchorOffset;
    private int contentBottom;
    private boolean endShown;
    private int state;
    private float downY;
    private float lastY;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        removeAllViews();
        shown.clear();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        anchorRow = 0;
        anchorOffset = 0;
        dataChanged(-1);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.view = this;
        dataChanged(-1);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * This stub leaves the body empty, so the flag has no effect, whereas the support library uses
     * it to skip a full relayout on some adapter updates.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /** Rows change with the data: all holders (or the one at position) are bound again. */
    void dataChanged(int position) {
        if (position < 0) {
            rowStarts = null;
            rowHeights.clear();
        }
        for (ViewHolder holder : shown) {
            if (position < 0 || holder.position == position) {
                holder.bound = false;
            }
        }
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null || layout == null ? 0 : adapter.getItemCount();
    }

    private int[] rows() {
        if (rowStarts == null) {
            int spans = layout.spanCount();
            int[] starts = new int[count()];
            int rows = 0;
            int used = spans;
            for (int p = 0; p < starts.length; p++) {
                int span = Math.max(1, Math.min(spans, layout.spanSize(p)));
                if (used + span > spans) {
                    starts[rows++] = p;
                    used = 0;
                }
                used += span;
            }
            rowStarts = java.util.Arrays.copyOf(starts, rows);
        }
        return rowStarts;
    }

    private int rowEnd(int row) {
        return row + 1 < rows().length ? rows()[row + 1] : count();
    }

    private int rowOf(int position) {
        int[] rows = rows();
        int row = 0;
        while (row + 1 < rows.length && rows[row + 1] <= position) {
            row++;
        }
        return row;
    }

    private ViewHolder obtain(int position) {
        ViewHolder holder = taken.get(position);
        int type = adapter.getItemViewType(position);
        for (int i = 0; holder == null && i < shown.size(); i++) {
            if (shown.get(i).position == position && shown.get(i).type == type) {
                holder = shown.remove(i);
            }
        }
        for (int i = 0; holder == null && i < pool.size(); i++) {
            if (pool.get(i).type == type) {
                holder = pool.remove(i);
                holder.bound = false;
            }
        }
        for (int i = 0; holder == null && i < shown.size(); i++) {
            if (shown.get(i).type == type) {
                holder = shown.remove(i);
                holder.bound = false;
            }
        }
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this, type);
            holder.type = type;
        }
        if (!holder.bound || holder.position != position) {
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holder.bound = true;
        }
        taken.put(position, holder);
        return holder;
    }

    /** Obtains and measures the row's holders; returns the row height. */
    private int measureRow(int row) {
        int columnWidth = getWidth() / layout.spanCount();
        int height = 0;
        for (int p = rows()[row]; p < rowEnd(row); p++) {
            View item = obtain(p).itemView;
            LayoutParams lp = item.getLayoutParams();
            int heightSpec = lp == null || lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : getHeight(), MeasureSpec.EXACTLY);
            int span = Math.max(1, Math.min(layout.spanCount(), layout.spanSize(p)));
            item.measure(MeasureSpec.makeMeasureSpec(columnWidth * span, MeasureSpec.EXACTLY), heightSpec);
            height = Math.max(height, item.getMeasuredHeight());
        }
        rowHeights.put(row, height);
        return height;
    }

    /** Lays out the rows that show, from the anchor row down; the rest go back to the pool. */
    private void fill() {
        taken.clear();
        List<ViewHolder> placed = new ArrayList<>();
        int rows = count() == 0 || getHeight() == 0 ? 0 : rows().length;
        if (rows > 0) {
            anchorRow = Math.min(anchorRow, rows - 1);
            while (anchorOffset > 0 && anchorRow > 0) {
                anchorOffset -= measureRow(--anchorRow);
            }
            anchorOffset = Math.min(anchorOffset, 0);
            while (anchorRow < rows - 1 && anchorOffset < 0 && anchorOffset + measureRow(anchorRow) <= 0) {
                anchorOffset += rowHeights.get(anchorRow++);
            }
            int y = anchorOffset;
            int row = anchorRow;
            int columnWidth = getWidth() / layout.spanCount();
            for (; row < rows && y < getHeight(); row++) {
                int height = measureRow(row);
                int x = 0;
                for (int p = rows()[row]; p < rowEnd(row); p++) {
                    ViewHolder holder = taken.get(p);
                    holder.itemView.layout(x, y, x + holder.itemView.getMeasuredWidth(), y + holder.itemView.getMeasuredHeight());
                    x += columnWidth * Math.max(1, Math.min(layout.spanCount(), layout.spanSize(p)));
                    placed.add(holder);
                }
                y += height;
            }
            contentBottom = y;
            endShown = row == rows;
        }
        for (int i = 0; i < taken.size(); i++) {
            if (!placed.contains(taken.valueAt(i))) {
                shown.add(taken.valueAt(i));
            }
        }
        for (ViewHolder holder : shown) {
            if (holder.itemView.getParent() == this) {
                removeViewInLayout(holder.itemView);
            }
            pool.add(holder);
        }
        shown = placed;
        for (int i = 0; i < placed.size(); i++) {
            View item = placed.get(i).itemView;
            LayoutParams lp = item.getLayoutParams() != null ? item.getLayoutParams() : generateDefaultLayoutParams();
            if (item.getParent() == this && indexOfChild(item) != i) {
                detachViewFromParent(item);
                attachViewToParent(item, i, lp);
            } else if (item.getParent() != this) {
                addViewInLayout(item, i, lp, true);
            }
        }
        invalidate();
    }

    int visiblePosition(boolean first) {
        int found = -1;
        for (ViewHolder holder : shown) {
            if (holder.itemView.getBottom() > 0 && holder.itemView.getTop() < getHeight()
                    && (found < 0 || (first ? holder.position < found : holder.position > found))) {
                found = holder.position;
            }
        }
        return found;
    }

    void scrollToPosition(int position, int offset) {
        if (position < count()) {
            anchorRow = rowOf(position);
            anchorOffset = offset;
            fill();
            requestLayout();
        }
    }

    private int offset() {
        int offset = -anchorOffset;
        for (int row = 0; row < anchorRow; row++) {
            offset += rowHeights.get(row, rowHeights.get(anchorRow));
        }
        return offset;
    }

    /** Moves the content up by dy (down for a negative dy) as far as it goes; returns the move. */
    private int scrollVertically(int dy) {
        int done = 0;
        while (done != dy && getHeight() > 0) {
            fill();
            // At most to the edge of the rows laid out, so rows not measured yet are never skipped.
            int step = dy > 0
                    ? Math.min(dy - done, Math.max(endShown ? 0 : 1, contentBottom - getHeight()))
                    : -Math.min(done - dy, Math.max(anchorRow == 0 ? 0 : 1, -anchorOffset));
            if (step == 0) {
                break;
            }
            anchorOffset -= step;
            done += step;
        }
        fill();
        return done;
    }

    @Override
    public void scrollBy(int x, int y) {
        int old = offset();
        int moved = scrollVertically(y);
        if (moved != 0) {
            if (scrollListener != null) {
                scrollListener.onScrolled(this, 0, moved);
            }
            // This stub passes the computed content offsets, unlike the support library
            // RecyclerView, whose dispatch passes its unchanged scrollX and scrollY as both new
            // and old values.
            onScrollChanged(0, offset(), 0, old);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return anchorRow > 0 || anchorOffset < 0;
        }
        return count() > 0 && !(endShown && contentBottom <= getHeight());
    }

    private void setScrollState(int newState) {
        if (state != newState) {
            state = newState;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, newState);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            setScrollState(1);
        }
        return state == 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    setScrollState(1);
                }
                if (state == 1) {
                    scrollBy(0, (int) (lastY - event.getY()));
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub goes straight from dragging to idle with no fling, so state 2
                // (settling) is never reported, unlike the support library, which flings and
                // settles after a fast release.
                setScrollState(0);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fill();
    }

    /**
     * Gives the items: their count, view type, holder creation and binding, and the notifications
     * the app calls; each notification makes the RecyclerView rebind and lay out its visible items
     * again.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.dataChanged(-1);
            }
        }

        public final void notifyItemInserted(int position) {
            // This stub rebinds and relays out every item, unlike the support library, which binds
            // only the inserted item and leaves the other holders bound.
            notifyDataSetChanged();
        }

        /**
         * This stub treats it like notifyDataSetChanged, unlike the support library's targeted
         * range insert.
         */
        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        /** The row at position is bound again. */
        public final void notifyItemChanged(int position) {
            if (view != null) {
                view.dataChanged(position);
            }
        }
    }

    /**
     * Tells the RecyclerView how many columns the list has and how many each item takes; a plain
     * manager lays out one column.
     */
    public abstract static class LayoutManager {
        RecyclerView view;

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class OnScrollListener {
        /** 0 idle, 1 dragging. */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        /** Scrolled by dx, dy pixels. */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Holds an item's view, itemView. */
    public static class ViewHolder {
        public final View itemView;
        int position = -1;
        int type;
        boolean bound;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
