/*
 * Shows an ordered list of picture, video and text blocks as a GridLayout, with slot 0 drawn as a
 * cover card, and lets the user reorder, resize, edit and remove them. The cells list is the
 * model: position i, block index i and GridLayout child i must agree. A reorder, insert or removal
 * therefore renumbers the blocks, recalculates cells through GridCalculate, patches the child
 * views to match, and retags each view with its cell. Drags arrive through showDropPreview and
 * relayoutCell, and edits through placeCell and the edit menus. Results leave through
 * GridActionCallback, the block listeners and EventBus. Grid width and padding must be set before
 * anything is measured, because span conversions divide by the grid width.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.GridCalculate;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.util.TextLayoutUtil;
import com.peldetra.application.holder.CellHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * Children of this FrameLayout are kept in fixed slots. Slot 0 holds the inflated layout
 * containing the GridLayout. Slot 1 holds the transform view (edit overlay or text editor), set by
 * setCoverView. Slot 2 holds the edit menu, set by setOverlayView. getTransformView,
 * setTransformMenuVisibility and removeExtraViews find these by slot number, so any other child
 * added here would shift what they read.
 */
public class FlowGridLayout extends FrameLayout implements GridLayoutActions {

    /**
     * The model list, kept parallel to gridLayout's children and to each block's index.
     * layoutBlocks refills it in place instead of replacing it, so the same list object lives as
     * long as this view.
     */
    List<Cell> cells = new ArrayList<>();
    /**
     * Read only when views are built, in setupCellView and fillCellLayout; setIsEditMode rebuilds
     * every view so that a change takes effect.
     */
    boolean editMode;

    /**
     * One instance of each listener, built with this layout, is shared by every view it is set on.
     */
    View.OnClickListener cellClickListener = new CellClickListener(this);
    View.OnLongClickListener cellLongClickListener = new CellLongClickListener(this);
    View.OnClickListener textEditClickListener = new CellTextEditClickListener(this);
    View.OnClickListener picEditClickListener = new CellPicEditClickListener(this);
    View.OnClickListener removeClickListener = new CellRemoveClickListener(this);



    /**
     * Found inside the inflated child 0 by initGridView; its child at i is the view for cells[i].
     */
    GridLayout gridLayout;
    Context context;
    /**
     * Receives content loading, scrolling, selection and visibility calls. Most uses check for
     * null, but resetViewContent and setIsOnPicCrop call it directly, so it must be set before
     * those run.
     */
    GridActionCallback gridContentLoader;
    OnBlockEventListener onGridClickOnPreviewModeListener;
    OnContentPicEditListener onContentPicEditListener;
    OnContentTextEditListener onContentTextEditListener;
    /**
     * Pixel pitch of one span unit including padding: spanToPixels(n) is n*gridWidth -
     * gridPadding. It is 0 until setGridWidth is called, and spanFromPixels divides by it.
     */
    int gridWidth;
    Block touchedBlock;
    /**
     * Gap between blocks in pixels; getBlockMargin gives each block half of it per side.
     */
    int gridPadding;

    GestureDetector gestureDetector;

