/*
 * Exercises WorkActivity's editing screen under Robolectric. It covers opening with picture files
 * or a saved block list, the cover's title and subtitle fields, the per-cell menu, adding pictures
 * through PicImportActivity, and the adjust toggle. It also covers moving, cropping and widening
 * cells on the FlowGridLayout, and the saving, discarding and sharing of the draft kept in Realm.
 * Static helpers write small PNGs into the app's files directory, start the activity, advance the
 * main looper by two seconds, and reach into the view tree by child position. Tests that need
 * particular block sizes or contents open the activity once, change the returned Block objects,
 * and open a second activity with them as block_list.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.CropImageView;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.FlowGridLayout;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {

    /**
     * Writes a 16 by 8 PNG of one solid colour into the app's files directory and returns its
     * absolute path. Reusing a name overwrites the earlier file.
     */
    static String picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Makes count pictures named pic0, pic1 and so on, each in its own colour: opaque black ORed
     * with i times 0x304050. For example, i = 2 gives 0xFF6080A0. A count of 0 returns an empty
     * list.
     */
    static ArrayList<String> pictures(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(picture("pic" + i, 0xFF000000 | (i * 0x304050)));
        }
        return paths;
    }

    /**
     * Advances the main looper in twenty 100 ms steps, two seconds in all. Stepping rather than
     * jumping lets tasks posted by earlier tasks, with their own delays, still run within the
     * window.
     */
    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Builds and fully starts the activity with the given intent, then idles so posted work is
     * done before the caller inspects it.
     */
    static ActivityController<WorkActivity> open(Intent intent) {
        ActivityController<WorkActivity> controller = Robolectric.buildActivity(WorkActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Opens the editor on count new pictures with is_make set to true.
     */
    static ActivityController<WorkActivity> openWithPictures(int count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkActivity.class);
        intent.putStringArrayListExtra("selected_paths", pictures(count));
        intent.putExtra("is_make", true);
        return open(intent);
    }

    static GridLayout grid(WorkActivity activity) {
        return (GridLayout) activity.findViewById(R.id.activity_project_edit_grid_layout);
    }

    static ViewGroup gridRoot(WorkActivity activity) {
        return (ViewGroup) activity.findViewById(R.id.grid_layout);
    }

    /**
     * The cover is the grid's first child, and its third child holds the text fields: index 0 is
     * the title and index 1 the subtitle. This depends on that exact child order.
     */
    static EditText coverText(WorkActivity activity, int line) {
        ViewGroup cover = (ViewGroup) grid(activity).getChildAt(0);
        return (EditText) ((ViewGroup) cover.getChildAt(2)).getChildAt(line);
    }

    /**
     * The Realm draft with this id whose state is 0, or null when there is none.
     */
    static Draft draft(String id) {
        return Realm.getDefaultInstance().where(Draft.class).equalTo("id", id).equalTo("state", 0).findFirst();
    }

    /**
     * Without is_make, three pictures give three blocks in picture order with indices 0 to 2 and
     * one grid child each. Non-cover cells take clicks, and a dialog was created but is no longer
     * showing.
     */
    @Test
    public void eachPictureBecomesABlockOnTheEditableGrid() throws Exception {
        ArrayList<String> paths = pictures(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkActivity.class);
        intent.putStringArrayListExtra("selected_paths", paths);
        WorkActivity activity = open(intent).get();

        List<Block> blocks = activity.flowGridView.getBlocks();
        assertEquals(3, blocks.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(paths.get(i), blocks.get(i).getBlockContent().getContent());
            assertEquals(i, blocks.get(i).getIndex());
        }
        // The first block, the cover, spans six columns.
        assertEquals(6, blocks.get(0).getColspan());
        assertEquals(3, grid(activity).getChildCount());
        assertTrue(grid(activity).getChildAt(1).hasOnClickListeners());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void coverTitleAndSubtitleAreTypedAndKept() throws Exception {
        WorkActivity activity = openWithPictures(2).get();

        coverText(activity, 0).setText("Harbour");
        coverText(activity, 1).setText("A morning walk");
        // The typed text is checked on the block only after a scroll and an idle, and the field
        // must still show it afterwards.
        activity.flowGridView.scrollTo(0, 10);
        idle();

        Block cover = activity.flowGridView.getBlocks().get(0);
        assertEquals("Harbour", cover.getBlockContent().getTitle());
        assertEquals("A morning walk", cover.getBlockContent().getSubtitle());
        assertEquals("Harbour", coverText(activity, 0).getText().toString());
    }

    /**
     * Removes the middle cell through its menu and expects the old third picture to move up to
     * index 1.
     */
    @Test
    public void aCellIsRemovedFromItsMenu() throws Exception {
        WorkActivity activity = openWithPictures(3).get();
        String kept = activity.flowGridView.getBlocks().get(2).getBlockContent().getContent();

        grid(activity).getChildAt(1).performClick();
        // Clicking a cell adds its menu as the grid root's third child. The first button of the
        // menu's second group removes the cell.
        ViewGroup menu = (ViewGroup) gridRoot(activity).getChildAt(2);
        ((ViewGroup) menu.getChildAt(1)).getChildAt(0).performClick();
        idle();

        List<Block> blocks = activity.flowGridView.getBlocks();
        assertEquals(2, blocks.size());
        assertEquals(kept, blocks.get(1).getBlockContent().getContent());
        assertEquals(2, grid(activity).getChildCount());
    }

    /**
     * The camera tool starts PicImportActivity for a result, and the returned path is inserted.
     */
    @Test
    public void picturesFromPicImportAreAppended() throws Exception {
        WorkActivity activity = openWithPictures(2).get();

        activity.findViewById(R.id.editor_tool_camera).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PicImportActivity.class.getName(), request.getComponent().getClassName());

        ArrayList<String> added = new ArrayList<>();
        added.add(picture("added", 0xFF00FF00));
        // receiveResult delivers the reply to the activity's onActivityResult as if the started
        // activity had finished with RESULT_OK.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_paths", added));
        idle();

        List<Block> blocks = activity.flowGridView.getBlocks();
        assertEquals(3, blocks.size());
        // The new block lands at index 1, right after the cover, not at the end.
        assertEquals(added.get(0), blocks.get(1).getBlockContent().getContent());
        assertEquals(3, grid(activity).getChildCount());
    }

    /**
     * The first click leaves cells without click listeners and disables the camera tool; the
     * second click restores both.
     */
    @Test
    public void theAdjustToolTogglesEditAndSlideModes() throws Exception {
        WorkActivity activity = openWithPictures(2).get();
        View adjust = activity.findViewById(R.id.editor_tool_adjust);

        adjust.performClick();
        idle();
        assertFalse(grid(activity).getChildAt(1).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.editor_tool_camera).isEnabled());

        adjust.performClick();
        idle();
        assertTrue(grid(activity).getChildAt(1).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.editor_tool_camera).isEnabled());
    }

    /**
     * Moves the third cell to the second place, then opens the crop view on the second cell and
     * pans it.
     */
    @Test
    public void cellsAreMovedAndTheirPictureCropped() throws Exception {
        WorkActivity activity = openWithPictures(3).get();
        List<Block> before = activity.flowGridView.getBlocks();
        String second = before.get(1).getBlockContent().getContent();

        // The third cell's overlay is dropped where the third cell would stand second, as its drag
        // listener reports it.
        FlowGridLayout layout = (FlowGridLayout) gridRoot(activity);
        grid(activity).getChildAt(2).performClick();
        // getCandidateCells(2) lists the places the block at index 2 could move to; entry 1 is the
        // target here.
        List<Cell> places = layout.getCandidateCells(2);
        Cell place = places.get(1);
        // Both coordinates are pixels, found by multiplying column and row counts by getGridWidth.
        // Taking a unit of 100 and a place at column 0 spanning 3, with row start 6 and rowspan 3,
        // gives x = 300 and y = 900 minus the padding.
        int x = layout.getGridWidth() * (place.getLocation().getColStart() + place.getBlock().getColspan());
        int y = layout.getGridWidth() * (place.getLocation().getRowStart() + place.getBlock().getRowspan()) - layout.getGridPadding();
        // showDropPreview takes the point, the dragged block's index and the candidate list. After
        // idling, the old second picture is third, so the dragged picture took index 1.
        layout.showDropPreview(x, y, 2, places);
        idle();
        assertEquals(second, activity.flowGridView.getBlocks().get(2).getBlockContent().getContent());

        // The picture's edit button turns its overlay into a crop view; a drag pans the picture.
        grid(activity).getChildAt(1).performClick();
        // After the click, the grid root's second child is the picture overlay for the selected
        // cell.
        ImageView overlay = (ImageView) gridRoot(activity).getChildAt(1);
        // Polls at most ten times, with real 20 ms sleeps between idles, until the overlay shows a
        // BitmapDrawable. The test carries on even if it never does.
        for (int i = 0; i < 10 && !(overlay.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        // Bitmap.createBitmap throws if the overlay has zero width or height, so the overlay must
        // already be laid out.
        overlay.draw(new Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888)));
        ViewGroup menu = (ViewGroup) gridRoot(activity).getChildAt(2);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        // After the menu's first button, the grid root's second child is the crop view that
        // receives the touches.
        View crop = gridRoot(activity).getChildAt(1);
        Block cropped = activity.flowGridView.getBlocks().get(1);
        float centre = cropped.getBlockContent().getVisionContentDescription().getDisplayPicCenterXRatio();
        View cell = grid(activity).getChildAt(1);
        // The touch starts 20 px inside the cell's top left in grid-root coordinates and moves 15
        // px left in two steps, 10 ms apart.
        float px = cell.getX() + 20, py = cell.getY() + 20;
        long t = SystemClock.uptimeMillis();
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, px - 5, py, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, px - 15, py, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, px - 15, py, 0));
        // Any change of more than 0.0001 in the horizontal centre ratio passes; the direction is
        // not checked.
        assertNotEquals(centre, cropped.getBlockContent().getVisionContentDescription().getDisplayPicCenterXRatio(), 0.0001f);
    }

    /**
     * Builds cover, text and picture blocks, drops the picture on the cover, and checks the
     * resulting order and view types.
     */
    @Test
    public void aPictureDroppedOnTheCoverTakesItsPlace() throws Exception {
        ArrayList<Block> blocks = openWithPictures(3).get().flowGridView.getBlocks();
        // The second block becomes a text block, so the reopened grid holds the cover, a text cell
        // and a picture.
        blocks.get(1).setBlockContent(BlockContent.assemble().asText().setContent("Words", "Words", "Words").build());
        WorkActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WorkActivity.class)
                .putParcelableArrayListExtra("block_list", blocks)).get();
        String moved = blocks.get(2).getBlockContent().getContent();

        FlowGridLayout layout = (FlowGridLayout) gridRoot(activity);
        grid(activity).getChildAt(2).performClick();
        // The point (0, 0) is the grid's top left corner, inside the cover.
        layout.showDropPreview(0, 0, 2, layout.getCandidateCells(2));
        idle();

        // The cover, then the old cover as a picture, then the text.
        assertEquals(moved, activity.flowGridView.getBlocks().get(0).getBlockContent().getContent());
        assertTrue(grid(activity).getChildAt(0) instanceof FrameLayout);
        assertTrue(grid(activity).getChildAt(1) instanceof ImageView);
        assertTrue(grid(activity).getChildAt(2) instanceof EditText);
    }

    /**
     * With five pictures, drags block 1 just inside the top of candidate place 3 and expects it to
     * land at index 3.
     */
    @Test
    public void aCellDraggedIntoTheTopOfALowerPlaceMovesThere() throws Exception {
        WorkActivity activity = openWithPictures(5).get();
        String moved = activity.flowGridView.getBlocks().get(1).getBlockContent().getContent();

        // The dragged cell's centre, as its drag listener reports it, half a column inside the
        // top left corner of the place at index 3.
        FlowGridLayout layout = (FlowGridLayout) gridRoot(activity);
        grid(activity).getChildAt(1).performClick();
        List<Cell> places = layout.getCandidateCells(1);
        int w = layout.getGridWidth();
        // x is one and a half columns, and y is half a column below the row where place 3 starts.
        // With a unit of 100 and a row start of 6, the point is (150, 650).
        layout.showDropPreview(w * 3 / 2, w * places.get(3).getLocation().getRowStart() + w / 2, 1, places);
        idle();
        assertEquals(moved, activity.flowGridView.getBlocks().get(3).getBlockContent().getContent());
    }

    /**
     * With tall blocks before it, a cell dropped on its own centre must keep its index.
     */
    @Test
    public void aCellDroppedWhereItStandsStaysBesideTallCells() throws Exception {
        ArrayList<Block> blocks = openWithPictures(5).get().flowGridView.getBlocks();
        // Each pair is rowspan then colspan for blocks 1 to 4: three cells two columns wide and
        // three or five rows tall, then block 4 two rows by three columns.
        int[][] spans = {{3, 2}, {5, 2}, {5, 2}, {2, 3}};
        for (int i = 0; i < 4; i++) {
            blocks.get(i + 1).setRowspan(spans[i][0]);
            blocks.get(i + 1).setColspan(spans[i][1]);
        }
        WorkActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WorkActivity.class)
                .putParcelableArrayListExtra("block_list", blocks)).get();
        String last = blocks.get(4).getBlockContent().getContent();

        // The last cell, below the tall ones, is dragged a little and dropped where it stands.
        FlowGridLayout layout = (FlowGridLayout) gridRoot(activity);
        View cell = grid(activity).getChildAt(4);
        cell.performClick();
        // The drop point is the cell's own centre in grid-root pixels, and the block must still be
        // at index 4 afterwards.
        layout.showDropPreview((int) cell.getX() + cell.getWidth() / 2, (int) cell.getY() + cell.getHeight() / 2, 4, layout.getCandidateCells(4));
        idle();
        assertEquals(last, activity.flowGridView.getBlocks().get(4).getBlockContent().getContent());
    }

    /**
     * Drags the right handle of block 1 one column to the right and expects exactly one more
     * column and the same rows.
     */
    @Test
    public void theRightHandleWidensABlockByOneColumn() throws Exception {
        WorkActivity activity = openWithPictures(3).get();
        FlowGridLayout layout = (FlowGridLayout) gridRoot(activity);
        Block block = activity.flowGridView.getBlocks().get(1);
        // Spans before the drag, for the comparison at the end.
        int cols = block.getColspan(), rows = block.getRowspan();

        grid(activity).getChildAt(1).performClick();
        CropImageView overlay = (CropImageView) gridRoot(activity).getChildAt(1);
        float y = overlay.getDisplayHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A press two pixels inside the overlay's right edge, at mid-height, grabs the right-hand
        // handle.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, overlay.getDisplayWidth() - 2, y, 0));

        // The drag events the system sends for that drag, the pointer moving one column right.
        ClipData data = ClipData.newPlainText("label_scale_drag", "");
        // The cell's right edge in grid-root x, where the drag locations start.
        float edge = grid(activity).getChildAt(1).getX() + overlay.getDisplayWidth();
        overlay.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setClipDescription(data.getDescription()).build());
        // The locations are the edge, half a column past it and a full column past it; with a unit
        // of 100 these are +0, +50 and +100. An odd unit such as 101 gives 0, 50 and 100, stopping
        // one pixel short of a full column.
        for (int x = 0; x <= layout.getGridWidth(); x += layout.getGridWidth() / 2) {
            overlay.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION).setX(edge + x).setY(y).build());
        }
        // A drop followed by drag-ended with result true, as after a successful drop.
        overlay.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(data).setClipDescription(data.getDescription()).build());
        overlay.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setResult(true).build());
        idle();

        assertEquals(cols + 1, block.getColspan());
        assertEquals(rows, block.getRowspan());
    }

    /**
     * Destroying the activity saves a draft, and reopening it from that draft restores the blocks
     * and the cover title.
     */
    @Test
    public void leavingSavesTheDraftAndOpeningItBringsBackTheBlocks() throws Exception {
        ActivityController<WorkActivity> controller = openWithPictures(3);
        WorkActivity activity = controller.get();
        coverText(activity, 0).setText("Kept");
        // Read before destroy; the saved draft is looked up under this id.
        String workId = activity.workId;
        // No idle follows, so the draft must already be in Realm once destroy returns.
        controller.pause().stop().destroy();

        Draft draft = draft(workId);
        // The draft content is a JSON array of Block, parsed with fastjson and passed back as
        // block_list together with the same work_id and is_make.
        List<Block> saved = JSON.parseArray(draft.getContent(), Block.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("is_make", true);
        intent.putParcelableArrayListExtra("block_list", new ArrayList<>(saved));
        WorkActivity reopened = open(intent).get();

        List<Block> blocks = reopened.flowGridView.getBlocks();
        assertEquals(3, blocks.size());
        assertEquals("Kept", blocks.get(0).getBlockContent().getTitle());
        for (int i = 0; i < 3; i++) {
            // Each reopened block's picture path equals the one in the destroyed activity, in the
            // same order.
            assertEquals(activity.flowGridView.getBlocks().get(i).getBlockContent().getContent(), blocks.get(i).getBlockContent().getContent());
        }
        assertEquals("Kept", coverText(reopened, 0).getText().toString());
    }

    /**
     * Confirming the back dialog finishes the activity and deletes the draft saved earlier.
     */
    @Test
    public void theExitDialogsConfirmDiscardsTheDraftAndCloses() throws Exception {
        ActivityController<WorkActivity> controller = openWithPictures(2);
        WorkActivity activity = controller.get();
        // A pause and resume is enough to have a draft saved, which is checked before back is
        // pressed.
        controller.pause().resume();
        idle();
        assertTrue(draft(activity.workId) != null);

        // Back opens a confirm dialog, and its positive button discards the draft.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_button).performClick();
        // A pause and an idle follow before the draft is expected to be gone.
        controller.pause();
        idle();

        assertTrue(activity.isFinishing());
        assertNull(draft(activity.workId));
    }

    /**
     * Share refuses with a toast until there are two blocks and a cover title; then it saves both
     * blocks and finishes.
     */
    @Test
    public void shareChecksTheBlocksAndTheTitleThenSavesAndCloses() throws Exception {
        // One picture is too few, so share only shows a toast and the activity stays open.
        WorkActivity single = openWithPictures(1).get();
        single.findViewById(R.id.edit_author_share).performClick();
        assertEquals("At least 1 more block", ShadowToast.getTextOfLatestToast());
        assertFalse(single.isFinishing());

        WorkActivity activity = openWithPictures(2).get();
        activity.findViewById(R.id.edit_author_share).performClick();
        assertEquals("Give the cover a title", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With a title, share saves and finishes, and the saved draft holds both blocks.
        coverText(activity, 0).setText("Ready");
        activity.findViewById(R.id.edit_author_share).performClick();
        idle();
        assertTrue(activity.isFinishing());
        Draft draft = draft(activity.workId);
        assertEquals(2, JSON.parseArray(draft.getContent(), Block.class).size());
    }
}
