/*
 * Drives the Square screen under Robolectric against a local API server that is started once for
 * the class from a JSON data file built in code. Before each test, open() creates a fresh activity
 * and waits until the first page of five works has loaded. The helpers read titles from the
 * adapter, build rows through the adapter's getView, and send drag gestures. Background results
 * are awaited by repeatedly idling the main looper and sleeping. This gives the request threads
 * real time while the main looper runs the callbacks they post. The static server is shared by
 * every test and stopped after the class.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.R;
import com.peldetra.application.interaction.LoginPresenter;
import com.peldetra.application.util.UserPrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

/**
 * The Square screen against the server stand-in holding seven ugc works, "Work 1" the oldest and
 * "Work 7" the newest; Work 7's author has an avatar, the others' author has none.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {
    /**
     * Shared by every test in the class; set in startServer and stopped in stopServer.
     */
    static ApiServer server;
    /**
     * Replaced before each test by open(); the login test builds another one after logging in.
     */
    SquareActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Builds seven comma-separated work objects, adding the comma only from the second one on.
        // The author's mobile ends in 2 only when i is 7, so Work 7 belongs to the user with an
        // avatar and Works 1 to 6 belong to the one without. Each work has a single text section,
        // used both as its cover and as its one shot spanning 2 rows by 6 columns.
        StringBuilder works = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            works.append(i > 1 ? "," : "").append("{\"author\": \"+86-1390000000").append(i == 7 ? 2 : 1).append("\", \"title\": \"Work ").append(i)
                    .append("\", \"contentSections\": [{\"id\": \"c\", \"type\": \"text\", \"text\": \"Line\"}],"
                            + " \"pictureStory\": {\"cover\": {\"sectionId\": \"c\"}, \"layout\": {\"cols\": 6},"
                            + " \"shots\": [{\"sectionId\": \"c\", \"order\": 1, \"size\": {\"rowSpan\": 2, \"colSpan\": 6}}]}}");
        }
        // Created inside the target directory, so that directory must already exist; the file is
        // removed when the JVM exits.
        File data = File.createTempFile("square", ".json", new File("target"));
        data.deleteOnExit();
        // Two users go into the same document as the works: the first has no avatar, and the
        // second has a picture path as its avatar.
        Files.write(data.toPath(), ("{\"users\": [{\"mobile\": \"+86-13900000001\", \"password\": \"secret1\","
                + " \"nickname\": \"Ann\", \"gender\": \"female\"}, {\"mobile\": \"+86-13900000002\", \"password\": \"secret2\","
                + " \"nickname\": \"Bo\", \"avatar\": \"../stubs/apiserver/pictures/grey.png\"}], \"works\": [" + works + "]}").getBytes(StandardCharsets.UTF_8));
        server = LocalServer.start(data.getPath());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 1000 rounds. Each round idles the main looper for 10 ms of virtual time and
     * then sleeps 10 ms of real time, about ten seconds at most. The final assertTrue evaluates
     * the condition once more, so a timeout fails the test instead of returning quietly.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /** Opens the screen; its refresh layout loads the first page on its own. */
    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(SquareActivity.class).setup().get();
        // Five is the size of one page, so every test starts from the same first page.
        await(() -> activity.works.size() == 5);
    }

    /**
     * Appends each adapter item's title followed by a semicolon; two items give "Work 7;Work 6;",
     * compared as one string.
     */
    String titles() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            s.append(((WorkProfile) activity.adapter.getItem(i)).getTitle()).append(';');
        }
        return s.toString();
    }

    /**
     * Sends a down event, then ten moves 100 ms apart, then an up at 1100 ms, all at x 100. For a
     * drag from 400 to 50, move i is at 400 minus 35 times i, so the fifth move is at 225.
     */
    void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Passing null as the convert view makes the adapter build a new row bound to that position.
     */
    View row(int position) {
        return activity.adapter.getView(position, null, activity.listView);
    }

    @Test
    public void showsTheUgcWorksFiveAtATimeNewestFirstAndTheNextFiveAtTheEnd() throws Exception {
        // Newest first: Works 7 down to 3 fill the first page of five.
        assertEquals("Work 7;Work 6;Work 5;Work 4;Work 3;", titles());
        // The menu button stays invisible here, where this test has not logged in.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imagebutton_menu).getVisibility());

        // Drags upward once every 20 rounds and idles 16 ms per round, for at most 200 rounds,
        // until the footer becomes visible.
        for (int i = 0; i < 200 && activity.footerView.getVisibility() != View.VISIBLE; i++) {
            if (i % 20 == 0) {
                drag(activity.listView, 400, 50);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(View.VISIBLE, activity.footerView.getVisibility());
        // The second page holds only the two remaining works.
        await(() -> activity.works.size() == 7);
        assertEquals("Work 7;Work 6;Work 5;Work 4;Work 3;Work 2;Work 1;", titles());
        // After 600 ms more of idle time, the footer is expected to be gone once loading has
        // finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, activity.footerView.getVisibility());
    }

    @Test
    public void pullingDownRefreshesTheList() throws Exception {
        // Removing the first item makes the refresh observable, because the wait below passes only
        // once the list is back to five.
        activity.works.remove(0);
        activity.adapter.notifyDataSetChanged();
        activity.listView.setSelection(0);
        // Idles 3.5 s so pending UI work, including the selection, finishes before the pull
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Pulls the refresh layout downward from y 100 to y 700.
        drag(activity.refreshLayout, 100, 700);
        await(() -> activity.works.size() == 5);
        assertEquals("Work 7;Work 6;Work 5;Work 4;Work 3;", titles());
    }

    @Test
    public void tappingAWorkOpensItInViewerModeAndItsAuthorOpensTheAuthorsUserCenter() throws Exception {
        // In newest-first order, row 1 is Work 6.
        assertTrue(row(1).findViewById(R.id.work_cover).performClick());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("Work 6", ((WorkProfile) work.getParcelableExtra("key_work_profile")).getTitle());
        assertFalse(work.getBooleanExtra("is_make", true));
        assertFalse(work.getParcelableArrayListExtra("block_list").isEmpty());
        String authorId = work.getStringExtra("key_author_id");
        assertNotNull(authorId);

        // Row 2 is Work 5, which has the same author as Work 6, so the user center must open for
        // the id that the work's intent carried.
        assertTrue(row(2).findViewById(R.id.work_author_avatar).performClick());
        Intent userCenter = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), userCenter.getComponent().getClassName());
        assertEquals(authorId, userCenter.getStringExtra("key_usercenter_user_id"));
    }

    @Test
    public void aReusedRowShowsTheDefaultAvatarWhenTheNextAuthorHasNone() throws Exception {
        // Row 0 is Work 7, whose author has an avatar; the wait ends once the loaded avatar has
        // replaced the default drawable.
        View reused = row(0);
        ImageView avatar = (ImageView) reused.findViewById(R.id.work_author_avatar);
        await(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.default_avatar);
        // Rebinding the same view to Work 6, whose author has no avatar, must reset the image to
        // the default instead of keeping Work 7's avatar.
        activity.adapter.getView(1, reused, activity.listView);
        assertEquals(R.drawable.default_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedInTheMenuButtonOpensPicImportAndBackCloses() throws Exception {
        // Logs in through the presenter directly with the first user's credentials and an empty
        // callback, then waits on the saved login state.
        User user = new User();
        user.setMobile("+86-13900000001");
        user.setPassword("secret1");
        new LoginPresenter().login(RuntimeEnvironment.getApplication(), user, new Device(), new RequestCallback() {
        });
        await(UserPrefs::isLoggedIn);
        // Built after login, so the new activity sees the logged-in state when it is created.
        activity = Robolectric.buildActivity(SquareActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.imagebutton_menu).performClick());
        // Idles 600 ms so any delayed start has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent picImport = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicImportActivity.class.getName(), picImport.getComponent().getClassName());
        assertTrue(picImport.getBooleanExtra("is_initial", false));

        assertTrue(activity.findViewById(R.id.imagebutton_back).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheLoadingDialogCancelsTheRequest() throws Exception {
        // Tapping a work shows the loading dialog while its request runs. After the dialog is
        // cancelled, about two seconds of real and looper time must pass with no activity started.
        assertTrue(row(0).findViewById(R.id.work_cover).performClick());
        assertTrue(activity.loadingDialog.isShowing());
        activity.loadingDialog.cancel();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
