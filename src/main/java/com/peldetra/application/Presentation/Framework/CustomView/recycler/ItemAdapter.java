/*
 * Adapter that places an optional fixed header before the subclass's data rows and an optional
 * footer after them, and hands each row to an ItemPresenter. createHolder gets a presenter by view
 * type, stores it on the holder's itemView under the tag R.id.presenter and calls attach.
 * bindHolder reads that tag back and calls bind with the data position. Subclasses supply
 * getCount, getItemType and createPresenter, and deal only in data positions.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.peldetra.application.R;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    // view types reserved for the optional header and footer views
    private static final int TYPE_HEADER = 0x00007683;
    private static final int TYPE_FOOTER = 0x00007684;

    private View header;
    private View footer;
    /**
     * Holds 0 to 2 extra rows; header and footer are fixed at construction, so the count never
     * changes.
     */
    private int extraCount;

    protected ItemAdapter(View header, View footer) {
        this.header = header;
        this.footer = footer;
        extraCount += hasHeader() ? 1 : 0;
        extraCount += hasFooter() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getCount() + extraCount;
    }

    public abstract int getCount();

    @Override
    public int getItemViewType(int position) {
        if (header != null && 0 == position) {
            return TYPE_HEADER;
        } else if (footer != null && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            int dataPosition = toDataPosition(position);
            return getItemType(dataPosition);
        }
    }

    /**
     * Must not return either reserved header or footer type value, or those rows get the header or
     * footer view.
     */
    public abstract int getItemType(int dataPosition);

    @Override
    @TargetApi(Build.VERSION_CODES.DONUT)
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.DONUT)
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder must be an ItemHolder carrying a presenter tag, which holds as long as the
        // holders come from createHolder.
        bindHolder((ItemHolder) holder, position);
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public void bindHolder(ItemHolder holder, int position) {
        ItemPresenter presenter = (ItemPresenter) holder.itemView.getTag(R.id.presenter);
        // A header row gets -1 and a footer row gets getCount(); StaticItemPresenter ignores both.
        int dataPosition = toDataPosition(position);
        presenter.bind(dataPosition);
        holder.setPosition(dataPosition);
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        ItemPresenter<ItemHolder> presenter = presenterFor(viewType);
        ItemHolder holder = presenter.getHolder();
        holder.itemView.setTag(R.id.presenter, presenter);
        presenter.attach();

        return holder;
    }

    public abstract ItemPresenter<ItemHolder> createPresenter(int viewType);

    public boolean hasHeader() {
        return null != header;
    }

    public boolean hasFooter() {
        return null != footer;
    }

    public int toDataPosition(int position) {
        if (hasHeader()) {
            position -= 1;
        }
        return position;
    }

    public ItemPresenter<ItemHolder> presenterFor(int viewType) {
        ItemPresenter<ItemHolder> presenter;
        switch (viewType) {
            case TYPE_HEADER:
                presenter = new StaticItemPresenter(header);
                break;
            case TYPE_FOOTER:
                presenter = new StaticItemPresenter(footer);
                break;
            default:
                presenter = createPresenter(viewType);
                break;
        }
        return presenter;
    }

}
