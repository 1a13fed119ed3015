/*
 * Adapts a list of drafts to a RecyclerView with two view types. Position 0 is the header view
 * given at construction, and every later position is a cell. A cell's cover is loaded with Glide
 * from the URL in the draft's block, or shows a fixed image when the draft has no block. Adapter
 * positions are one ahead of list indices because of the header. The item list is replaced in
 * place by setItems, which does not notify, so the caller must call notifyDataSetChanged
 * afterwards. Clicks go through DraftClickListener, which calls back into getItem and openWork.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peldetra.application.Presentation.Activity.WorkActivity;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reused holder for the theme attribute lookup in the constructor.
     */
    private final TypedValue typedValue = new TypedValue();
    private int backgroundResId;
    private List<DraftItem> items;
    private View header;
    /**
     * Cell width source: zero, the default, leaves the inflated layout params untouched; otherwise
     * each cell gets half of it in both dimensions.
     */
    private int itemSize;
    private Context context;


    public DraftAdapter(Context context, List<DraftItem> items, View header) {

        // Passing true follows attribute references, so resourceId holds the final resolved
        // resource.
        context.getTheme().resolveAttribute(
                2130772161, typedValue, true);
        backgroundResId = typedValue.resourceId;
        this.items = items;
        this.header = header;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header when there is one; for example, 6 drafts plus a header give
        // 7.
        return header == null ?
                items.size() :
                items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header type (0); all others are cells (1).
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            holder = new HeaderViewHolder(header);
        } else {
            // Inflated against the parent for layout params but not attached, so the RecyclerView
            // can add it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2130903082, parent, false);
            holder = new CellViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CellViewHolder) {

            final int pos = position - 1; // account for header view

            CellViewHolder vh = (CellViewHolder) holder;
            // For example, itemSize 720 makes the cell 360 by 360; the size is set on every bind
            // because holders are recycled.
            if (itemSize > 0) {
                int length = (itemSize / 2);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(length, length);
                vh.root.setLayoutParams(params);
            }
            // A new listener per bind captures the current list index, so a recycled holder never
            // opens the draft it showed before.
            vh.root.setOnClickListener(new DraftClickListener(this, pos));

            final DraftItem item = getItem(pos);
            Block block = item.getBlock();
            // Padding placeholders have no block, so they get the fixed image instead of a network
            // load.
            if (block == null) {
                vh.cover.setImageResource(2130837583);
            } else {
                String url = block.getBlockContent().getContent(); // url
                // Tags the cover with a Cell wrapping the block, so the block can be read back
                // from the view with the same tag key.
                Cell cell = new Cell(null, block);
                setCellTag(vh.cover, cell);
                loadCover(url, vh.cover, vh.cover.getContext());
            }

        }

    }

    void setCellTag(View view, Cell data) {
        view.setTag(2131099765, data);
    }

    void loadCover(String url, ImageView cover, Context context) {

        // Loads as a bitmap, caches both the source and the transformed result on disk, and shows
        // a placeholder until CoverImageTarget sets the result.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(2131427467)
                .into(new CoverImageTarget(this, cover));
    }

    /**
     * Starts WorkActivity in edit mode (is_make true), with the draft id and its parsed block list
     * in the extras.
     */
    public void openWork(String id, ArrayList<Block> blocks, Context context) {

        Intent intent = new Intent(context, WorkActivity.class);

        // 设置bundle 要传的数据
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_make", true);
        bundle.putString("work_id", id);
        bundle.putParcelableArrayList("block_list", blocks);
        intent.putExtras(bundle);

        intent.setClass(context, WorkActivity.class);
        context.startActivity(intent);
    }

    /**
     * Keeps the same list instance and only swaps its contents; observers are not notified here.
     */
    public void setItems(ArrayList<DraftItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Delegates to getItemViewType, so only position 0 counts as the header.
     */
    public boolean isHeader(int position) {
        return getItemViewType(position) == 0;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    /**
     * Takes a list index, not an adapter position; onBindViewHolder subtracts the header slot
     * before calling it.
     */
    public DraftItem getItem(int position) {
        return items.get(position);
    }


}
