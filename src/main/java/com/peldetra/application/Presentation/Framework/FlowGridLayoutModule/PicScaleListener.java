/*
 * Pinch-zooms the picture in a crop view. Each callback divides the stored size ratio by the scale
 * factor and clamps it between 0.3 and 1. It saves the result and rebuilds the block's Vision with
 * the center unchanged. A pinch starts only when the crop view has set wasScaled.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.VisionContentDescription;

class PicScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final CropImageView cropView;

    PicScaleListener(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        Cell c = cropView.getTaggedCell();
        Block block = c.block;
        VisionContentDescription desc = block.blockContent.getVisionContentDescription();

        float sizeRatio = 1.0F;
        if (desc != null) {
            sizeRatio = desc.getDisplayPicSizeRatio();
        }

        // Example: ratio 0.8 with factor 1.25 gives 0.64. Ratio 0.35 with factor 2 gives 0.175,
        // raised to 0.3. Ratio 0.9 with factor 0.5 gives 1.8, cut to 1.
        sizeRatio = sizeRatio / scaleFactor;
        sizeRatio = Math.min(1, sizeRatio);
        sizeRatio = Math.max(0.3F, sizeRatio); // not too small

        if (desc != null) {
            desc.setDisplayPicSizeRatio(sizeRatio);

            float cRatioX = desc.getDisplayPicCenterXRatio();
            float cRatioY = desc.getDisplayPicCenterYRatio();

            Vision vision = cropView.buildVision(block, cRatioX, cRatioY, sizeRatio, cropView.bitmapWidth, cropView.bitmapHeight);
            block.blockContent.setVision(vision);
        }

        Log.v("scale", String.valueOf(scaleFactor));
        Log.v("scale", "displayPicSizeRatio:" + sizeRatio);

        cropView.invalidate();
        // Returning true makes ScaleGestureDetector treat the event as handled, so each factor is
        // relative to the previous callback and dividing step by step accumulates the zoom.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        boolean result = false;
        // Returning false here makes the detector ignore the rest of this gesture.
        if (cropView.wasScaled) {
            result = true;
        }
        return result;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        cropView.getLayoutTouchBase().setIsOnPicCrop(false);
        // Clearing the flag means the next pinch needs wasScaled set again.
        cropView.wasScaled = false;
    }
}
