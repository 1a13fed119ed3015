/*
 * Drives the home screen against a local ApiServer started fresh for each test from a JSON
 * resource. The tests cover the first feed of five, pull to refresh at the start and load-more at
 * the end of the pager, opening a work, the upgrade dialog, the navigation buttons, liking, and a
 * failed reload. The static helpers share one waiting pattern: idle the main looper, sleep 10 ms,
 * repeat up to 500 times, then assert. open builds Home and waits for its first five works, and
 * logIn signs in through the login screen so Home instances opened later in the same test see a
 * signed-in user.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

/**
 * Home driven as a user does, against the server stand-in holding seven pgc works (the newest has
 * a video cover).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("src/test/resources/home-works.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls done up to 500 times. Each round runs pending main-looper tasks and sleeps 10 ms so
     * work on other threads gets time, which gives a limit of about five seconds. The final
     * assertTrue fails the test if done is still false.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /**
     * A null intent launches Home with no extras. setup takes the activity through create, start
     * and resume, and the wait for five entries means the first page has loaded.
     */
    static HomeActivity open(Intent intent) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        await(() -> home.workList.size() == 5);
        return home;
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Each value in xs becomes one event at that x and y = 100, all with the same time: the first
     * is a down, the last an up, and any between are moves. touch(view, 100, 100) is a tap in
     * place, and touch(refreshPager, 50, 70, 250, 250) drags 200 px to the right. A single value
     * sends only a down.
     */
    static void touch(View view, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs[i], 100, 0));
        }
    }

    /**
     * Advances the main looper by one second so delayed posted work has run, then pops the next
     * started intent, or null if there is none.
     */
    static Intent next(HomeActivity home) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Signs in with the sample account through the login screen and waits until that screen
     * finishes.
     */
    static void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_registration_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.register_password_input)).setText("sample1");
        login.findViewById(R.id.phone_register_button).performClick();
        await(login::isFinishing);
    }

    @Test
    public void feedShowsNewestFivePgcWorksWithCoverTitleDateAndLikes() throws Exception {
        // Indexes 0 to 4 hold Work 7 down to Work 3, so the feed is newest first and Works 1 and 2
        // are left for load-more.
        HomeActivity home = open(null);
        assertEquals("Work 7", home.workList.get(0).getTitle());
        assertEquals("Work 3", home.workList.get(4).getTitle());
        assertEquals("Work 7", text(home, R.id.upper_title));
        assertEquals("Subtitle 7", text(home, R.id.lower_title));
        assertEquals("DEC", text(home, R.id.date_day));
        assertEquals("07", text(home, R.id.date_month));
        assertEquals("2026", text(home, R.id.date_year));
        assertEquals("0", text(home, R.id.like_text));
        // One second of looper time lets the pages be built before page 0's video view is found by
        // its tag.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View video = home.viewPager.findViewWithTag(0).findViewById(R.id.cover_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The shown page's video is looked up at each check: Home re-shows its pages 200 ms after
        // one settles, and that drops a video registered by a download that ended after its page
        // was rebuilt, so the clock moves on by 200 ms once a second.
        Callable<Boolean> shownVideoRegistered = () -> home.videoViews.get("c7")
                == home.viewPager.findViewWithTag(0).findViewById(R.id.cover_video);
        // i % 100 == 99 makes rounds 99, 199, 299, 399 and 499 advance the clock by 200 ms; every
        // other round only runs tasks that are already due.
        for (int i = 0; i < 500 && !shownVideoRegistered.call(); i++) {
            ShadowLooper.idleMainLooper(i % 100 == 99 ? 200 : 0, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(shownVideoRegistered.call());
        // Page 1 carries a still picture, and the wait ends once a downloaded drawable is set on
        // its view.
        ImageView picture = (ImageView) home.viewPager.findViewWithTag(1).findViewById(R.id.cover_image);
        await(() -> picture.getDrawable() != null);
    }

    @Test
    public void pullFromStartReloadsAndPullFromEndLoadsOlderWorks() throws Exception {
        HomeActivity home = open(null);
        // Renaming the first work to Old shows whether the pull really reloaded: the await needs
        // Work 7 back at the head and the pager's scroll back at 0.
        home.workList.get(0).setTitle("Old");
        touch(home.refreshPager, 50, 70, 250, 250);
        await(() -> "Work 7".equals(home.workList.get(0).getTitle()) && home.refreshPager.getScrollX() == 0);

        // From the last of five pages, a leftward drag from 250 to 30 asks for older works. Both
        // remaining works arrive with Work 1 last, and the pager moves one page on to index 5.
        home.viewPager.setCurrentItem(4);
        touch(home.refreshPager, 250, 230, 30, 30);
        await(() -> home.workList.size() == 7);
        assertEquals("Work 1", home.workList.get(6).getTitle());
        assertEquals(5, home.viewPager.getCurrentItem());
    }

    @Test
    public void tappingAPageOpensTheWorkInViewerMode() throws Exception {
        HomeActivity home = open(null);
        // A down and up at x = 100 on page 1 should open WorkActivity for Work 6 in viewer mode:
        // is_make false, an author id, and a non-empty block list.
        home.viewPager.setCurrentItem(1);
        touch(home.viewPager, 100, 100);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent work = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), work.getComponent().getClassName());
        assertFalse(work.getBooleanExtra("is_make", true));
        assertEquals("Work 6", ((WorkProfile) work.getParcelableExtra("key_work_profile")).getTitle());
        assertNotNull(work.getStringExtra("key_author_id"));
        assertFalse(work.getParcelableArrayListExtra("block_list").isEmpty());
    }

    @Test
    public void upgradePromptOpensTheDownloadUrl() throws Exception {
        // With is_recommend_upgrade set, Home shows a dialog holding the prompt, and its positive
        // button starts an ACTION_VIEW on the download URL.
        Intent intent = new Intent().putExtra("is_recommend_upgrade", true)
                .putExtra("key_upgrade_prompt", "Version 2 is out").putExtra("key_upgrade_download_url", "http://127.0.0.1/app.apk");
        HomeActivity home = open(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.positive_button).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
    }

    @Test
    public void buttonsReachSquareJoinPicImportAndOwnUserCenter() throws Exception {
        HomeActivity home = open(null);
        // Each click is followed by next, which removes the intent it reads, so each check sees
        // only the screen started by the click just before it.
        home.findViewById(R.id.thumbnail_bar).performClick();
        assertEquals(SquareActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(View.VISIBLE, home.findViewById(R.id.button_retry).getVisibility());
        home.findViewById(R.id.button_retry).performClick();
        assertEquals(JoinActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.footer_layout).performClick();
        assertEquals(PicImportActivity.class.getName(), next(home).getComponent().getClassName());

        // A fresh Home after logIn is needed for button_me to open the user center; the expected
        // id is read from UserPrefs.
        logIn();
        HomeActivity loggedIn = open(null);
        loggedIn.findViewById(R.id.button_me).performClick();
        Intent mine = next(loggedIn);
        assertEquals(UserCenterActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(UserPrefs.getUserId(home), mine.getStringExtra("key_usercenter_user_id"));
    }

    @Test
    public void likeButtonLikesTheWorkWhenLoggedIn() throws Exception {
        // Once signed in, button_comment is visible and likes the first work. A fresh Home then
        // reads a like count of 1 and shows it.
        logIn();
        HomeActivity home = open(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.button_comment).getVisibility());
        home.findViewById(R.id.button_comment).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> home.workList.get(0).isLiked());

        HomeActivity again = open(null);
        assertEquals("1", text(again, R.id.like_text));
        assertTrue(again.findViewById(R.id.like_text).isShown());
    }

    @Test
    public void failedLoadEndsTheRefreshAndShowsTheError() throws Exception {
        HomeActivity home = open(null);
        // Stopping the server makes the reload fail. Right after the drag the pager is still
        // pulled out; it then snaps back to 0, the five loaded works stay, and an error toast
        // appears.
        server.stop();
        touch(home.refreshPager, 50, 70, 250, 250);
        assertTrue(home.refreshPager.getScrollX() != 0);
        await(() -> home.refreshPager.getScrollX() == 0);
        assertEquals(5, home.workList.size());
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
