/*
 * Registered on the flow grid by enterEditMode. When a cell's picture is edited, it passes the
 * cell to activity.bindCellActions, reached through the view owner.
 */
package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.OnContentPicEditListener;

class WorkContentPicEditListener implements OnContentPicEditListener {
    final WorkActivityViewImpl owner;

    WorkContentPicEditListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onPicEdit(Cell cell) {
        owner.activity.bindCellActions(cell);
    }
}
