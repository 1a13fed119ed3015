/*
 * Tracks a gesture on a cell's crop view with three flags. A press inside the picture starts a
 * crop drag, and a second finger turns the gesture into a scale. A single press outside the
 * picture that ends without a second finger removes the cell on release. Every event is then
 * passed to the scale detector and after that to the drag detector.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class PicCropTouchListener implements View.OnTouchListener {
    final CropImageView transferView;

    PicCropTouchListener(CropImageView transferView){
        this.transferView= transferView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.v("touchOrder", "GridTransferImageView");
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The press is tested against the picture rectangle in the view's own coordinates;
                // inside it, the layout is told that a picture crop is under way.
                if (transferView.getPictureRect().contains(motionEvent.getX(), motionEvent.getY())) {
                    transferView.getLayoutTouchBase().setIsOnPicCrop(true);
                    transferView.wasDragged = true;
                } else {
                    transferView.wasLongPressed = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                transferView.getLayoutTouchBase().setIsOnPicCrop(true);
                transferView.wasScaled = true;
                // A second finger cancels a pending removal, so a pinch that began outside the
                // picture keeps its cell.
                transferView.wasLongPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                transferView.getLayoutTouchBase().setIsOnPicCrop(false);
                if (transferView.wasLongPressed) {
                    Cell cell = transferView.getTaggedCell();
                    transferView.getLayoutTouchBase().removeCell(cell);
                }
                // All three flags are cleared on release so the next gesture starts without state
                // from this one.
                transferView.wasLongPressed = false;
                transferView.wasDragged = false;
                transferView.wasScaled = false;
                break;
            default:
                break;
        }
        transferView.scaleDetector.onTouchEvent(motionEvent);
        transferView.dragDetector.onTouchEvent(motionEvent);
        // Returning true keeps this view receiving the rest of the gesture after the down event.
        return true;
    }
}
