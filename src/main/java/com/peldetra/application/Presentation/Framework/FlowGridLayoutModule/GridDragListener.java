/*
 * Moves a crop view's tagged cell through a drag. Every event first auto-scrolls the layout by the
 * drag Y. A start marks the block as scaling, registers it as dragging, hides the transform menu
 * and turns on the shadow. An enter records the grab offset. Each location event moves the draw
 * offset and asks for a drop preview at the view's center. An end resets the offsets and shadow,
 * places the cell and shows the menu again.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.DragEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class GridDragListener implements View.OnDragListener {
    final CropImageView cropView;


    GridDragListener(CropImageView cropView) {
        this.cropView = cropView;
        offsetX = 0;
        offsetY = 0;
    }

    int offsetX;
    int offsetY;

    @Override
    public boolean onDrag(View v, DragEvent evt) {
        View view = (View) evt.getLocalState();
        Cell cell = cropView.getTaggedCell();
        Block block = cell.block;

        // auto scroll
        int dragY = (int) evt.getY();
        cropView.getLayoutTouchBase().autoScroll(dragY);

        // handle drag action
        switch (evt.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                block.setIsOnScale(true);
                cropView.getLayoutTouchBase().setCellDragging(cell);
                cropView.getLayoutTouchBase().setTransformMenuVisibility(false);
                cropView.showShadow = true;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // The grab offset is the finger position minus the current draw offset: a finger
                // at x 120 over offset 20 stores 100.
                offsetX = (int) evt.getX() - (int) cropView.offsetX;
                offsetY = (int) evt.getY() - (int) cropView.offsetY;
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                int x = (int) evt.getX();
                int y = (int) evt.getY();

                // This keeps that grab: the finger now at x 150 gives cropView.offsetX 50.
                cropView.offsetX = x - offsetX;
                cropView.offsetY = y - offsetY;

                // The preview point is the view's center: offset 50 plus half of a 300 wide view
                // gives centerX 200.
                int centerX = (int) (cropView.offsetX + cropView.viewWidth / 2);
                int centerY = (int) (cropView.offsetY + cropView.viewHeight / 2);

                cropView.getLayoutTouchBase().showDropPreview(centerX, centerY, block.getIndex(), cropView.cells);
                cropView.invalidate();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                cropView.offsetX = 0;
                cropView.offsetY = 0;
                cropView.showShadow = false;
                block.setIsOnScale(false);
                cropView.getLayoutTouchBase().setCellDragging(cell);
                cropView.getLayoutTouchBase().placeCell(cell);
                cropView.getLayoutTouchBase().setTransformMenuVisibility(true);
                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this listener
        // receiving the rest of the drag, ending with ACTION_DRAG_ENDED.
        return true;
    }
}
