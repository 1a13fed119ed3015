/*
 * Drives the followers screen as one long scenario against a local ApiServer that is started once
 * for the class from a JSON resource. The title shows the count passed in, and a first page of 20
 * arrives. Dragging up reveals the footer and loads the remaining five. The first row's follow
 * button goes from progress 0 to 100, tapping that row opens the user's center, and the left
 * title-bar button finishes the screen. The signed-in id comes from UserCenterActivityTest.login,
 * and starting, waiting and reading the next intent use AccountScreensTest helpers.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

/**
 * The follow list driven as a user does, against the server stand-in with a user who has 25
 * followers.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start("src/test/resources/usercenter.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Sends one synthetic gesture at x = 10: a down at fromY, a move to the midpoint, a move to
     * toY and an up, stamped 10 ms apart. For drag(list, 500, 0) the moves land at y = 250 and y =
     * 0, so the finger travels upward and the list scrolls toward its end.
     */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void followersPageFollowOpenAndBack() throws Exception {
        String me = UserCenterActivityTest.login("13800000001", "sample1");
        // The extras carry the signed-in id, the followers list type and the count 25 that the
        // title bar is expected to show.
        Intent intent = new Intent().putExtra("key_usercenter_user_id", me)
                .putExtra("key_follow_list_type", "type_follow_list_followers").putExtra("key_follow_num", 25);
        FollowListActivity activity = AccountScreensTest.start(FollowListActivity.class, intent);
        // Runs main-looper work due within 200 ms before the title is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("25", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        // The first page holds 20 of the 25 followers, ordered from Fan 25 downward.
        AccountScreensTest.await(() -> activity.followInfos.size() == 20);
        assertEquals("Fan 25", activity.followInfos.get(0).getNickName());

        RecyclerView list = activity.recyclerView;
        // Drags at most ten times and stops as soon as the load-more footer is visible; the
        // assertion after the loop fails if ten drags never showed it.
        for (int i = 0; i < 10 && activity.footerView.getVisibility() != View.VISIBLE; i++) {
            drag(list, 500, 0);
            AccountScreensTest.await(() -> true);
        }
        assertEquals(View.VISIBLE, activity.footerView.getVisibility());
        // The second page brings the count from 20 to 25, ending with Fan 01.
        AccountScreensTest.await(() -> activity.followInfos.size() > 20);
        assertEquals(25, activity.followInfos.size());
        assertEquals("Fan 01", activity.followInfos.get(activity.followInfos.size() - 1).getNickName());

        // Scrolling by -100000 returns to the top, so child 0 is the first follower's row again.
        list.scrollBy(0, -100000);
        AccountScreensTest.await(() -> true);
        CircularProgressButton button = (CircularProgressButton) list.getChildAt(0).findViewById(R.id.button_follow);
        // Progress 0 means not yet followed; after the click the test waits for a follow state of
        // 1 and then fetches the button again from child 0 to see progress 100.
        assertEquals(0, button.getProgress());
        assertTrue(button.performClick());
        AccountScreensTest.await(() -> activity.followInfos.get(0).getFollowState() == 1);
        assertEquals(100, ((CircularProgressButton) list.getChildAt(0).findViewById(R.id.button_follow)).getProgress());

        // Tapping the row's content area should open UserCenterActivity carrying that follower's
        // id.
        assertTrue(list.getChildAt(0).findViewById(R.id.layout_contents).performClick());
        Intent open = AccountScreensTest.next(activity);
        assertEquals(UserCenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(activity.followInfos.get(0).getId(), open.getStringExtra("key_usercenter_user_id"));

        assertTrue(activity.findViewById(R.id.title_bar_left_menu).performClick());
        assertTrue(activity.isFinishing());
    }
}