    /**
     * The inflated layout is attached to this view, so it becomes child 0 before any overlay is
     * added. initGridView then looks up the GridLayout inside it, which is why the two calls run
     * in this order.
     */
    public FlowGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(2130903075, this, true);
        initGridView();
    }

    /**
     * Builds a new list of each cell's block in cell order, so callers such as addBlocks can
     * insert into it without changing cells.
     */
    public ArrayList<Block> getBlocks() {
        if (cells == null) {
            return null;
        } else {
            ArrayList<Block> blocks = new ArrayList<>(cells.size());
            for (Cell c : cells) {
                blocks.add(c.getBlock());
            }
            return blocks;
        }
    }
    /**
     * Converts dp to pixels, rounding to nearest. 6 dp at density 1.5 gives 9 + 0.5 = 9.5, which
     * truncates to 9; 18 dp at density 1.5 gives 27.
     */
    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Brings gridLayout in line with a move already applied to cells by swapCells. When either end
     * is the cover, the moved view and the view of the other slot whose kind changed (the old
     * cover, now at 1, or the new cover at 0) are rebuilt, because the cover uses a FrameLayout
     * while other slots use plain content views. Otherwise only the moved view is recreated at its
     * new index. The GridLayout then shifts the views in between, the same way the model list
     * shifts.
     */
    private void exchangeFrames(int fromIndex, int toIndex) {
        // Must run after swapCells and relayoutCells. The new views are built from the
        // recalculated cells list, while the child indexes still follow the old order, so
        // removeViewAt(fromIndex) removes the moved cell's old view.
        if (gridLayout != null && cells != null) {
            Log.v("exchangeFramesLocation", "fromIndex: "+fromIndex+" toIndex: "+toIndex);
            Cell toCell = cells.get(toIndex);
            // With the cover at either end, the other slot whose kind changed: 1 or 0.
            int otherIndex = toIndex == 0 ? 1 : 0;
            Cell fromCell = cells.get(otherIndex);


            // Trace from 3 to 0: view 3 is removed, a cover view for cells[0] goes in at 0, and
            // the old cover slides to 1, where it is replaced by a plain view for cells[1]. Trace
            // from 0 to 3: the old cover view is removed, a plain view for cells[3] goes in at 3,
            // and the old view 1, now at 0, is replaced by a cover view for cells[0].
            if( toIndex == 0 ||  fromIndex == 0){ // Swapping with the cover: both views are rebuilt
                Log.v("exchangeFramesLocation", "fromIndex: "+fromIndex+" toIndex: "+toIndex);
                View toView = createCellView(toCell);
                View fromView = createCellView(fromCell);

                GridLayout.LayoutParams toLayoutParams = buildLayoutParams(toCell);
                GridLayout.LayoutParams fromLayoutParams = buildLayoutParams(fromCell);

                gridLayout.removeViewAt(fromIndex);
                if (toLayoutParams != null) {
                    gridLayout.addView(toView, toIndex, toLayoutParams);
                }
                gridLayout.removeViewAt(otherIndex);
                if (fromLayoutParams != null) {
                    gridLayout.addView(fromView, otherIndex, fromLayoutParams);
                }
            }else{ // It's not swapping cover, only need re add toView, as it's by index.
                View toView = createCellView(toCell);
                GridLayout.LayoutParams toLayoutParams = buildLayoutParams(toCell);

                gridLayout.removeViewAt(fromIndex);
                if (toLayoutParams != null) {
                    gridLayout.addView(toView, toIndex, toLayoutParams);
                }
            }
        }
    }

    /**
     * Inserts one new view per cell at startIndex, startIndex+1 and so on, pushing the existing
     * children back. A cell whose buildLayoutParams is null gets no view.
     */
    private void addCellViews(int startIndex, List<Cell> cellList) {
        if (gridLayout != null && cellList != null) {
            for (int i = 0; i < cellList.size(); i++) {
                Cell cell = cellList.get(i);
                View cellView = createCellView(cell);
                GridLayout.LayoutParams layoutParams = buildLayoutParams(cell);
                if (layoutParams != null) {
                    gridLayout.addView(cellView, startIndex + i, layoutParams);
                }
            }
        }
    }

    /**
     * This moves rather than swaps: the cell is taken out at fromIndex and reinserted at toIndex,
     * so the cells in between shift by one. For example, [A,B,C,D] moving 1 to 3 gives [A,C,D,B].
     */
    private static void swapCells(List<Cell> cells, int fromIndex, int toIndex) {
        if (cells != null && fromIndex < cells.size() && toIndex < cells.size()) {
            Cell fromCell = cells.get(fromIndex);
            Cell toCell = cells.get(toIndex);

            // Moving into the cover slot: text is not allowed, pic and video take over the cover's title and subtitle
            if (fromCell != null){
                BlockContent.ContentType fromType = fromCell.getBlock().getBlockContent().getContentType();
                // A text cell never enters slot 0: the method returns before the move and leaves
                // the list unchanged. A picture or video moving in receives the current cover's
                // title and subtitle, because copyContent copies from its first argument to its
                // second.
                if (toIndex == 0){
                    if ( fromType == BlockContent.ContentType.TEXT){
                        return;
                    }
                    else if (fromType == BlockContent.ContentType.PIC){
                        copyContent(toCell, fromCell);
                    }else if (fromType == BlockContent.ContentType.VIDEO){
                        copyContent(toCell, fromCell);
                    }
                }
            }

            Cell item = cells.get(fromIndex);
            cells.remove(item);
            cells.add(toIndex, item);
        }
    }

    /**
     * Copies title and subtitle from the first cell's content to the second's. swapCells passes
     * the current cover first, so the cover's text stays in slot 0 with the new cover cell.
     */
    static void copyContent(Cell fromCell, Cell toCell){
        BlockContent fromContent = fromCell.getBlock().getBlockContent();
        BlockContent toContent = toCell.getBlock().getBlockContent();

        toContent.setTitle(fromContent.getTitle());
        toContent.setSubtitle(fromContent.getSubtitle());
    }



    /**
     * Called while a cell is dragged; the target is the cell in list whose centre is nearest to
     * (x, y). A text cell aimed at slot 0, or a drop on its own slot, changes nothing. Otherwise
     * the steps run in a fixed order: move the model, renumber the blocks, recalculate spans and
     * cells, point the transform view at the moved cell, fix up views by index, then retag every
     * view with its new cell.
     */
    @Override
    public void showDropPreview(int x, int y, int fromIndex, List<Cell> list) {
        int toIndex = findNearestCellIndex(x,y, list);

        if(toIndex == 0 && cells.get(fromIndex).getBlock().getBlockContent().getContentType().equals(BlockContent.ContentType.TEXT)){
            //Text 归0 not allow;
        }else if(fromIndex == toIndex){

        }else{
            swapCells(cells, fromIndex, toIndex);
            updateBlockIndexes();// swap cells 后, 用index, 给每个block去重新排index.
            relayoutCells(cells);
            // Reads cells after relayoutCells, so the tag holds the recalculated cell at the
            // target slot.
            tagTransformView(cells.get(toIndex));
            exchangeFrames(fromIndex, toIndex);
            retagCellViews(cells);


            if(getGridContentLoader() != null){
                getGridContentLoader().checkVisibility();
            }
        }

    }

    /**
     * Slot 0 gets no overlay: releasing the cover only clears the transform view and menu. Any
     * other cell gets the edit overlay and its menu.
     */
    @Override
    public void placeCell(Cell cell) {
        if (cell.getBlock().getIndex() == 0){
            removeExtraViews();
        }else{
            showEditOverlay(cell);
        }
    }

    /**
     * Pictures and videos are loaded by the callback. For text, the overlay shows a bitmap taken
     * from the cell's current grid view, found by block index, so view order and index must agree.
     * The cast requires the overlay to be an ImageView.
     */
    private void loadContent(View view, Block block) {
        BlockContent.ContentType contentType = block.getBlockContent().getContentType();
        if (contentType == BlockContent.ContentType.PIC) {
            if (getGridContentLoader() != null) {
                getGridContentLoader().onBlockShown(view, block);
            }
        } else if (contentType == BlockContent.ContentType.VIDEO) {
            if (getGridContentLoader() != null) {
                getGridContentLoader().onBlockShown(view, block);
            }

        } else if (contentType == BlockContent.ContentType.TEXT) {
            Bitmap bitmap = TextLayoutUtil.getViewBitmap(gridLayout.getChildAt(block.getIndex()));
            if (bitmap != null) {
                ((ImageView) view).setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The editor is focused only when a callback exists to fill it.
     */
    private void loadTextContent(EditText editText, Block block) {
        if (getGridContentLoader() != null) {
            getGridContentLoader().onBlockShown(editText, block);
            editText.requestFocus();
        }
    }

    /**
     * Sets each block's index to its list position, so after insertBlocks block i carries index i.
     */
    private void reindexBlocks(List<Block> blocks) {
        int index = 0;
        for (Block block : blocks) {
            block.setIndex(index);
            index++;
        }
    }

    /**
     * Same renumbering through each cell's block; removeCellFromGrid uses it after taking one cell
     * out.
     */
    void reindexCells(List<Cell> cells) {
        int index = 0;
        for (Cell cell : cells) {
            cell.getBlock().setIndex(index);
            index++;
        }
    }

    /**
     * Returns null for a null list, otherwise a new list of each cell's block in order.
     * relayoutCells needs this separate list because layoutBlocks clears cells.
     */
    private static List<Block> extractBlocks(List<Cell> cells) {
        List<Block> output = null;
        if (cells == null) {
            output = null;
        } else {
            output = new ArrayList<>();
            for (Cell cell : cells) {
                output.add(cell.getBlock());
            }
        }
        return output;
    }

    /**
     * Distance is measured to each cell's centre. The box comes from the cell's calculated
     * location and its block's spans, trimmed by gridPadding at the bottom and left. Example:
     * gridWidth 50, gridPadding 10, row 0 span 2, column 2 span 2 gives top 0, bottom 90, left
     * 110, right 200, so the centre is (155, 45).
     */
    int findNearestCellIndex(int x, int y, List<Cell> cellList) {
        TreeMap<Double, Integer> distanceMap = new TreeMap<>();
        for (int i = 0; i < cellList.size(); i++) {
            Cell cell = cellList.get(i);
            int top = getGridWidth()*cell.getLocation().getRowStart();

            int bottom = getGridWidth()*(cell.getLocation().getRowStart()+cell.getBlock().getRowspan())-gridPadding;

            int left = (getGridWidth()*cell.getLocation().getColStart())+gridPadding;
            int right = getGridWidth()*(cell.getLocation().getColStart()+cell.getBlock().getColspan());

            int midX = left+(right-left)/2;
            int midY = top+(bottom-top)/2;
            double distance = Math.sqrt(Math.pow(midX - x, 2) + Math.pow(midY - y, 2));

            // The TreeMap sorts by distance, so its first value is the nearest index. Two cells at
            // exactly the same distance share a key, and the later index overwrites the earlier
            // one.
            distanceMap.put(distance,i);
        }
        // An empty cellList leaves the map empty, and get(0) then throws.
        ArrayList<Integer> values = new ArrayList<>(distanceMap.values());
        return values.get(0);
    }

    /**
     * Moves the transform view in slot 1 back to the origin and stretches it to fill this layout.
     * It reads slot 1 without a null check, so a transform view must be present.
     */
    @Override
    public void clearPreview() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        View transFormView = this.getTransformView();
        transFormView.setX(0);
        transFormView.setY(0);
        updateViewLayout(transFormView, layoutParams);
    }

    /**
     * Builds an editor over the text cell: placed at the grid view's x and y, as wide as that
     * view, at least as tall, growing with the text, and limited to 100 characters. It is tagged
     * with the cell and put into slot 1, replacing any previous transform view. The grid view is
     * looked up by block index, so index and child order must match.
     */
    private EditText createTextEditor(Cell cell) {
        int viewIndex = cell.getBlock().getIndex();
        View cellView = gridLayout.getChildAt(viewIndex);

        EditText editText = new EditText(getContext());
        editText.setBackgroundResource(2130837740);
        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        editText.setRawInputType(~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);

        editText.setX(cellView.getX());
        editText.setY(cellView.getY());
        editText.setPadding(10, 0, 10, 0);
        editText.setMinimumHeight(cellView.getHeight());
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        editText.addTextChangedListener(new CellTextWatcher(this, cell, editText));
        editText.setOnFocusChangeListener(new CellFocusListener(this, cell));

        tagCellView(editText, cell);
        FrameLayout.LayoutParams editLayoutParams = new FrameLayout.LayoutParams(
                cellView.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
        setCoverView(editText, editLayoutParams);
        return editText;
    }

    /**
     * The three flags passed to CropImageView depend on slot and kind: the cover gets false,
     * false, false; text gets false, true, true; picture and video get true, true, false. Any
     * other kind returns null before anything is added.
     */
    private CropImageView createEditOverlay(Cell cell) {
        int viewIndex = cell.getBlock().getIndex();
        View cellView = gridLayout.getChildAt(viewIndex);

        BlockContent.ContentType contentType = cell.getBlock().getBlockContent().getContentType();

        CropImageView overlay;
        if (cell.getBlock().getIndex() == 0) {
            overlay = new CropImageView(getContext(), this, cellView.getWidth(), cellView.getHeight(), false, false, false);
        } else {
            if (contentType == BlockContent.ContentType.TEXT) {
                overlay = new CropImageView(getContext(), this, cellView.getWidth(), cellView.getHeight(), false, true, true);
            } else {
                if (contentType == BlockContent.ContentType.PIC) {
                    overlay = new CropImageView(getContext(), this, cellView.getWidth(), cellView.getHeight(), true, true, false);
                } else {
                    if (contentType == BlockContent.ContentType.VIDEO) {
                        overlay = new CropImageView(getContext(), this, cellView.getWidth(), cellView.getHeight(), true, true, false);
                    } else {
                        return null;
                    }
                }

            }
        }
        // Positioned at the grid view's left and top, made dpToPx(6) larger than it on each axis,
        // then placed in slot 1.
        overlay.setX(cellView.getLeft());
        overlay.setY(cellView.getTop());
        overlay.setImageResource(2131427441);

        int borderThickness = dpToPx(6);
        FrameLayout.LayoutParams editLayoutParams = new FrameLayout.LayoutParams(
                cellView.getWidth() + Math.round(borderThickness), cellView.getHeight() + Math.round(borderThickness));

        tagCellView(overlay, cell);
        setCoverView(overlay, editLayoutParams);
        return overlay;
    }

    /**
     * createEditOverlay fills slot 1 before showEditMenu fills slot 2. This order matters because
     * inserting at index 2 needs slot 1 present. The cover overlay is hidden and its menu anchored
     * at the overlay's middle; other overlays anchor their menu at the top centre. Pictures and
     * videos share the picture menu.
     */
    final void showEditOverlay(Cell cell) {
       CropImageView overlay = createEditOverlay(cell);

        Point point;
        Block block = cell.getBlock();

        BlockContent.ContentType contentType = block.getBlockContent().getContentType();

        if (cell.getBlock().getIndex() == 0){
            overlay.setVisibility(INVISIBLE);
            point = getViewBottomCenter(overlay);
            showEditMenu(cell, point,EditMenuType.COVER_EDIT_MENU );


        }else {
            if (contentType == BlockContent.ContentType.PIC) {
                point = getViewTopCenter(overlay);
                showEditMenu(cell, point, EditMenuType.PIC_EDIT_MENU);
            }else if(contentType == BlockContent.ContentType.VIDEO){
                point = getViewTopCenter(overlay);
                showEditMenu(cell, point, EditMenuType.PIC_EDIT_MENU);
            }else if (contentType == BlockContent.ContentType.TEXT) {
                point = getViewTopCenter(overlay);
                showEditMenu(cell, point, EditMenuType.TEXT_EDIT_MENU);
            }

        }

            // Content is loaded into the overlay after the menu is shown; for text this copies a
            // bitmap of the cell's grid view.
            loadContent(overlay, block);
    }



    /**
     * Replaces the transform view with an editor, then lets the callback fill it and give it
     * focus.
     */
    final void showTextEditor(Cell cell) {
        EditText view = createTextEditor(cell);
        loadTextContent(view, cell.getBlock());
    }


    /**
     * Uses layout params rather than measured size, so it works right after the view is added and
     * before layout. The params therefore need explicit pixel sizes, as createEditOverlay sets.
     */
    Point getViewTopCenter(View view){
        Point point = new Point();
        point.set((int)(view.getX()+view.getLayoutParams().width/2), (int)view.getY());
        return point;
    }
    /**
     * The y is the top plus half the height, which is the vertical middle: y 100 and height 300
     * give 250.
     */
    Point getViewBottomCenter(View view){
        Point point = new Point();
        point.set((int)(view.getX()+view.getLayoutParams().width/2), (int)(view.getY())+view.getLayoutParams().height/2);
        return point;
    }
    /**
     * Every menu sits centred above point: startX is point.x minus half the width, and startY is
     * point.y minus the full height. The menu goes into slot 2, replacing any earlier one. The
     * cover menu has one picture edit button. The text menu has a text edit button and a remove
     * button. The picture menu has a picture edit button and a remove button, each button in an
     * equal-weight half.
     */
    private void showEditMenu(Cell cell, Point point, EditMenuType editMenu) {
        LinearLayout menuLinearLayout = new LinearLayout(getContext());
        menuLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

        tagCellView(menuLinearLayout, cell);

        if (editMenu == EditMenuType.COVER_EDIT_MENU){
            // gridWidth*2/2 is one grid width. With gridWidth 70 the menu is 70 wide and 70*6/7 =
            // 60 high, and point (200, 250) starts it at (165, 190).
            int menuWidth = getGridWidth()*2/2;
            int menuHeight = getGridWidth()*6/7;

            int startX = point.x-menuWidth/2;
            int startY = point.y-menuHeight;
            menuLinearLayout.setBackgroundResource(2130837757);

            menuLinearLayout.setX(startX);
            menuLinearLayout.setY(startY);


            FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(menuWidth, menuHeight);

            setOverlayView(menuLinearLayout, menuLayoutParams);

            LinearLayout leftGravityLayout = new LinearLayout(getContext());
            leftGravityLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams gravityLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            gravityLayoutParams1.weight = 1.0f;
            menuLinearLayout.addView(leftGravityLayout, gravityLayoutParams1);

            final ImageButton editButton = new ImageButton(getContext());
            editButton.setPadding(0,15,0,22);

            final LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            editButton.setOnClickListener(picEditClickListener);
            leftGravityLayout.addView(editButton, editLayoutParams);
            editButton.setImageResource(2130837728);
            editButton.setBackgroundResource(0);
            editButton.setScaleType(ImageView.ScaleType.FIT_CENTER);



        }
        // This check is not chained to the cover check above, so for the cover menu neither this
        // branch nor the picture branch matches.
        if ( editMenu == EditMenuType.TEXT_EDIT_MENU) {
            // Two grid widths wide: with gridWidth 70 the menu is 140 by 60, and point (200, 250)
            // starts it at (130, 190).
            int menuWidth = getGridWidth()* 2;
            int menuHeight = getGridWidth()*6/7;
            int startX = point.x-menuWidth/2;
            int startY = point.y-menuHeight;

            menuLinearLayout.setBackgroundResource(2130837758);

            menuLinearLayout.setX(startX);
            menuLinearLayout.setY(startY);
            FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(menuWidth, menuHeight);
            setOverlayView(menuLinearLayout, menuLayoutParams);

            LinearLayout leftGravityLayout = new LinearLayout(getContext());
            leftGravityLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams gravityLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            gravityLayoutParams1.weight=1.0f;
            menuLinearLayout.addView(leftGravityLayout, gravityLayoutParams1);

            final ImageButton editButton = new ImageButton(getContext());
            editButton.setPadding(0,15,0,22);

            final LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            editButton.setOnClickListener(textEditClickListener);
            leftGravityLayout.addView(editButton, editLayoutParams);
            editButton.setImageResource(2130837730);
            editButton.setBackgroundResource(0);
            editButton.setScaleType(ImageView.ScaleType.FIT_CENTER);


            // The second equal-weight half holds the remove button.
            LinearLayout rightGravityLayout = new LinearLayout(getContext());
            rightGravityLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams gravityLayoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            gravityLayoutParams2.weight=1.0f;
            menuLinearLayout.addView(rightGravityLayout, gravityLayoutParams2);

            final ImageButton  removeButton = new ImageButton(getContext());
            removeButton.setPadding(0,15,0,22);

            LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            removeButton.setOnClickListener(removeClickListener);
            rightGravityLayout.addView(removeButton, rightLayoutParams);
            removeButton.setImageResource(2130837729);
            removeButton.setBackgroundResource(0);
            removeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);



        }else if (editMenu == EditMenuType.PIC_EDIT_MENU){
            // Same geometry and layout as the text menu, but using the picture edit listener.
            int menuWidth = getGridWidth()*2;
            int menuHeight = getGridWidth()*6/7;
            int startX = point.x-menuWidth/2;
            int startY = point.y-menuHeight;

            menuLinearLayout.setBackgroundResource(2130837758);

            menuLinearLayout.setX(startX);
            menuLinearLayout.setY(startY);

            FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(menuWidth, menuHeight);
            setOverlayView(menuLinearLayout, menuLayoutParams);

            LinearLayout leftGravityLayout = new LinearLayout(getContext());
            leftGravityLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams gravityLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            gravityLayoutParams1.weight=1.0f;
            menuLinearLayout.addView(leftGravityLayout, gravityLayoutParams1);

            final ImageButton editButton = new ImageButton(getContext());
            editButton.setPadding(0,15,0,22);

            final LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            editButton.setOnClickListener(picEditClickListener);
            leftGravityLayout.addView(editButton, editLayoutParams);
            editButton.setImageResource(2130837728);
            editButton.setBackgroundResource(0);
            editButton.setScaleType(ImageView.ScaleType.FIT_CENTER);


            LinearLayout rightGravityLayout = new LinearLayout(getContext());
            rightGravityLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams gravityLayoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            gravityLayoutParams2.weight=1.0f;
            menuLinearLayout.addView(rightGravityLayout, gravityLayoutParams2);

            final ImageButton  removeButton = new ImageButton(getContext());
            removeButton.setPadding(0,15,0,22);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            removeButton.setOnClickListener(removeClickListener);
            rightGravityLayout.addView(removeButton, layoutParams2);
            removeButton.setImageResource(2130837729);
            removeButton.setBackgroundResource(0);
            removeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);



        }
    }

    /**
     * Slot 2 holds the menu. Only the child at 2 is removed before the new one is inserted there.
     * Inserting at 2 needs slots 0 and 1 present, or addView throws.
     */
    void setOverlayView(View cellView, ViewGroup.LayoutParams editLayoutParams){
        if (this.getChildCount() > 2) {
            this.removeViews(2, 1);
        }
        this.addView(cellView, 2, editLayoutParams);
    }
    /**
     * Slot 1 holds the transform view. The old one is replaced in place, so a menu in slot 2 keeps
     * its slot.
     */
    void setCoverView(View cellView, ViewGroup.LayoutParams editLayoutParams) {

        if (this.getChildCount() > 1) {
            this.removeViews(1, 1);
        }
        this.addView(cellView, 1, editLayoutParams);
    }

    /**
     * gridWidth starts at 0 and must be set with setGridWidth before any span conversion runs.
     */
    void initGridView() {
        gridLayout = (GridLayout) this.findViewById(R.id.activity_project_edit_grid_layout);
        gridWidth = 0;

        gestureDetector = new GestureDetector(context, new TapGestureListener(FlowGridLayout.this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    public int getGridWidth() {
        return gridWidth;
    }

    /**
     * Rounds up, so the span covers the pixels plus one gap. Example with gridWidth 50 and
     * gridPadding 10: 130 px gives 140/50 = 2 remainder 40, so 3 spans. It undoes spanToPixels:
     * spanToPixels(3) is 140, and (140+10)/50 is exactly 3.
     */
    public int spanFromPixels(int pixels) {
        //get the number of spans required to cover the pixel distance
        int spans = (pixels  + getGridPadding()) / getGridWidth();
        //capture the remainder and see if we need to increment the span count
        int remainder = (pixels + getGridPadding()) % getGridWidth();

        if (remainder > 0) {
            spans++;
        }

        return spans;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    @Override
    public int getGridPadding() {
        return gridPadding;
    }

    public void setGridPadding(int gridPadding) {
        this.gridPadding = gridPadding;
    }

    /**
     * Half the padding per side, so the margins of two neighbours add up to gridPadding: a padding
     * of 10 gives 5.
     */
    public int getBlockMargin() {
        return this.getGridPadding() / 2;
    }

    @Override
    public void refresh() {

    }

    /**
     * Passes the scroll offset to the callback, if one is set.
     */
    @Override
    public void autoScroll(int scrollMoveY) {
        if (getGridContentLoader() != null) {
            getGridContentLoader().onPositionChanged(scrollMoveY);
        }
    }

    /**
     * The overlay follows the cell being dragged, scaled or cropped, so later events read it.
     */
    @Override
    public void setCellDragging(Cell cell) {
        if (getTransformView() != null) {
            tagTransformView(cell);
        }
    }

    /**
     * Span limits are at least 2 columns and 2 rows, and at most 6 columns and 8 rows.
     * buildLayoutParams clamps block spans to the maxima, and calculateTextRowSpan raises text
     * blocks to the row minimum.
     */
    @Override
    public int getBlockMinColSpan() {
        return 2;
    }

    @Override
    public int getBlockMinRowSpan() {
        return 2;
    }

    @Override
    public int getBlockMaxColSpan() {
        return 6;
    }

    @Override
    public int getBlockMaxRowSpan() {
        return 8;
    }

    /**
     * A span of n units is n pitches minus one padding: gridWidth 50, padding 10 and span 6 give
     * 290.
     */
    public int spanToPixels(int span) {
        return (span * getGridWidth() - getGridPadding());
    }

    /**
     * Nothing changes in the grid here. The cell is only wrapped in a CellHolder and passed to
     * EventBus.getDefault().post.
     */
    @Override
    public void removeCell(Cell cell) {
        EventBus.getDefault().post(new CellHolder(cell));
    }


    /**
     * Does the grid side of a removal, using the removed cell's index. The model entry goes first,
     * and indexes are renumbered so the recalculation sees the new order. Overlays are then
     * dropped and the view at the old index removed, so later views slide into line. Finally every
     * view is retagged with its recalculated cell.
     */
    void removeCellFromGrid(Cell cell) {
        int cellIndex = cell.getBlock().getIndex();
        cells.remove(cellIndex);
        reindexCells(cells);
        removeExtraViews();
        relayoutCells(cells);
        // removeChildAt here is the private method below, which acts on gridLayout, not on this
        // FrameLayout.
        removeChildAt(cellIndex);
        retagCellViews(cells);
        if(getGridContentLoader() != null){
            getGridContentLoader().checkVisibility();
        }
    }


    /**
     * Forces a block to 6 by 6 spans. relayoutCells and relayoutBlocks apply it to the first
     * block, so the cover gets this size whatever it had before.
     */
    void resetBlockSpan(Block block) {
        block.setColspan(6);
        block.setRowspan(6);
    }

    /**
     * blocks is a separate list, so layoutBlocks can clear cells without losing them; cells must
     * hold at least one entry for get(0).
     */
    private void relayoutCells(List<Cell> cells) {
        List<Block> blocks = extractBlocks(cells);
        resetBlockSpan(blocks.get(0));
        layoutBlocks(blocks);

    }

    /**
     * Same renumbering as reindexCells, applied to the field: block i gets index i.
     */
    private void updateBlockIndexes(){
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            Block b = cell.getBlock();
            b.setIndex(i);
        }
    }

    /**
     * Recalculates cells from the blocks through GridCalculate and replaces the contents of cells
     * in place, so the list object held elsewhere stays the same. No views are touched here.
     */
    private void layoutBlocks(List<Block> blocks ){
        GridCalculate gridCalculate = new GridCalculate();
        gridCalculate.setBlocks(blocks);
        cells.clear();

        List<Cell> cellList = gridCalculate.doGridCalculate();
        cells.addAll(cellList);
    }

    /**
     * Inserts newBlocks before position and renumbers everything; blocks itself is changed and
     * returned.
     */
    List<Block> insertBlocks(List<Block> newBlocks, List<Block> blocks, int position) {
        blocks.addAll(position, newBlocks);
        reindexBlocks(blocks);
        return blocks;
    }

    /**
     * Position is raised to at least 1 so slot 0 stays the cover; 0 becomes 1. It must not exceed
     * the current block count, because List.addAll throws past the end. Only the new cells get
     * views; existing views shift back and are retagged to their recalculated cells.
     */
    public void addBlocks(List<Block> blocks, int position) {
        if (blocks != null && blocks.size() != 0) {
            if (position < 1) {
                position = 1;
            }
            List<Block> allBlocks = insertBlocks(blocks, getBlocks(), position);
            removeExtraViews();
            layoutBlocks(allBlocks);
            // Example: with 5 cells and two blocks added at 3, cells 3 and 4 get new views at 3
            // and 4, and the old views 3 and 4 move to 5 and 6.
            addCellViews(position, cells.subList(position, blocks.size() + position));
            retagCellViews(cells);
            // When a single text block is added, a runnable is posted 50 ms later with the
            // position it went to. The Handler uses the calling thread's Looper.
            if (blocks.size() == 1) {
                Block block = blocks.get(0);
                if (block != null && block.getBlockContent().getContentType() == BlockContent.ContentType.TEXT) {
                    new Handler().postDelayed(new NewTextBlockRunnable(this, position), 50L);
                }
            }
        }
    }


    /**
     * Recalculates, then rebuilds every grid view from scratch; the list needs a first element for
     * the cover reset.
     */
    public void relayoutBlocks(List<Block> blocks){
        resetBlockSpan(blocks.get(0));
        layoutBlocks(blocks);

        refreshAllViews();
    }

    /**
     * Rebuilds all views from the current blocks, so listeners and focusability follow editMode;
     * with no cells nothing happens.
     */
    public void refreshEditMode(){
        if(cells != null && !cells.isEmpty()){
            List<Block> blocks = extractBlocks(cells);
            relayoutBlocks( blocks);
            if(getGridContentLoader() != null){
                getGridContentLoader().checkVisibility();
            }
        }
    }



    /**
     * The given cell replaces the one at its block index, then all cells are recalculated. Only
     * that cell's view is re-added with new layout params, reusing the same view object. All views
     * are then retagged.
     */
    @Override
    public void relayoutCell(Cell cell){
        if(cell != null ) {
            int index = cell.getBlock().getIndex();
            cells.set(index, cell);

            relayoutCells(cells);
            // Tags the transform view with the passed cell, not with the recalculated one now in
            // cells.
            tagTransformView(cell);

            refreshCellView(cell);
            retagCellViews(cells);

            if(getGridContentLoader() != null){
                getGridContentLoader().checkVisibility();
            }


        }

    }

    /**
     * Clears the grid and appends one view per cell in order, so child i matches cells[i] again.
     */
    private void refreshAllViews(){
        if(gridLayout != null && cells != null) {
            gridLayout.removeAllViews();
            for (int i = 0; i < cells.size(); i++) {
                addCellView(i);
            }
        }
    }

    /**
     * Appends at the end, so it relies on being called in index order, as refreshAllViews does.
     */
    private void addCellView(int cellIndex){

        if(gridLayout != null) {
            Cell cell = cells.get(cellIndex);
            View cellView = createCellView(cell);
            GridLayout.LayoutParams layoutParams = buildLayoutParams(cell);

            if (layoutParams != null) {
                gridLayout.addView(cellView, layoutParams);
            }
        }
    }

    /**
     * Keeps only child 0, the inflated grid, and drops the transform view and the menu.
     */
    void removeExtraViews() {
        int childCount = getChildCount();

        if (childCount > 1) {
            this.removeViews(1, getChildCount() - 1);
        }

    }

    private void removeChildAt(int cellIndex){
        gridLayout.removeViewAt(cellIndex);
    }

    // Re-adds the existing view of the cell with updated layout params
    private void refreshCellView(Cell cell){

        // Removes and re-adds the same view object at the same index, which is how new GridLayout
        // params take effect without building a new view.
        if (gridLayout != null && cells != null) {

            int viewIndex = cell.getBlock().getIndex();
            View cellView = gridLayout.getChildAt(viewIndex);

            GridLayout.LayoutParams layoutParams = buildLayoutParams(cell);
            gridLayout.removeViewAt(viewIndex);

            if (layoutParams != null) {
                gridLayout.addView(cellView, viewIndex, layoutParams);
            }

        }
    }
    // Replaces the view of the cell with a newly created one
    private void replaceCellView(Cell cell){

        // Unlike refreshCellView, a new view is built here, and createCellView loads no content
        // into it.
        if (gridLayout != null && cells != null) {

            int viewIndex = cell.getBlock().getIndex();
            View cellView = createCellView(cell);
            GridLayout.LayoutParams layoutParams = buildLayoutParams(cell);

            gridLayout.removeViewAt(viewIndex);

            if (layoutParams != null) {
                gridLayout.addView(cellView, viewIndex, layoutParams);
            }

        }
    }


    /**
     * Tags gridLayout child i with cells[i]. This needs at least as many children as cells, since
     * a missing child makes getChildAt return null and setTag then fails.
     */
    void retagCellViews(List<Cell> cells) {
        for (int i = 0; i < cells.size(); i++) {
            View cellView = gridLayout.getChildAt(i);
            Cell cell = cells.get(i);
            tagCellView(cellView, cell);
        }
    }

    /**
     * Tags the view in slot 1, so getCellFromView on it returns this cell.
     */
    void tagTransformView(Cell cell) {
        View transformView = this.getTransformView();
        tagCellView(transformView, cell);
    }

    /**
     * Measures the brief at the block's pixel width minus 20, matching the 10 px padding per side
     * set on text views, with 18 dp text, then rounds up to rows with a minimum of 2. Example with
     * gridWidth 50, padding 10 and colSpan 6: width 290, measured at 270. A height of 130 gives 3
     * rows; a height of 40 gives 1, raised to 2.
     */
    int calculateTextRowSpan(int colSpan, String content){
        int width = spanToPixels(colSpan);
        int height = TextLayoutUtil.measureTextHeight(width-20, content, dpToPx(18));
        int rowSpan = spanFromPixels(height);
        if(rowSpan <getBlockMinRowSpan()) {
            rowSpan = getBlockMinRowSpan();
        }
        return rowSpan;
    }


    /**
     * Writes the computed row span into each text block; a null at any level is skipped.
     */
    void calculateTextRowSpans(List<Block> blocks){
        for (Block b : blocks) {
            if(b != null && b.getBlockContent() != null && b.getBlockContent().getContentType() != null && b.getBlockContent().getContentType().equals(BlockContent.ContentType.TEXT)){
                b.setRowspan(calculateTextRowSpan(b.getColspan(), b.getBlockContent().getBrief()));
            }
        }
    }

    void tagCellView(View view, Cell cell) {
        view.setTag(R.id.tag_current_cell, cell);
    }

    /**
     * Spans are clamped to the maxima. Row and column starts are left UNDEFINED, so GridLayout
     * places each view itself in child order, and only sizes and spans come from the block.
     * Outside slot 0, a kind other than picture, video or text returns null, and callers then add
     * no view.
     */
    private GridLayout.LayoutParams buildLayoutParams(Cell cell) {
        Block block = cell.getBlock();
        int rowSpan = block.getRowspan();
        int colSpan = block.getColspan();
        if (rowSpan > getBlockMaxRowSpan()) {
            rowSpan = getBlockMaxRowSpan();
        }
        if (colSpan > getBlockMaxColSpan()) {
            colSpan = getBlockMaxColSpan();
        }

        BlockContent.ContentType contentType = block.getBlockContent().getContentType();
        GridLayout.LayoutParams layoutParams;
        // The cover's width is its span plus both side margins, with no side margins set, so it
        // fills whole pitches: colSpan 6, gridWidth 50 and padding 10 give 290 + 10 = 300 = 6*50.
        if (block.getIndex() == 0) {
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, rowSpan);
            GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, colSpan);
            layoutParams = new GridLayout.LayoutParams(rowSpec, colSpec);
            int height = spanToPixels(rowSpan);
            int margin = getBlockMargin();
            int width = spanToPixels(colSpan) + margin * 2;
            layoutParams.setMargins(0, 0, 0, margin);
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setGravity(Gravity.START);
        } else if (contentType == BlockContent.ContentType.PIC) {
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, rowSpan);
            GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, colSpan);
            layoutParams = new GridLayout.LayoutParams(rowSpec, colSpec);
            int height = spanToPixels(rowSpan);
            int margin = getBlockMargin();
            int width;
            // Fill mode trades the side margins for width, as the cover does; otherwise the block
            // is inset by one margin on every side.
            if (block.isFillMode()) {
                width = spanToPixels(colSpan) + margin * 2;
                layoutParams.setMargins(0, margin, 0, margin);
            } else {
                width = spanToPixels(colSpan);
                layoutParams.setMargins(margin, margin, margin, margin);
            }
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setGravity(Gravity.START);
        } else if (contentType == BlockContent.ContentType.VIDEO) {
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, rowSpan);
            GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, colSpan);
            layoutParams = new GridLayout.LayoutParams(rowSpec, colSpec);
            int height = spanToPixels(rowSpan);
            int margin = getBlockMargin();
            int width;
            if (block.isFillMode()) {
                width = spanToPixels(colSpan) + margin * 2;
                layoutParams.setMargins(0, margin, 0, margin);
            } else {
                width = spanToPixels(colSpan);
                layoutParams.setMargins(margin, margin, margin, margin);
            }
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setGravity(Gravity.START);
        } else if (contentType == BlockContent.ContentType.TEXT) {
            // Text height comes from the measured content rather than the block's row span, and it
            // is not clamped to the row maximum.
            int width = spanToPixels(colSpan);
            int textRowSpan = calculateTextRowSpan(colSpan, block.getBlockContent().getBrief());
            int height = spanToPixels(textRowSpan);
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, textRowSpan);
            GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, colSpan);
            layoutParams = new GridLayout.LayoutParams(rowSpec, colSpec);
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setGravity(Gravity.START);
            int margin = getBlockMargin();
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams = null;
        }
        return layoutParams;
    }

    /**
     * The view kind depends first on slot, then on content. Slot 0 is always a FrameLayout cover,
     * whatever the block type. Otherwise text, picture and video get an EditText, a
     * VisionImageView and an IjkVideoView; any other kind returns null without setup.
     */
    private View createCellView(Cell cell) {
        View cellView = null;
        Block block = cell.getBlock();


        BlockContent.ContentType contentType = block.getBlockContent().getContentType();
        if (cell.getBlock().getIndex() == 0) {

            cellView = new FrameLayout(getContext());
        }else if (contentType == BlockContent.ContentType.TEXT) {
            cellView = new EditText(getContext());
        }else if (contentType == BlockContent.ContentType.PIC) {
            cellView = new VisionImageView(getContext());
        }else if (contentType == BlockContent.ContentType.VIDEO) {
            cellView = new IjkVideoView(getContext());
        }

        if (cellView != null) {
            setupCellView(cellView, cell);
        }
        return cellView;
    }

    /**
     * reloadCellContent also calls this on an existing view, so each step must be safe to repeat:
     * fillCellLayout empties the frame first, and setFrameTransition adds its listener only once.
     * The video check comes first, so a view matching it never gets the cover filling. In preview
     * mode views get touch listeners; in edit mode, plain content views get click and long-click
     * listeners.
     */
    private void setupCellView(View blockView, Cell cell) {
        if (blockView instanceof IjkVideoView) {
            if(!this.editMode) {
                blockView.setClickable(true);
                blockView.setOnTouchListener(new GridTouchListener(this));
            }

        }else if (blockView instanceof FrameLayout) {
            fillCellLayout((FrameLayout) blockView, cell);
            if (!this.editMode) {
                blockView.setClickable(true);
                blockView.setOnTouchListener(new GridTouchListener(this));
            }
        }else{
            if (blockView instanceof ImageView) {
                ((ImageView) blockView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (blockView instanceof TextView) {
                // Text cells are shown read-only, with no cursor or focus and with the 10 px side
                // padding that calculateTextRowSpan allows for.
                blockView.setBackgroundColor(getResources().getColor(2131427456));
                ((TextView) blockView).setCursorVisible(false);
                blockView.setFocusable(false);
                blockView.setFocusableInTouchMode(false);

                blockView.setPadding(10,0,10,0);
                ((TextView) blockView).setTextColor(getResources().getColor(2131427457));
                ((TextView) blockView).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                ((TextView) blockView).setRawInputType(~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
            }
            if (this.editMode) {
                blockView.setOnLongClickListener(cellLongClickListener);
                blockView.setOnClickListener(cellClickListener);
            } else {
                blockView.setClickable(true);
                blockView.setOnTouchListener(new GridTouchLoggingListener(this));
            }
        }

        setFrameTransition(blockView);
        tagCellView(blockView, cell);
    }


    /**
     * Stores the current position in the tags, so the layout change listener can compare later
     * positions with it. The listener is added only the first time a view is set up.
     */
    void setFrameTransition(View view) {
        boolean firstSetup = view.getTag(R.id.G_animationInProgress) == null;
        view.setTag(R.id.G_animationInProgress, Boolean.valueOf(true));
        view.setTag(R.id.G_prevCellLeft, Integer.valueOf(view.getLeft()));
        view.setTag(R.id.G_prevCellTop, Integer.valueOf(view.getTop()));
        if (firstSetup) {
            view.addOnLayoutChangeListener(new CellLayoutChangeListener(this, view));
        }


    }

    /**
     * blockIndex is an index into the block list. That block is moved to each position in turn
     * and the grid is recalculated, and the cell it gets at that position is collected. The result
     * holds one candidate placement per position, as copies, and cells itself is not changed.
     */
    @Override
    public List<Cell> getCandidateCells(int blockIndex){
        // Example with blocks A B C D and blockIndex 2: the orders tried are C A B D, A C B D, A B
        // C D and A B D C. Each time, the cell taken is the one at the slot the block was moved
        // to.
        List<Block> blocks = new ArrayList<Block>();
        List<Cell> matchedCells = new ArrayList<>();
        List<Block> matchedBlocks = new ArrayList<>();
        List<Cell> newCells = new ArrayList<>();


        for (Cell c : cells) {
            blocks.add(c.getBlock());
        }
        Block cellblock = blocks.get(blockIndex);

        matchedBlocks.addAll(blocks);
        for (int i = 0; i < blocks.size(); i++) {
            // Removing and reinserting the same block each round keeps the other blocks in their
            // original order.
            matchedBlocks.remove(cellblock);
            matchedBlocks.add(i, cellblock);

            GridCalculate gridCalculate = new GridCalculate();
            gridCalculate.setBlocks(matchedBlocks);
            newCells.clear();
            newCells = gridCalculate.doGridCalculate();
            // Reads the result at position i, the slot the block was moved to, and copies it
            // through the Cell constructor.
            matchedCells.add(new Cell(newCells.get(i)));
        }
        return matchedCells;
    }

    /**
     * Forwards the block to the preview-mode listener if one is set.
     */
    void selectBlock(Block block) {
        if (getOnGridClickOnPreviewModeListener() != null) {
            getOnGridClickOnPreviewModeListener().onBlockSelected(block);
        }
    }

    /**
     * Needs gridContentLoader to be set and the view to be tagged with a cell, as setupCellView
     * does.
     */
    void resetViewContent(View view){
        getGridContentLoader().resetFrameViewContent(view, getCellFromView(view).getBlock());
    }

    /**
     * The cell is matched by block id against cells, so a stale copy still reaches the current
     * view; with no match, the passed cell's own index is used. The view is set up again and its
     * content reset through the callback, which must be set.
     */
    @Override
    public void reloadCellContent(Cell cell) {
        if (gridLayout != null) {
            String id = cell.getBlock().getId();
            Cell matchedCell = cell;
            for (Cell c : cells) {
                if (c.getBlock().getId().equals(id)) {
                    matchedCell = c;
                    break;
                }
            }
            int viewIndex = matchedCell.getBlock().getIndex();
            View cellView = gridLayout.getChildAt(viewIndex);
            setupCellView(cellView, matchedCell);
            resetViewContent(cellView);
        }
    }

    @Override
    public View findViewAt(int index) {
        return gridLayout.getChildAt(index);
    }

    /**
     * Passes the selected index to the callback, if one is set.
     */
    @Override
    public void onCellSelected(int index) {
        if (getGridContentLoader() != null) {
            getGridContentLoader().onCellSelected(index);
        }
    }

    /**
     * Like relayoutCell, but the cell's view is rebuilt rather than re-added, and the transform
     * view is not retagged.
     */
    public void replaceCellViewAndNotify(Cell cell){
        if(cell != null ) {
            int index = cell.getBlock().getIndex();
            cells.set(index, cell);

            relayoutCells(cells);

            replaceCellView(cell);
            retagCellViews(cells);

            if(getGridContentLoader() != null){
                getGridContentLoader().checkVisibility();
            }
        }
    }

    /**
     * Calls the callback without a null check, so it must be set first.
     */
    @Override
    public void setIsOnPicCrop(boolean isPicCrop){
        this.getGridContentLoader().setIsOnPicCrop(isPicCrop);
    }

    /**
     * Shows or hides the menu in slot 2, if there is one.
     */
    @Override
    public void setTransformMenuVisibility(boolean visible) {
        if (this.getChildCount() > 2) {
            if (visible) {
                this.getChildAt(2).setVisibility(VISIBLE);
            } else {
                this.getChildAt(2).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Returns slot 1, or null when only the grid is present.
     */
    View getTransformView() {
        View view = null;
        if (this.getChildCount() > 1) {
            view = this.getChildAt(1);
        }
        return view;
    }


    /**
     * Fills the cover frame in z-order: the picture or video at the bottom, a full-size shade
     * image over it, and on top a column of title and subtitle editors aligned bottom-left. The
     * frame is emptied first so repeated setup does not stack layers. contentView stays null for
     * types other than picture and video.
     */
    private void fillCellLayout(FrameLayout frameLayout, Cell cell) {

        frameLayout.removeAllViews();
        BlockContent content = cell.getBlock().getBlockContent();

        View contentView = null;


        BlockContent.ContentType contentType = content.contentType;
        if ( contentType == BlockContent.ContentType.PIC) {
            contentView = new VisionImageView(getContext());
            ((VisionImageView)contentView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            tagCellView(contentView, cell);

            if(this.editMode) {
                contentView.setOnClickListener(cellClickListener);
            }



        }else if (contentType == BlockContent.ContentType.VIDEO){
            contentView = new IjkVideoView(getContext());
        }

        ImageView shadeView = new ImageView(getContext());
        shadeView.setBackgroundResource(2130837697);

        ViewGroup.LayoutParams shadeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        LinearLayout contentLayout = new LinearLayout(getContext());

        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);


        EditText titleText = new EditText(getContext());
        titleText.setPadding(10, 2, 10, 4);
        titleText.setTextColor(getResources().getColor(2131427462));
        // Text sizes are set in pixels converted from dp: 24 dp for the title and 16 dp for the
        // subtitle.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(24));
        if (this.editMode) {
            titleText.setHint(getResources().getString(2131099761));
            titleText.setHintTextColor(getResources().getColor(2131427463));
        }

        titleText.setGravity(Gravity.START);
        titleText.setRawInputType(~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);

        titleText.setCursorVisible(false);



        titleText.setText(content.getTitle());

        // The title is limited to 20 characters. Its watcher is given the block content, the same
        // object copyContent reads when the cover moves.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        titleText.addTextChangedListener(new CellTitleWatcher(this, content));
        titleText.setOnFocusChangeListener(new CellFocusListener(this, cell));
        // In preview mode the editors lose their background, cursor and focus, so they act as
        // plain labels.
        if (this.editMode) {
            titleText.setBackgroundResource(2130837741);
        }else{
            titleText.setBackgroundResource(0);
            titleText.setCursorVisible(false);
            titleText.setFocusable(false);
            titleText.setFocusableInTouchMode(false);
        }


        EditText subTvTitle = new EditText(getContext());

        subTvTitle.setPadding(10, 5, 10, 8);
        subTvTitle.setTextColor(getResources().getColor(2131427462));
        subTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16));

        if (this.editMode) {
            subTvTitle.setHint(getResources().getString(2131099760));
            subTvTitle.setHintTextColor(getResources().getColor(2131427463));
        }

        subTvTitle.setGravity(Gravity.START);
        subTvTitle.setRawInputType(~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);

        subTvTitle.setCursorVisible(false);

        subTvTitle.setText(content.getSubtitle());


        // The subtitle is limited to 40 characters, and its watcher is given the same block
        // content.
        subTvTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        subTvTitle.addTextChangedListener(new CellSubtitleWatcher(this, content));
        subTvTitle.setOnFocusChangeListener(new CellFocusListener(this, cell));
        if (this.editMode) {
            subTvTitle.setBackgroundResource(2130837741);
        }else{
            subTvTitle.setBackgroundResource(0);
            subTvTitle.setCursorVisible(false);
            subTvTitle.setFocusable(false);
            subTvTitle.setFocusableInTouchMode(false);
        }

        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(24, 10, 20, 3);
        LinearLayout.LayoutParams subTitleLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        subTitleLayoutParams.setMargins(24, 3, 20, 20);

        contentLayout.addView(titleText, titleLayoutParams);
        contentLayout.addView(subTvTitle, subTitleLayoutParams);

        frameLayout.addView(contentView, shadeLayoutParams);
        frameLayout.addView(shadeView, shadeLayoutParams);
        frameLayout.addView(contentLayout, contentParams);

        // In preview mode, clicks on the title or subtitle go to a listener that is given the
        // whole cover frame.
        if(!editMode){
            titleText.setOnClickListener(new CellFrameClickListener(this, frameLayout));
            subTvTitle.setOnClickListener(new CellFrameClickListener(this, frameLayout));
        }
    }


    private GridActionCallback getGridContentLoader() {

        return gridContentLoader;

    }

    private OnBlockEventListener getOnGridClickOnPreviewModeListener() {
        return onGridClickOnPreviewModeListener;
    }

    public void setOnGridClickOnPreviewModeListener(OnBlockEventListener onGridClickOnPreviewModeListener) {
        this.onGridClickOnPreviewModeListener = onGridClickOnPreviewModeListener;
    }


    final OnContentPicEditListener getOnContentPicEditListener() {
        return onContentPicEditListener;
    }


    final OnContentTextEditListener getOnContentTextEditListener() {
        return onContentTextEditListener;
    }
    /**
     * Reads the cell stored by tagCellView; returns null for an untagged view.
     */
    Cell getCellFromView(View view){
        return (Cell) view.getTag(R.id.tag_current_cell);
    }

    public void setGridContentLoader(GridActionCallback gridContentLoader) {
        this.gridContentLoader = gridContentLoader;
    }

    public void setOnContentPicEditListener(OnContentPicEditListener onContentPicEditListener) {
        this.onContentPicEditListener = onContentPicEditListener;
    }

    public void setOnContentTextEditListener(OnContentTextEditListener onContentTextEditListener) {
        this.onContentTextEditListener = onContentTextEditListener;
    }

    /**
     * Acts only on a real change: overlays are dropped and every view rebuilt, because the mode is
     * read only when views are built.
     */
    public void setIsEditMode(boolean editMode) {
        if(editMode != this.editMode){
            this.editMode = editMode;
            removeExtraViews();
            refreshEditMode();
        }

    }

}
