/*
 * Checks on a touch down whether the finger is on one of the crop rectangle's three resize
 * handles. These sit at the right edge's midpoint, the bottom edge's midpoint and the bottom-right
 * corner. A hit starts a drag labelled "label_scale_drag" with an invisible shadow, after
 * installing the crop view's cell drag listener. Other actions, and touches off the handles, start
 * nothing.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.ClipData;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

class ScaleTouchListener implements View.OnTouchListener {
    final CropImageView transferView;

    ScaleTouchListener(CropImageView transferView){
        this.transferView= transferView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.v("touchOrder", "GridTransferImageView");
        Block block = transferView.getTaggedCell().block;

        // The refresh runs for every action, not only for the down that may start a drag.
        transferView.getLayoutTouchBase().refresh();


        Log.v("TouchListener", "FImage2: " + String.valueOf(event.getAction()));
        RectF cropRect = transferView.getCropRect();
        float centerX = cropRect.left + ((cropRect.right - cropRect.left) / 2);
        float centerY = cropRect.top + ((cropRect.bottom - cropRect.top) / 2);
        // 18 dp is half of a handle's side; at density 2 it is 36 px, so for a crop rectangle from
        // 0 to 300 the right handle covers x 264 to 336 and y 114 to 186.
        float cropScaleWidth = transferView.dpToPx(18f);
        float cropScaleHeight = cropScaleWidth;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The right and bottom handles are tested before the corner, so where the squares
                // overlap, as on a small rectangle, the edge handle wins.
                if (event.getX() > (cropRect.right - cropScaleWidth) && event.getX() < (cropRect.right + cropScaleWidth) && event.getY() > (centerY - cropScaleHeight) && event.getY() < (centerY + cropScaleHeight)) {
                    transferView.touchMode = DropRegion.RIGHT;
                } else if (event.getX() > (centerX - cropScaleHeight) && event.getX() < (centerX + cropScaleHeight) && event.getY() > (cropRect.bottom - cropScaleWidth) && event.getY() < (cropRect.bottom + cropScaleWidth)) {
                    transferView.touchMode = DropRegion.BOTTOM;
                } else if (event.getX() > (cropRect.right - cropScaleWidth) && event.getX() < (cropRect.right + cropScaleWidth) && event.getY() > (cropRect.bottom - cropScaleHeight) && event.getY() < (cropRect.bottom + cropScaleHeight)) {
                    transferView.touchMode = DropRegion.CORNER;
                } else {
                    transferView.touchMode = DropRegion.NOPE;
                }
                if (transferView.touchMode != DropRegion.NOPE) {
                    // The cell view's position is the origin from which the drag listener measures
                    // the new width and height.
                    transferView.startX = transferView.getLayoutTouchBase().findViewAt(block.getIndex()).getX();
                    transferView.startY = transferView.getLayoutTouchBase().findViewAt(block.getIndex()).getY();

                    transferView.getLayoutTouchBase().clearPreview();

                    transferView.setOnDragListener(transferView.cellDragListener);
                    ClipData data = ClipData.newPlainText("label_scale_drag", "");
                    InvisibleDragShadowBuilder shadow = new InvisibleDragShadowBuilder(transferView, v);
                    transferView.startDrag(data, shadow, v, 0);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so other handling of the event still runs.
        return false;
    }
}
