/*
 * Reverts a text edit on one grid cell. On click, the brief, title and subtitle given at
 * construction are written back into the block content, and then the cell goes to
 * activity.removeCell. These are the same three fields WorkContentTextEditListener reads on focus.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class WorkCellTextCancelListener implements View.OnClickListener {
    final WorkActivity activity;
    final Cell cell;
    final String brief;
    final String title;
    final String subtitle;

    WorkCellTextCancelListener(WorkActivity activity, Cell cell, String brief, String title, String subtitle) {
        this.activity = activity;
        this.cell = cell;
        this.brief = brief;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onClick(View v) {
        cell.block.blockContent.setBrief(brief);
        cell.block.blockContent.setTitle(title);
        cell.block.blockContent.setSubtitle(subtitle);
        activity.removeCell(cell);
    }
}
