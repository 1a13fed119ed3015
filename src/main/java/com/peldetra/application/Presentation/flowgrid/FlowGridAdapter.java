/*
 * Backs a RecyclerView grid of works with an optional header and footer. The source list is copied
 * into a display list padded with empty items up to six, and adapter positions are shifted by one
 * when there is a header. Item cells get a square size from the cell width, a click listener and a
 * Glide image taken from the block's content, or from its brief for video. Binding the footer asks
 * the presenter for more works in the category after the last block. setBlocks and appendBlocks
 * both change the source list and rebuild the display list.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Interaction.WorksPresenter;

import java.util.ArrayList;
import java.util.List;

public class FlowGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reused when the constructor resolves the theme attribute.
     */
    private final TypedValue typedValue = new TypedValue();
    WorksPresenter presenter;
    private int themeResId;
    /**
     * The caller's own list, which setBlocks and appendBlocks change in place.
     */
    private List<WorkItem> blocks;
    /**
     * The real blocks followed by empty items; getItem indexes into this list.
     */
    private List<WorkItem> displayItems;
    /**
     * Stays 0 until setCellWidth is called, and while it is 0 the cell keeps the layout params it
     * was inflated with.
     */
    private int cellWidth;
    private View headerView;
    private View footerView;
    private Context context;
    private String categoryId;

    public FlowGridAdapter(Context context, List<WorkItem> blocks, View headerView, View footerView, WorksPresenter presenter, String categoryId) {
        // Resolves a theme attribute, following references, and keeps its resource id.
        context.getTheme().resolveAttribute(2130772161, typedValue, true);
        this.themeResId = typedValue.resourceId;
        this.blocks = blocks;
        this.displayItems = new ArrayList<>();
        this.headerView = headerView;
        this.footerView = footerView;
        this.context = context;
        this.presenter = presenter;
        this.categoryId = categoryId;
        // The display list must be filled before the first getItemCount call.
        fillPlaceholders();
    }

    private void fillPlaceholders() {
        displayItems.clear();
        displayItems.addAll(blocks);
        int count = displayItems.size();
        // With 4 blocks, 2 empty items are added for 6 in all; 8 blocks get none.
        if (count < 6) {
            for (int i = count; i < 6; i++) {
                WorkItem empty = new WorkItem();
                displayItems.add(empty); // placeholder
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 6 display items with both a header and a footer give a count of 8.
        int count = displayItems.size();
        if (hasHeader()) {
            count++;
        }
        if (hasFooter()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means header, 2 means footer and 1 means item. Without a header, position 0 is an
        // item.
        int viewType = 1;
        if (position == 0) {
            if (hasHeader()) {
                viewType = 0;
            }
        } else if ((position == getItemCount() - 1) && hasFooter()) {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The header and the footer each reuse the single view passed to the constructor.
        if (viewType == 0) {
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == 2) {
            viewHolder = new FooterViewHolder(footerView);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(2130903082, parent, false);
            viewHolder = new ItemViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (hasHeader()) {
                // Converts to a display index: with a header, adapter position 1 is display item
                // 0.
                position--;
            }
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            if (cellWidth > 0) {
                // The cell is square, with each side half the cell width; a cell width of 360
                // gives 180x180.
                int height = cellWidth / 2;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(height, height);
                itemHolder.itemView.setLayoutParams(params);
            }

            // A new listener on every bind captures the index that was just adjusted.
            itemHolder.itemView.setOnClickListener(new BlockClickListener(this, position));
            WorkItem work = getItem(position);

            Block block = work.getBlock();
            // An item without a block shows a fixed drawable and gets no cell tag.
            if (block == null) {
                itemHolder.imageView.setImageResource(2130837583);
            } else {
                // Tags the image view with a Cell for this block under the R.id.cellTag key.
                Cell cell = new Cell(null, block);
                setCellTag(itemHolder.imageView, cell);
                BlockContent.ContentType type = block.blockContent.getContentType();
                // Pictures load their content URL and videos load their brief; other content types
                // load no image.
                if (type == BlockContent.ContentType.PIC) {
                    loadImage(block.getBlockContent().getContent(), itemHolder.imageView, itemHolder.imageView.getContext());
                } else if (type == BlockContent.ContentType.VIDEO) {
                    loadImage(block.getBlockContent().getBrief(), itemHolder.imageView, itemHolder.imageView.getContext());
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            // Runs on every footer bind, but only with a non-empty category and at least one real
            // block. It passes the last block's id and the current block count.
            if (categoryId != null && !categoryId.isEmpty() && getBlocks() != null && getBlocks().size() > 0) {
                presenter.loadWorksFor(categoryId, getBlocks().get(getBlocks().size() - 1).getId(), getBlocks().size());
            }
        }
    }

    void setCellTag(View itemView, Cell cell) {
        itemView.setTag(R.id.cellTag, cell);
    }

    void loadImage(String url, ImageView imageView, Context context) {
        // asBitmap makes Glide hand a Bitmap to ImageTarget. All versions are cached on disk, and
        // a placeholder shows until the image arrives.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(2131427467)
                .into(new ImageTarget(this, imageView));
    }

    public void setBlocks(ArrayList<WorkItem> blocks) {
        this.blocks.clear();
        this.blocks.addAll(blocks);
        fillPlaceholders();
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. With more than six blocks, the new rows are reported as
     * inserted after the old ones (one further on with a header); otherwise placeholders may have
     * shifted, so everything is redrawn.
     */
    public void appendBlocks(ArrayList<WorkItem> items) {
        if (items != null && items.size() > 0) {
            // The count of real blocks before the append, which is where the new rows start.
            int position = blocks.size();
            this.blocks.addAll(items);
            fillPlaceholders();
            // For example, 10 old blocks plus 3 new with a header are reported as 3 rows inserted
            // at 11. With 6 or fewer old blocks the whole grid is redrawn.
            if (position > 6) {
                position += hasHeader() ? 1 : 0;
                notifyItemRangeInserted(position, items.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public List<WorkItem> getBlocks() {
        return blocks;
    }

    public WorkItem getItem(int position) {
        // Takes a display index, so callers remove the header offset first.
        return displayItems.get(position);
    }

    public boolean isHeaderPosition(int position) {
        // True only when there is a header, because without one position 0 has type 1.
        return getItemViewType(position) == 0;
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public boolean isFooterPosition(int position) {
        return getItemViewType(position) == 2;
    }

    public void setCellWidth(int width) {
        cellWidth = width;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

}
