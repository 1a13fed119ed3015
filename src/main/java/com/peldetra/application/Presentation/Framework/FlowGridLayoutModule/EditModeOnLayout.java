/*
 * Holds an edit-mode flag until the ScrollableFlowGridView next lays out, then applies it to the
 * view once.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

/**
 * Replays setIsEditMode once the view has laid out and found its grid.
 */
class EditModeOnLayout implements View.OnLayoutChangeListener {
    final ScrollableFlowGridView view;
    final boolean editMode;

    EditModeOnLayout(ScrollableFlowGridView view, boolean editMode) {
        this.view = view;
        this.editMode = editMode;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the mode is set a single time; left registered, each later layout would
        // force it back.
        view.removeOnLayoutChangeListener(this);
        view.setIsEditMode(editMode);
    }
}
