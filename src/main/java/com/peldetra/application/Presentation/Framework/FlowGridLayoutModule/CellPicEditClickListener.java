/*
 * Handles a tap on a cell's picture-edit control. The cell view is the tapped view's grandparent,
 * and the CropImageView is the second child of gridLayout's grandparent. That view is made visible
 * and given resetOffset, then the grid's picture-edit listener, if set, receives the cell.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;
import android.view.ViewGroup;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellPicEditClickListener implements View.OnClickListener {
    final FlowGridLayout grid;

    CellPicEditClickListener(FlowGridLayout grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        View cellView = (View) v.getParent().getParent();
        Cell cell = grid.getCellFromView(cellView);
        CropImageView cropImageView = (CropImageView) ((ViewGroup) grid.gridLayout.getParent().getParent()).getChildAt(1);
        cropImageView.setVisibility(View.VISIBLE);
        cropImageView.resetOffset();
        if (grid.getOnContentPicEditListener() != null) {
            grid.getOnContentPicEditListener().onPicEdit(cell);
        }
    }
}
