/*
 * Holds a content-text edit listener until the ScrollableFlowGridView next lays out, then sets it
 * on the view once.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

/**
 * Replays setOnContentTextEditListener once the view has laid out and found its grid.
 */
class ContentTextEditOnLayout implements View.OnLayoutChangeListener {
    final ScrollableFlowGridView view;
    final OnContentTextEditListener listener;

    ContentTextEditOnLayout(ScrollableFlowGridView view, OnContentTextEditListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed before the call so the listener is handed over a single time, not again on each
        // later layout change.
        view.removeOnLayoutChangeListener(this);
        view.setOnContentTextEditListener(listener);
    }
}
