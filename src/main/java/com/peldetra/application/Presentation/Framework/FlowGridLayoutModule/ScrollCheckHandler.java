/*
 * msg.obj must be a ScrollableFlowGridView and the bundle holds the previous scroll Y. While that
 * differs from the current Y, a new message carrying the current Y is posted to the shared static
 * visibilityHandler after visibilityDelay.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Polls the scroll position until it stops changing, then checks which cells are visible.
 */
final class ScrollCheckHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        final ScrollableFlowGridView currentScrollView = (ScrollableFlowGridView) msg.obj;
        final int lastScrollY = msg.getData().getInt("key_last_scroll_y");
        final int currScrollY = currentScrollView.getScrollY();

        // Example: last Y 400, now 520, so it posts again with 520; if the next check still reads
        // 520, visibility is checked.
        if (currScrollY == lastScrollY) {
            currentScrollView.checkVisibility();
        } else {
            Message m = new Message();
            m.obj = currentScrollView;

            Bundle data = new Bundle();
            data.putInt("key_last_scroll_y", currScrollY);
            m.setData(data);
            ScrollableFlowGridView.visibilityHandler.sendMessageDelayed(m, ScrollableFlowGridView.visibilityDelay);
        }
    }
}
