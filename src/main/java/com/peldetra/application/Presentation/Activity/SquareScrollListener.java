package com.peldetra.application.Presentation.Activity;

import android.widget.AbsListView;

class SquareScrollListener implements AbsListView.OnScrollListener {

    final SquareViewImpl owner;

    SquareScrollListener(SquareViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // One-based index of the last visible row, compared with getCount, which includes the
        // footer.
        int lastPosition = view.getLastVisiblePosition() + 1;
        int total = view.getCount();
        // HideFooterTask may have removed the footer, so put it back before paging continues.
        if (owner.activity.listView.getFooterViewsCount() < 1) {
            owner.activity.listView.addFooterView(owner.activity.footerView, null, false);
        }
        // Request the next page once scrolling stops at the end of the list
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                !owner.activity.loaded &&
                !owner.activity.works.isEmpty() &&
                lastPosition >= total &&
                owner.activity.pageIndex != owner.activity.startPage) {
            // Passes the last work id and the current count as the paging cursor.
            owner.activity.presenter.loadMoreWorks(owner.activity.works.get(owner.activity.works.size() - 1).getId(), owner.activity.works.size());
        }
    }
}
