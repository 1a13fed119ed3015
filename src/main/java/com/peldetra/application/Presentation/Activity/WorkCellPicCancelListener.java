/*
 * Reverts a picture edit on one grid cell. It keeps the description and vision passed in when the
 * listener was built, and on click writes them back into the cell's block content, then hands the
 * cell to activity.removeCell.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.VisionContentDescription;

class WorkCellPicCancelListener implements View.OnClickListener {
    final WorkActivity activity;
    final Cell cell;
    final VisionContentDescription description;
    final Vision vision;

    WorkCellPicCancelListener(WorkActivity activity, Cell cell, VisionContentDescription description, Vision vision) {
        this.activity = activity;
        this.cell = cell;
        this.description = description;
        this.vision = vision;
    }

    @Override
    public void onClick(View v) {
        // Both values are restored before removeCell, so the cell is passed on with whatever
        // content the listener was built with.
        cell.block.blockContent.setVisionContentDescription(description);
        cell.block.blockContent.setVision(vision);
        activity.removeCell(cell);
    }
}
