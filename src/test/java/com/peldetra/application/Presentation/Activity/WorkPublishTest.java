/*
 * Runs WorkActivity's publish flow and its viewer mode against an ApiServer started for each test
 * from home-works.json. Assertions are made both on the activity and on what the server returns
 * over HTTP afterwards. make opens make mode on two pictures and titles the cover, while view
 * builds viewer mode from a profile in the pgc feed plus that work's detail, mapped to blocks by
 * EntityMapper. Login and polling come from HomeActivityTest's logIn and await, and the checks
 * wait for work that finishes after the click returns. Private state, such as the loading dialog's
 * progress and the presenter's wxApi, is read or replaced through reflection.
 */
package com.peldetra.application.Presentation.Activity;

import static com.peldetra.application.Presentation.Activity.HomeActivityTest.await;
import static com.peldetra.application.Presentation.Activity.HomeActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.base.EntityMapper;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingIndicator;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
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

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;
import com.peldetra.application.Presentation.Interaction.DraftEditPresenter;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import io.realm.Realm;
import com.peldetra.application.Data.Entity.Persistence.Draft;

/**
 * WorkActivity's publish path and viewer mode against the server stand-in (sample data: one user
 * with seven works).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkPublishTest {
    /**
     * A new server is started from the same JSON file before each test and stopped after it.
     */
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
     * Sends a GET for path and returns the body decoded as UTF-8. HttpURLConnection's
     * getInputStream throws for error statuses, so a failing request fails the test or the await
     * around it.
     */
    String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Counts distinct /files/ paths in a JSON string, each running up to the next double quote.
     * For example, two blocks that both name /files/a.png count once.
     */
    static long files(String json) {
        return java.util.regex.Pattern.compile("/files/[^\"]+").matcher(json).results().map(m -> m.group()).distinct().count();
    }

    /** Make mode with two local pictures, the first titled, as PicImport opens it. */
    static WorkActivity make() {
        // Resolved against the directory the tests run from.
        String dir = new File("stubs/apiserver/pictures").getAbsolutePath();
        Intent intent = new Intent().putExtra("is_make", true).putStringArrayListExtra("selected_paths",
                new ArrayList<>(Arrays.asList(dir + "/red.png", dir + "/blue.png")));
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The title goes straight onto the cover block's content rather than through its text
        // field.
        work.flowGridView.getBlocks().get(0).getBlockContent().setTitle("My first work");
        return work;
    }

    /**
     * The confirm button opens a dialog, and its positive button starts publishing.
     */
    static void confirmPublish(WorkActivity work) {
        work.confirmButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_button).performClick();
    }

    /** The percentage on the bar of the last progress dialog shown (both fields are private). */
    static int shownProgress() throws Exception {
        // Keeps the progressBar of the last LoadingIndicator among the shown dialogs. If none was
        // shown, bar stays null and the field call throws a NullPointerException.
        Object bar = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingIndicator) bar = field(dialog, "progressBar");
        }
        return (Integer) field(bar, "progress");
    }

    /**
     * getDeclaredField looks only at owner's exact class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Publishes the two-picture work while logged in, then checks the server lists, the stored
     * files, the final progress and the removed draft.
     */
    @Test
    public void publishUploadsEachPictureAndTheServerListsTheWork() throws Exception {
        logIn();
        WorkActivity work = make();
        confirmPublish(work);
        // First waits for the title in the ugc list, then for the activity to finish.
        await(() -> get("/v1.3/works/ugc").contains("My first work"));
        await(work::isFinishing);
        String id = work.workId;
        String mine = get("/v1.3/works?authorId=" + UserPrefs.getUserId(work));
        assertTrue(mine, mine.contains("My first work"));
        // The id of the first entry in the ugc list, whose detail must link the two uploaded
        // files.
        String workId = com.alibaba.fastjson.JSON.parseObject(get("/v1.3/works/ugc"))
                .getJSONArray("workProfiles").getJSONObject(0).getString("id");
        // each picture uploaded and reported: the work's detail links both stored files
        await(() -> files(get("/v1.3/works/" + workId)) == 2);
        // The last progress dialog shown must reach 100.
        await(() -> shownProgress() == 100);
        // The local draft under the editor's work id is gone after publishing.
        assertNull(Realm.getDefaultInstance().where(Draft.class).equalTo("id", id).findFirst());
    }

    @Test
    public void publishingLoggedOutOpensJoin() throws Exception {
        // Logged out, confirming publish opens JoinActivity.
        UserPrefs.clearLogin();
        WorkActivity work = make();
        confirmPublish(work);
        Intent next = shadowOf(work).getNextStartedActivity();
        assertEquals(JoinActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Viewer mode, opened as Home, Square and the Works tab open it, on the newest sample work. */
    WorkActivity view() throws Exception {
        return view(0);
    }

    /** The same on the sample work at this place in the feed (1: the newest picture work). */
    WorkActivity view(int index) throws Exception {
        // Reads the profile at index from the pgc feed and that work's detail, converted to
        // blocks. Viewer mode gets the profile, the author id and the blocks, with is_make false.
        WorkProfile profile = JSON.parseObject(get("/v1.3/works/pgc")).getJSONArray("workProfiles")
                .getJSONObject(index).toJavaObject(WorkProfile.class);
        ArrayList<Block> blocks = EntityMapper.toBlocks(
                JSON.parseObject(get("/v1.3/works/" + profile.getId()), WorkDetailResponse.class));
        Intent intent = new Intent().putExtra("is_make", false).putExtra("key_work_profile", profile)
                .putExtra("key_author_id", profile.getAuthor().getId()).putParcelableArrayListExtra("block_list", blocks);
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return work;
    }

    /**
     * Depth-first search for the first FlowGridLayout at or below view, or null if there is none.
     * The loop ends at once for views that are not ViewGroups.
     */
    static com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.FlowGridLayout find(View view) {
        if (view instanceof com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.FlowGridLayout) {
            return (com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.FlowGridLayout) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.FlowGridLayout grid = find(((android.view.ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    @Test
    public void viewerShowsTheWorkReadOnlyAndATapOpensTheSlideViewAtThatBlock() throws Exception {
        // Viewer mode hides the confirm button and shows the newest sample work's two blocks.
        WorkActivity work = view();
        assertEquals(View.GONE, work.confirmButton.getVisibility());
        assertEquals(2, work.flowGridView.getBlocks().size());
        long t = SystemClock.uptimeMillis();
        View grid = work.flowGridView;
        View second = find(work.flowGridView).findViewAt(1);
        int[] at = new int[2], origin = new int[2];
        second.getLocationOnScreen(at);
        grid.getLocationOnScreen(origin);
        // Converts block 1's screen position into grid coordinates and aims at its centre. A block
        // at screen (300, 900), 200 by 100 in size, in a grid at (0, 200) gives (400, 750).
        float x = at[0] - origin[0] + second.getWidth() / 2f, y = at[1] - origin[1] + second.getHeight() / 2f;
        // A down and an up 50 ms apart at the same point form a tap. It must open slide mode with
        // the pager on previewAdapter, with position 1 first visible.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(work.isSlideMode);
        assertEquals(View.VISIBLE, work.pager.getVisibility());
        assertTrue(work.previewAdapter != null && work.pager.getAdapter() == work.previewAdapter);
        assertEquals(1, ((android.support.v7.widget.LinearLayoutManager) work.pager.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void likeAndUnlikeChangeTheCountOnTheServerAndOnScreen() throws Exception {
        logIn();
        WorkActivity work = view();
        assertEquals("0", work.likeCountText.getText().toString());
        // progressButton likes the work, so the count, the server's likeTimes and the button
        // progress go to 1, 1 and 100, and a second click returns them to 0, 0 and 0.
        work.progressButton.performClick();
        await(() -> "1".equals(work.likeCountText.getText().toString()));
        // contains matches likeTimes anywhere in the feed, not only on this work.
        assertTrue(get("/v1.3/works/pgc").contains("\"likeTimes\":1"));
        assertEquals(100, work.progressButton.getProgress());
        work.progressButton.performClick();
        await(() -> "0".equals(work.likeCountText.getText().toString()));
        assertTrue(get("/v1.3/works/pgc").contains("\"likeTimes\":0"));
        assertEquals(0, work.progressButton.getProgress());
    }

    @Test
    public void ownersDeleteAfterItsConfirmDeletesOnTheServerAndCloses() throws Exception {
        logIn();
        WorkActivity work = view();
        String id = work.workId;
        // For the logged-in owner in viewer mode, shareButton opens the dialog whose positive
        // button deletes the work.
        work.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        await(work::isFinishing);
        // The deleted id no longer appears in the pgc feed.
        assertFalse(get("/v1.3/works/pgc").contains("\"id\":\"" + id + "\""));
    }

    @Test
    public void authorsAvatarOpensTheAuthorsUserCenter() throws Exception {
        WorkActivity work = view();
        // The avatar opens UserCenterActivity with key_usercenter_user_id set to the work's
        // authorId.
        work.avatarView.performClick();
        Intent next = shadowOf(work).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(work.authorId, next.getStringExtra("key_usercenter_user_id"));
    }

    @Test
    public void sharingAWorkWithNoBlocksLeavesNoProgressDialogShown() throws Exception {
        // The newest profile, but with an empty block_list.
        WorkProfile profile = JSON.parseObject(get("/v1.3/works/pgc")).getJSONArray("workProfiles")
                .getJSONObject(0).toJavaObject(WorkProfile.class);
        Intent intent = new Intent().putExtra("is_make", false).putExtra("key_work_profile", profile)
                .putParcelableArrayListExtra("block_list", new ArrayList<Block>());
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The options popup's first option is chosen with no blocks, and afterwards no loading
        // indicator may be left showing, whether or not one was created.
        work.optionsButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.firstOption).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(work.loadingIndicator != null && work.loadingIndicator.isShowing());
    }

    @Test
    public void shareToAChatOrTheTimelineOrByTheArrowHandsTheMessageToWeChat() throws Exception {
        logIn();
        // A snapshot of the ugc feed, compared at the end to show that sharing created nothing on
        // the server.
        String before = get("/v1.3/works/ugc");
        WorkActivity work = view(1);
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        java.lang.reflect.Field api = DraftEditPresenter.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        IWXAPI standIn = (IWXAPI) api.get(work.presenter);
        // The presenter's private wxApi is swapped for a wrapper that records each request and
        // forwards both calls to the object it held before.
        api.set(work.presenter, new IWXAPI() {
            public boolean registerApp(String appId) {
                return standIn.registerApp(appId);
            }

            public boolean sendReq(BaseReq request) {
                // The cast assumes every request is a SendMessageToWX.Req; any other type throws
                // ClassCastException.
                sent.add((SendMessageToWX.Req) request);
                return standIn.sendReq(request);
            }
        });
        // The popup is opened anew for each option: firstOption sends to a chat session,
        // secondOption to the timeline.
        for (int option : new int[] {R.id.firstOption, R.id.secondOption}) {
            work.optionsButton.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(option).performClick();
            ShadowLooper.idleMainLooper();
        }
        work.rotateButton.performClick();
        // rotateButton sends the third request, and the one-second idle lets any delayed step
        // finish first.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(3, sent.size());
        assertEquals(before, get("/v1.3/works/ugc"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        // The chat message carries the cover block's title, and the timeline message's webpage URL
        // contains the work id.
        assertEquals(work.flowGridView.getBlocks().get(0).getBlockContent().getTitle(), sent.get(0).message.title);
        assertTrue(((WXWebpageObject) sent.get(1).message.mediaObject).webpageUrl.contains(work.workId));
    }
}
