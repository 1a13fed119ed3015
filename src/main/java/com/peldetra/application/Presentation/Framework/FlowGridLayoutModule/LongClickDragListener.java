/*
 * Starts a resize drag when a cell's crop view is long-pressed. It records where the cell's view
 * sits, clears any preview and keeps the block's candidate cells on the crop view. It then
 * installs the crop view's drag listener and starts a drag labelled "label_scale_drag", the label
 * the scale drag listener waits for.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.ClipData;
import android.util.Log;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

class LongClickDragListener implements View.OnLongClickListener {
    final CropImageView transferView;

    LongClickDragListener(CropImageView transferView){
        this.transferView= transferView;
    }

    @Override
    public boolean onLongClick(View v) {
        Log.v("TouchListener", "onLongClick: start");
        Block block = transferView.getTaggedCell().block;
        // startX and startY hold the cell view's position, so the drag listener can measure the
        // new width and height from it.
        transferView.startX = transferView.getLayoutTouchBase().findViewAt(block.getIndex()).getX();
        transferView.startY = transferView.getLayoutTouchBase().findViewAt(block.getIndex()).getY();

        transferView.getLayoutTouchBase().clearPreview();
        // The block's candidate cells, one per position, are kept for use while the drag runs.
        transferView.cells = transferView.getLayoutTouchBase().getCandidateCells(block.getIndex());

        ClipData data = ClipData.newPlainText("label_scale_drag", "");


        // Instantiates the drag shadow builder.
        ScaledDragShadowBuilder shadowBuilder = new ScaledDragShadowBuilder(transferView, v);
        transferView.setOnDragListener(transferView.cropDragListener);
        Log.v("TouchListener", "onLongClick: startDrag");
        transferView.startDrag(data, shadowBuilder, v, 0);

        // Returning false reports the long click to the framework as not consumed.
        return false;
    }
}
