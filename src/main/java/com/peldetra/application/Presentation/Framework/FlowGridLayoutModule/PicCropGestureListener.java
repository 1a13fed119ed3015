/*
 * Pans the picture inside a crop view. Each move shifts the picture's center by 1.5 times the
 * finger delta, measured as a fraction of the fitted bitmap size. The new center ratios are
 * written to the block's description and its Vision is rebuilt. A gesture starts only when the
 * crop view has set wasDragged; its end clears that flag and crop mode.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.graphics.PointF;
import android.util.Log;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.VisionContentDescription;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.gesture.DragGestureDetector;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.gesture.MoveGestureListener;

class PicCropGestureListener extends MoveGestureListener {
    final CropImageView cropView;

    PicCropGestureListener(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override
    public boolean onMove(DragGestureDetector pDragDetector) {
        final PointF focusDelta = pDragDetector.getFocusDelta();
        // A finger move of 10 px shifts the picture by 15 px.
        float dx = 1.5F * focusDelta.x;
        float dy = 1.5F * focusDelta.y;

        Log.v("focus", " dx: " + focusDelta.x + " dy: " + focusDelta.y);

        Cell c = cropView.getTaggedCell();
        Block block = c.block;
        VisionContentDescription desc = block.blockContent.getVisionContentDescription();

        // With no description the picture is taken as full size and centered; the computed center
        // is then discarded and only a redraw happens.
        float sizeRatio = 1.0F, centerXRatio = 0.5F, centerYRatio = 0.5F;

        if (desc != null) {
            sizeRatio = desc.getDisplayPicSizeRatio();
            centerXRatio = desc.getDisplayPicCenterXRatio();
            centerYRatio = desc.getDisplayPicCenterYRatio();
        }
        // The fit scale uses the bitmap size times sizeRatio, so a smaller sizeRatio gives a
        // larger scale and a finer pan per pixel.
        float fitScale = VisionImageView.computeFitScale(cropView.bitmapWidth * sizeRatio, cropView.bitmapHeight * sizeRatio, cropView.viewWidth, cropView.viewHeight);
        float scaledBitmapWidth = cropView.bitmapWidth * fitScale;
        float scaledBitmapHeight = cropView.bitmapHeight * fitScale;
        // Subtracting the delta makes the picture follow the finger. Example: center 0.5, scaled
        // width 1000, dx 15 gives (500 - 15) / 1000 = 0.485.
        float ratio = (centerXRatio * scaledBitmapWidth - dx) / scaledBitmapWidth;
        // The raw ratio goes through computeOffsetX, and only its result is stored.
        float cRatioX = VisionImageView.computeOffsetX(ratio, sizeRatio, cropView.viewWidth, cropView.viewHeight, cropView.bitmapWidth, cropView.bitmapHeight);
        ratio = (centerYRatio * scaledBitmapHeight - dy) / scaledBitmapHeight;
        float cRatioY = VisionImageView.computeOffsetY(ratio, sizeRatio, cropView.viewWidth, cropView.viewHeight, cropView.bitmapWidth, cropView.bitmapHeight);

        if (desc != null) {
            desc.setDisplayPicCenterXRatio(cRatioX);
            desc.setDisplayPicCenterYRatio(cRatioY);

            Vision vision = cropView.buildVision(block, cRatioX, cRatioY, sizeRatio, cropView.bitmapWidth, cropView.bitmapHeight);
            block.blockContent.setVision(vision);
        }
        cropView.invalidate();
        return true;
    }

    @Override
    public boolean onMoveBegin(DragGestureDetector pDragDetector) {
        boolean result = false;
        if (cropView.wasDragged) {
            Log.v("focus", "onMoveBegin");
            result = true;
        }
        return result;
    }

    @Override
    public void onMoveEnd(DragGestureDetector pDragDetector) {
        // After the reset, the next pan needs wasDragged set again before onMoveBegin accepts it.
        cropView.wasDragged = false;
        cropView.getLayoutTouchBase().setIsOnPicCrop(false);
    }
}
