/*
 * Resizes a cell while a drag labelled "label_scale_drag" runs. At the start it records the
 * block's pixel size and marks the block as scaling. On each location event it turns the finger
 * position into a dragged width and height and steps the column and row spans. At the end it
 * resets the crop view's drag state and places the cell. It relies on startX, startY and touchMode
 * being set on the crop view before the drag begins.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class ScaleDragListener implements View.OnDragListener{

    final CropImageView transferView;
    boolean scaleChanged;
    String dragLabel;

    ScaleDragListener(CropImageView transferView){
        this.transferView= transferView;
        scaleChanged= false;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        Log.v("TouchListener", "onLongClick: inDrag");
        Log.v("TouchListener", "onDrag:" + String.valueOf(event.getAction()));
        Cell cell = transferView.getTaggedCell();
        Block block = cell.block;

        // Pixel size is the span times the grid width, less one padding, with the grid width also
        // used as row height; with grid width 180, padding 36 and colspan 2, the width is 324.
        int blockHeight = transferView.getLayoutTouchBase().getGridWidth() * block.rowspan - transferView.getLayoutTouchBase().getGridPadding();
        int blockWidth = transferView.getLayoutTouchBase().getGridWidth() * block.colspan - transferView.getLayoutTouchBase().getGridPadding();
        scaleChanged = false;

        // The label is kept in the field, so events that arrive without a clip description are
        // still matched by the label seen earlier.
        if(event.getClipDescription() != null)
            dragLabel = event.getClipDescription().getLabel().toString();

        if(dragLabel != null && dragLabel.equals("label_scale_drag")) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    transferView.dragHeight = blockHeight;
                    transferView.dragWidth = blockWidth;
                    block.setIsOnScale(true);
                    transferView.getLayoutTouchBase().setCellDragging(cell);
                    transferView.getLayoutTouchBase().setTransformMenuVisibility(false);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    transferView.touchMode = DropRegion.NOPE;
                    // Drag sizes are reset to the block's current pixel size and the start offsets
                    // to zero, ready for the next resize.
                    transferView.dragHeight = blockHeight;
                    transferView.dragWidth = blockWidth;
                    transferView.startX = 0;
                    transferView.startY = 0;
                    block.setIsOnScale(false);
                    transferView.getLayoutTouchBase().setCellDragging(cell);
                    transferView.getLayoutTouchBase().placeCell(cell);
                    transferView.getLayoutTouchBase().setTransformMenuVisibility(true);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:

                    switch (transferView.touchMode) {
                        // touchMode says which handle was grabbed: the right edge changes width
                        // only, the bottom edge changes height only, and the corner changes both.
                        case RIGHT:
                            transferView.dragWidth = (int) event.getX() - (int)transferView.startX;
                            break;
                        case BOTTOM:
                            transferView.dragHeight = (int) event.getY() - (int)transferView.startY;
                            break;
                        case CORNER:
                            transferView.dragWidth = (int) event.getX() - (int)transferView.startX;
                            transferView.dragHeight = (int) event.getY() - (int)transferView.startY;
                            break;
                        default:
                            break;
                    }

                    scaleChanged = false;

                    // A span grows once the dragged size passes the current size, and shrinks only
                    // once it falls a full grid width below it, which leaves a dead zone. With 324
                    // pixels at colspan 2, a drag to 330 gives colspan 3; the new 504-pixel width
                    // then needs a drag below 324 to step back. Each axis moves at most one span
                    // per event and stays within the layout's min and max spans.
                    if (transferView.dragWidth > blockWidth && block.colspan < transferView.getLayoutTouchBase().getBlockMaxColSpan()) {
                        block.colspan += 1;
                        scaleChanged = true;
                    }
                    if (transferView.dragWidth < blockWidth - transferView.getLayoutTouchBase().getGridWidth() && block.colspan > transferView.getLayoutTouchBase().getBlockMinColSpan()) {
                        block.colspan -= 1;
                        scaleChanged = true;
                    }


                    if (transferView.dragHeight > blockHeight && block.rowspan < transferView.getLayoutTouchBase().getBlockMaxRowSpan()) {
                        block.rowspan += 1;
                        scaleChanged = true;
                    }
                    if (transferView.dragHeight < blockHeight - transferView.getLayoutTouchBase().getGridWidth() && block.rowspan > transferView.getLayoutTouchBase().getBlockMinRowSpan()) {
                        block.rowspan -= 1;
                        scaleChanged = true;
                    }

                    // Only a span change needs the cell laid out again; the invalidate below
                    // redraws the view on every move.
                    if (scaleChanged)
                        transferView.getLayoutTouchBase().relayoutCell(cell);

                    transferView.invalidate();
                    break;
                default:
                    break;
            }
        }
        // Returning true on the start event keeps this listener receiving the drag's later events.
        return true;
    }
}
