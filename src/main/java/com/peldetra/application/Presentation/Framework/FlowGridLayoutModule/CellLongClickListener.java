/*
 * On a long press, opens the edit overlay for the pressed cell unless that cell is already the
 * transform view. If a transform view then exists, it hides the transform menu and passes the long
 * press on to it. Any exception is printed and swallowed.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellLongClickListener implements View.OnLongClickListener {
    final FlowGridLayout layout;

    CellLongClickListener(FlowGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            Cell cell = layout.getCellFromView(v);
            View oldView = layout.getTransformView();
            if (oldView != null) { // another cell is being transformed
                Cell oldCell = layout.getCellFromView(oldView);
                if (cell != oldCell) {
                    layout.showEditOverlay(cell);
                }
            } else {
                layout.showEditOverlay(cell);
            }

            // This assumes the transform view is a CropImageView; any other type throws
            // ClassCastException, which the catch below absorbs.
            CropImageView cropImageView = (CropImageView) layout.getTransformView();
            if (cropImageView != null) {
                layout.setTransformMenuVisibility(false);
                cropImageView.performLongClick();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
        // Returning false marks the long click as not consumed.
        return false;
    }
}
