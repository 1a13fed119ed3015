/*
 * Registered on the flow grid by enterEditMode; it reaches the activity through the
 * WorkActivityViewImpl that created it.
 */
package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.OnContentTextEditListener;

/**
 * Shows text-edit actions while a cell's text has focus and restores the editor controls when
 * focus is lost.
 */
class WorkContentTextEditListener implements OnContentTextEditListener {
    final WorkActivityViewImpl owner;

    WorkContentTextEditListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onTextFocused(Cell cell) {
        // The three values are read when focus arrives, so they hold the cell's text as it stood
        // at that moment, and go to bindTextEditActions along with the cell.
        String brief = cell.block.blockContent.getBrief();
        String title = cell.block.blockContent.getTitle();
        String subtitle = cell.block.blockContent.getSubtitle();
        owner.activity.bindTextEditActions(brief, title, subtitle, cell);
    }

    @Override
    public void onTextUnfocused(Cell cell) {
        // Losing focus rebinds the general editor controls, the same call enterEditMode makes
        // during setup.
        owner.activity.bindEditorControls();
    }
}
