/*
 * Exercises the picture picker against an in-memory media store that is registered under the
 * MediaStore authority before each test, using small PNG files in a temporary folder. addPictures
 * inserts rows in order. open launches the picker and waits until the grid lists every picture
 * plus one leading camera cell. tap clicks a grid position even when its cell is off screen. The
 * tests cover newest-first order, toggling a selection and its count, handing the selection to
 * WorkActivity or back as a result with a cap of 50, the camera cell, cancel, and a guide shown on
 * the first run only.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetra.application.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicImportActivityTest {

    /**
     * Each test gets its own folder for picture files, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The host's media store: image rows in SQLite, numbered in the order they were added. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives a database held in memory, so it lasts only as long as
         * this provider instance.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The autoincrement _id gives each new row the next number, so a higher id means a
            // later addition.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A URI ending in digits is a single picture's URI as built by insert, and the
            // caller's selection is replaced by a match on that id. Any other URI queries the
            // whole table with the caller's selection and sort order.
            if (uri.getLastPathSegment().matches("\\d+")) { // one picked picture
                selection = "_id = ?";
                args = new String[] { uri.getLastPathSegment() };
            }
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the collection URI with the new row id appended, so the third inserted row
            // gets /3 at the end.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle(); // a scanned file keeps its file URI
            // Answers every method name the same way, with arg turned into a file URI under
            // EXTRA_STREAM.
            out.putParcelable(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            // Type, delete and update are never needed here, and they report null or zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers the provider for the media authority so that the app's resolver reaches it
        // before any picture is added.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Saves count small PNGs and adds them to the media store, oldest first. */
    private List<String> addPictures(int count) throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Files are named pic0.png, pic1.png and so on; each holds a 4 by 4 ARGB bitmap
            // encoded as PNG.
            File file = dir.newFile("pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            // Rows go in oldest first, so paths.get(0) gets the lowest id.
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            paths.add(file.getPath());
        }
        return paths;
    }

    private PicImportActivity open(boolean initial, int pictures) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicImportActivity.class)
                .putExtra("is_initial", initial);
        PicImportActivity activity = Robolectric.buildActivity(PicImportActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // Waits up to 300 rounds until the adapter exists, counts pictures + 1 cells and the grid
        // has laid out children; with 3 pictures it waits for a count of 4. Nothing is asserted if
        // time runs out, so a timeout shows up in the test's own checks.
        for (int i = 0; i < 300 && (grid.getAdapter() == null || grid.getAdapter().getCount() != pictures + 1
                || grid.getChildCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** Taps the cell at position; a cell scrolled out of sight is tapped through a fresh cell view. */
    private View tap(PicImportActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridview);
        // Visible children are indexed from the first visible position, so position 51 with
        // position 30 first visible is child 21. getChildAt gives null for an index outside the
        // children, and a cell is then built from the adapter.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        if (cell == null) {
            cell = grid.getAdapter().getView(position, null, grid);
        }
        // Reaches the grid's item click listener, passing the position as both the position and
        // the id.
        grid.performItemClick(cell, position, position);
        return cell;
    }

    private String countText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_image_count)).getText().toString();
    }

    private View doneButton(Activity activity) {
        return activity.findViewById(R.id.title_bar_right_menu_button);
    }

    @Test
    public void gridShowsPicturesNewestFirstAndTapsSelect() throws Exception {
        List<String> paths = addPictures(3);
        PicImportActivity activity = open(true, 3);
        GridView grid = activity.findViewById(R.id.gridview);

        // Four cells: the camera plus three pictures, newest first, so item 1 is the last file
        // added.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(Arrays.asList(paths.get(2), paths.get(1), paths.get(0)),
                Arrays.asList(grid.getAdapter().getItem(1), grid.getAdapter().getItem(2), grid.getAdapter().getItem(3)));
        ImageView camera = grid.getChildAt(0).findViewById(R.id.thumbnail);
        assertEquals(R.drawable.gallery_ic_camera, shadowOf(camera.getDrawable()).getCreatedFromResId());
        assertEquals("0 selected", countText(activity));
        assertFalse(doneButton(activity).isEnabled());

        // Taps toggle: positions 1 and 3 select, tapping them again deselects, and the done button
        // is enabled at one selected and disabled again at zero.
        View first = tap(activity, 1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.checked).getVisibility());
        assertEquals("1 selected", countText(activity));
        assertTrue(doneButton(activity).isEnabled());
        tap(activity, 3);
        assertEquals("2 selected", countText(activity));
        tap(activity, 1);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.checked).getVisibility());
        assertEquals("1 selected", countText(activity));
        tap(activity, 3);
        assertEquals("0 selected", countText(activity));
        assertFalse(doneButton(activity).isEnabled());
    }

    @Test
    public void doneOpensWorkInMakeModeWithTheSelection() throws Exception {
        List<String> paths = addPictures(3);
        PicImportActivity activity = open(true, 3);
        tap(activity, 1);
        tap(activity, 3);
        // With is_initial true, the first-run guide has already been started; popping it here
        // leaves the work screen as the next intent.
        shadowOf(activity).getNextStartedActivity(); // the user guide of the first run

        doneButton(activity).performClick();

        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), work.getComponent().getClassName());
        assertTrue(work.getBooleanExtra("is_make", false));
        // Positions 1 and 3 hold pictures 2 and 0, and they appear in that order.
        assertEquals(Arrays.asList(paths.get(2), paths.get(0)), work.getStringArrayListExtra("selected_paths"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneReturnsTheSelectionAsResultUpToFifty() throws Exception {
        addPictures(51);
        // With is_initial false, done returns the choice as a result instead of opening a work
        // screen.
        PicImportActivity activity = open(false, 51);
        for (int position = 1; position <= 51; position++) {
            tap(activity, position);
        }
        shadowOf(activity).getNextStartedActivity();

        // Fifty-one selected is over the cap, so done shows a toast and the picker stays open.
        // Unticking position 51 leaves 50, which come back with RESULT_OK and no new screen.
        doneButton(activity).performClick();
        assertEquals("At most 50 pictures", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tap(activity, 51);
        doneButton(activity).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(50, shadow.getResultIntent().getStringArrayListExtra("selected_paths").size());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraCellNeedsStorageAndCancelCloses() throws Exception {
        PicImportActivity activity = open(true, 0);
        shadowOf(activity).getNextStartedActivity();

        // With storage removed, the camera cell shows a toast and starts nothing; once storage is
        // mounted, it starts an image-capture intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tap(activity, 0);
        assertEquals("请确认已经插入SD卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(activity, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        // The left title-bar button closes the picker.
        activity.findViewById(R.id.title_bar_left_menu_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userGuideOpensOnTheFirstRunOnly() throws Exception {
        // The first open starts UserGuideActivity. After that guide is built and finished, a
        // second picker opens no guide.
        PicImportActivity first = open(true, 0);
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());
        Robolectric.buildActivity(UserGuideActivity.class, guide).setup().get().finish();

        PicImportActivity second = open(true, 0);
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
