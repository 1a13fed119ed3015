package com.peldetra.application.Presentation.Framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

/**
 * A pager page whose scrollable content (T) moves a header shared by all pages. initPage hands
 * the page its start scroll, the header height and the author whose content it shows.
 */
public abstract class PageFragment<T> extends Fragment implements ObservableScrollViewCallbacks {

    /**
     * setArguments fails once the fragment is added and its state saved, so call this before that.
     */
    public void initPage(int scrollY, int headerHeight, String authorId) {
        Bundle args = new Bundle();
        // These keys must match the ones the page reads back from its arguments.
        args.putInt("ARG_SCROLL_Y", scrollY);
        args.putInt("ARG_FLEXIBLE_SPACE_IMAGE_HEIGHT", headerHeight);
        args.putString("AUTHOR_ID", authorId);
        setArguments(args);
    }

    public View getContentView() {
        return getView();
    }

    /**
     * Scrolls the content to scrollY; past threshold the offset is split into rows.
     */
    public void adjustScroll(int scrollY, int threshold) {
        onScrollOffset(scrollY, threshold);
    }

    public void updateScroll(int scrollY) {
        View root = getView();
        // Does nothing before the view exists or after it is gone.
        if (root != null) {
            updateHeader(scrollY, root);
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Only scrollY is passed on; firstScroll and dragging are ignored.
        updateScroll(scrollY);
    }

    public abstract void onScrollOffset(int scrollOffset, int prevOffset);

    protected abstract void updateHeader(int scrollY, View root);
}
