/*
 * Drives UserGuideActivity under Robolectric through its six flipper pages. It checks the image
 * and next-button drawables on each page and that the pages at index 2 to 4 each start their own
 * raw video when shown. It also checks that a tap on the flipper pauses that video and shows the
 * control group, while the choice button resumes it and hides them. Each test begins with
 * startGuide, which hooks MediaPlayer creation before the activity is built so every player lands
 * in the shared players list that videoState searches. The page and icon helpers read the activity
 * that startGuide sets.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {
    /**
     * Filled by the create listener with every MediaPlayer the activity makes, in creation order.
     * It is shared by all tests in this instance and only grows.
     */
    final List<MediaPlayer> players = new ArrayList<>();
    UserGuideActivity activity;
    ActivityController<UserGuideActivity> controller;

    void startGuide() {
        // Every data source reports a 60000 ms clip with zero preparation delay, so players can
        // prepare and start without real media. It must be set before the activity exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Registered before buildActivity so that players created during the activity's own start
        // are recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(UserGuideActivity.class).setup();
        activity = controller.get();
        // The pages and their videos are built 100 ms after onStart.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Then runs whatever is due now, including work the delayed build posted in turn, so the
        // pages and players exist before the test inspects them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds the recorded player whose data source equals the android.resource URI for this raw id
     * and returns its shadow state. The match only succeeds if the activity set the source in
     * exactly this URI form. It returns null when no player has that source, for example before
     * its page has been shown.
     */
    State videoState(int rawId) {
        DataSource video = DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + rawId);
        for (MediaPlayer player : players) {
            if (video.equals(shadowOf(player).getDataSource())) {
                return shadowOf(player).getState();
            }
        }
        return null;
    }

    /**
     * Index of the flipper child now shown, where 0 is the first page.
     */
    int page() {
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewflipper);
        return flipper.getDisplayedChild();
    }

    /**
     * Resource id the ImageView's current drawable was created from, read through its shadow, so
     * drawables can be compared by id.
     */
    int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Walks from page 0 to page 5 with the next button, checking icons on each page and the play,
     * pause and resume cycle on the three video pages.
     */
    @Test
    public void nextWalksSixPagesPlayingEachVideoAndTapsToggleIt() {
        startGuide();
        View next = activity.findViewById(R.id.button_next_custom);
        View flipper = activity.findViewById(R.id.viewflipper);
        assertEquals(6, ((ViewFlipper) flipper).getChildCount());
        assertEquals(0, page());
        assertEquals(R.drawable.guide_start, icon(R.id.image_start));
        assertEquals(R.drawable.guide_next, icon(R.id.button_next_custom));

        // Page 1 changes the next button to a done icon and has no video.
        next.performClick();
        assertEquals(1, page());
        assertEquals(R.drawable.user2, icon(R.id.image_start));
        assertEquals(R.drawable.ic_done_white_24dp, icon(R.id.button_next_custom));

        int[] videos = {R.raw.guide_video1, R.raw.guide_video2, R.raw.guide_video3};
        int[] pageIcons = {R.drawable.user3, R.drawable.user4, R.drawable.user5};
        int[] nextIcons = {R.drawable.ic_arrow_forward_white_24dp, R.drawable.ic_playarrow_white_24dp, R.drawable.ic_launch_white_24dp};
        // Step i shows the page at index 2 + i, whose image, next icon and video are the entries
        // at position i of the three arrays.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            assertEquals(2 + i, page());
            assertEquals(pageIcons[i], icon(R.id.image_start));
            assertEquals(nextIcons[i], icon(R.id.button_next_custom));
            // Showing a video page starts its player and keeps the controls hidden.
            assertEquals(State.STARTED, videoState(videos[i]));
            assertEquals(View.GONE, activity.findViewById(R.id.group_controls).getVisibility());

            // A tap on the flipper itself pauses the current video and reveals group_controls.
            // button_choice then restarts it and hides them, all before the next page is shown.
            flipper.performClick();
            assertEquals(State.PAUSED, videoState(videos[i]));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.group_controls).getVisibility());
            activity.findViewById(R.id.button_choice).performClick();
            assertEquals(State.STARTED, videoState(videos[i]));
            assertEquals(View.GONE, activity.findViewById(R.id.group_controls).getVisibility());
        }

        // On the last page the next button is gone and skip is offered instead.
        next.performClick();
        assertEquals(5, page());
        assertEquals(R.drawable.user6, icon(R.id.image_start));
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_skip).getVisibility());
    }

    /**
     * Checks that close on the last page returns to a fresh first page, and that skip ends the
     * guide and clears the show-guide flag.
     */
    @Test
    public void lastPageCloseStartsOverAndSkipLeavesMarkingTheGuideShown() {
        startGuide();
        View next = activity.findViewById(R.id.button_next_custom);
        // Five clicks reach the last page, index 5.
        for (int i = 0; i < 5; i++) {
            next.performClick();
        }
        // Close brings back page 0, but its image is user1, not the guide_start drawable shown on
        // first launch.
        activity.findViewById(R.id.button_close).performClick();
        assertEquals(0, page());
        assertEquals(R.drawable.user1, icon(R.id.image_start));
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_skip).getVisibility());
        // Two clicks reach page 2, where the first video plays again after starting over.
        next.performClick();
        next.performClick();
        assertEquals(State.STARTED, videoState(R.raw.guide_video1));

        // Three more clicks go from page 2 to the last page, where skip is visible.
        for (int i = 0; i < 3; i++) {
            next.performClick();
        }
        // The flag still asks for the guide until skip is pressed.
        assertTrue(UserPrefs.shouldShowUserGuide());
        activity.findViewById(R.id.button_skip).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserPrefs.shouldShowUserGuide());
    }

    /**
     * Checks that a full stop and restart while a video page is shown leaves the guide on that
     * page with its video controllable.
     */
    @Test
    public void leavingAndReturningOnAVideoPageKeepsThePage() {
        startGuide();
        View next = activity.findViewById(R.id.button_next_custom);
        next.performClick();
        next.performClick();
        // The whole pause, stop, restart, start, resume cycle runs while page 2 is shown.
        controller.pause().stop().restart().start().resume();
        // onStart runs again, so the same 100 ms delay that startGuide waits out is waited for
        // here.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(2, page());
        activity.findViewById(R.id.viewflipper).performClick();
        // A tap still pauses guide_video1, so its player was playing after the restart.
        assertEquals(State.PAUSED, videoState(R.raw.guide_video1));
    }
}
