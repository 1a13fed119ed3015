/*
 * Handles a tap on a grid cell: it refreshes the layout, finds the Cell for the tapped view and
 * opens the edit overlay for the cover block or for picture, video or text content, then shows the
 * transform menu on every tap.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellClickListener implements View.OnClickListener {
    final FlowGridLayout layout;

    CellClickListener(FlowGridLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.refresh();
        // The lookup result is used without a null check, so every view given this listener must
        // map to a Cell.
        Cell cell = layout.getCellFromView(v);

        BlockContent.ContentType contentType = cell.block.getBlockContent().contentType;

        // Index 0 is the cover and gets the overlay whatever its content type; other blocks get it
        // only for the three listed types, and any other type opens nothing.
        if (cell.block.getIndex() == 0) {
            layout.showEditOverlay(cell);
        } else {
            if (contentType == BlockContent.ContentType.PIC){
                layout.showEditOverlay(cell);
            } else if(contentType == BlockContent.ContentType.VIDEO){
                layout.showEditOverlay(cell);
            }else if(contentType == BlockContent.ContentType.TEXT){
                layout.showEditOverlay(cell);
            }
        }
        layout.setTransformMenuVisibility(true);
    }
}
