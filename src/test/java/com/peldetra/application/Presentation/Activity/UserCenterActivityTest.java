/*
 * Drives the user center screen under Robolectric against a local API server loaded from a JSON
 * resource. Each scenario first logs in by typing into the login screen. Before every test, the
 * app thread pool's private executor is swapped by reflection for one that counts its tasks. This
 * lets settle() wait until no request is running and the main looper has delivered the results.
 * The tests cover counts, the works and drafts tabs, following, logout, the edit panel, the
 * navigation buttons, and avatar changes from the gallery or camera, including failing uploads.
 * AccountScreensTest supplies the helpers that start activities, type, click, await and read
 * started intents.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.flowgrid.DraftAdapter;
import com.peldetra.application.Presentation.flowgrid.FlowGridAdapter;
import com.peldetra.application.R;
import com.peldetra.application.util.ThreadPoolManager;
import com.peldetra.application.util.UserPrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

/**
 * The user center driven as a user does, against the server stand-in with a user who has works,
 * followers and followings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    /**
     * Shared by every test; started once before the class and stopped after it.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start("src/test/resources/usercenter.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in through the login screen; answers the logged-in user's id. */
    static String login(String mobile, String password) throws Exception {
        LoginActivity login = AccountScreensTest.start(LoginActivity.class, null);
        AccountScreensTest.type(login, R.id.phone_registration_input, mobile);
        AccountScreensTest.type(login, R.id.register_password_input, password);
        AccountScreensTest.click(login, R.id.phone_register_button);
        // The user id is read from preferences only after the login screen has finished.
        AccountScreensTest.await(login::isFinishing);
        return UserPrefs.getUserId(login);
    }

    static UserCenterActivity open(String userId) {
        // Passes the user id in key_usercenter_user_id, the same key the screen later puts on the
        // follow list intents.
        Intent intent = new Intent().putExtra("key_usercenter_user_id", userId);
        return AccountScreensTest.start(UserCenterActivity.class, intent);
    }

    static String text(UserCenterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView page(UserCenterActivity activity, int position) {
        // Takes the pager's page fragment at position 0 (works) or 1 (drafts) and returns the
        // RecyclerView with id scroll from its content view, so that page's fragment must already
        // exist.
        PageFragment page = (PageFragment) ((UserCenterPagerAdapter) activity.viewPager.getAdapter()).getItemAt(position);
        return (RecyclerView) page.getContentView().findViewById(R.id.scroll);
    }

    /**
     * Number of tasks submitted to the app's executor that have not finished yet; it is static so
     * that settle() and the executor subclass share it.
     */
    static final AtomicInteger running = new AtomicInteger();

    /** Has the app's request threads counted, from the request's start to its callback's post. */
    @Before
    public void countRequests() throws Exception {
        // The executor field is private, so it is replaced by reflection on the singleton;
        // requests submitted through the manager after this go through the counting pool.
        Field field = ThreadPoolManager.class.getDeclaredField("executor");
        field.setAccessible(true);
        // Four core threads and four maximum threads with an unbounded queue, so extra tasks wait
        // in the queue instead of being rejected.
        field.set(ThreadPoolManager.getInstance(), new ThreadPoolExecutor(4, 4, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable task) {
                // Counted before submission, so a task still waiting in the queue already counts
                // as running.
                running.incrementAndGet();
                super.execute(task);
            }

            @Override
            protected void afterExecute(Runnable task, Throwable thrown) {
                // afterExecute runs on the worker thread after the task returns or throws, so the
                // count drops only once the task, and anything it posted, is done.
                running.decrementAndGet();
            }
        });
    }

    /** Idles until the app's requests are done and their results have reached the views. */
    static void settle() throws Exception {
        // Reads the count, idles the main looper, then reads it again. Both readings must be zero,
        // so callbacks posted by the last task get to run, and any request those callbacks start
        // counts as running again.
        AccountScreensTest.await(() -> {
            boolean done = running.get() == 0;
            ShadowLooper.idleMainLooper();
            return done && running.get() == 0;
        });
    }

    @Test
    public void ownProfileShowsCountsWorksAndDrafts() throws Exception {
        // Logs in as the profile owner, then creates one draft in the default Realm so the drafts
        // tab has an item.
        String me = login("13800000001", "sample1");
        Draft draft = io.realm.Realm.getDefaultInstance().createObject(Draft.class);
        // A 2 by 2 block whose content is a picture path; the draft stores it as JSON both as its
        // cover and as a one-element block list.
        Block cover = new Block(2, 2);
        cover.setBlockContent(new BlockContent());
        cover.getBlockContent().setContent("stubs/apiserver/pictures/red.png");
        draft.setId("draft-1");
        draft.setCover(JSON.toJSONString(cover));
        draft.setContent(JSON.toJSONString(Collections.singletonList(cover)));

        UserCenterActivity activity = open(me);
        // Waits for the profile name to arrive before settling the remaining requests.
        AccountScreensTest.await(() -> "Ada".equals(text(activity, R.id.text_name)));
        settle();
        // These counts come from this user's entries in the JSON data: 2 following, 25 followers,
        // 3 works and 1 draft.
        assertEquals("2 following", text(activity, R.id.button_follow));
        assertEquals("25 followers", text(activity, R.id.button_message));
        assertEquals("3 works", ((TextView) activity.tabLayout.getTabAt(0)).getText().toString());
        assertEquals("1 drafts", ((TextView) activity.tabLayout.getTabAt(1)).getText().toString());
        // The own profile has two pages, works and drafts; another user's profile has one.
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        RecyclerView works = page(activity, 0);
        // Waits until all three works are in the grid adapter before clicking one.
        AccountScreensTest.await(() -> ((FlowGridAdapter) works.getAdapter()).getBlocks().size() == 3);
        assertTrue(works.getChildAt(1).performClick());
        AccountScreensTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = AccountScreensTest.next(activity);
        assertEquals(WorkActivity.class.getName(), viewer.getComponent().getClassName());
        assertFalse(viewer.getBooleanExtra("is_make", true));
        assertNotNull(viewer.getParcelableArrayListExtra("block_list"));

        RecyclerView drafts = page(activity, 1);
        // Waits until the draft adapter's first item has an id. Clicking then opens the editor
        // with is_make true, the draft's id as work_id, and its single block.
        AccountScreensTest.await(() -> ((DraftAdapter) drafts.getAdapter()).getItem(0).getId() != null);
        assertTrue(drafts.getChildAt(1).performClick());
        Intent make = AccountScreensTest.next(activity);
        assertTrue(make.getBooleanExtra("is_make", false));
        assertEquals("draft-1", make.getStringExtra("work_id"));
        assertEquals(1, make.getParcelableArrayListExtra("block_list").size());
    }

    @Test
    public void otherProfileFollowsAndUnfollows() throws Exception {
        // Logs in as the other user only to learn that user's id, then logs in as the owner who
        // will follow them.
        String fan = login("13900000001", "pw01");
        login("13800000001", "sample1");
        UserCenterActivity activity = open(fan);
        settle();
        assertEquals("Fan 01", text(activity, R.id.text_name));
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        TextView followers = activity.buttonFollowers;
        assertEquals(activity.getString(R.string.fmt_followers, 0), followers.getText().toString());
        // Progress 0 on the follow toggle means the user is not followed, and the followers text
        // shows 0.
        assertEquals(0, activity.buttonFollowToggle.getProgress());

        // Each click sends one request. After settling, progress 100 and one follower mean
        // followed, and the second click brings both back to 0.
        assertTrue(activity.buttonFollowToggle.performClick());
        settle();
        assertEquals(100, activity.buttonFollowToggle.getProgress());
        assertEquals(activity.getString(R.string.fmt_followers, 1), followers.getText().toString());

        assertTrue(activity.buttonFollowToggle.performClick());
        settle();
        assertEquals(0, activity.buttonFollowToggle.getProgress());
        assertEquals(activity.getString(R.string.fmt_followers, 0), followers.getText().toString());
    }

    @Test
    public void logoutClearsLoginAndOpensHome() throws Exception {
        String me = login("13800000002", "sample2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens Home and waits until its list holds one work before opening the user center.
        AccountScreensTest.await(() -> home.workList.size() == 1);
        UserCenterActivity activity = open(me);
        settle();
        // The settings group button logs out and starts Home; the test waits until that intent has
        // been started.
        assertTrue(activity.findViewById(R.id.group_button_settings).performClick());
        AccountScreensTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), AccountScreensTest.next(activity).getComponent().getClassName());
        // Finishes the earlier Home, then idles one second of looper time before checking that the
        // stored login is cleared: an empty user id and not logged in.
        home.finish();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", UserPrefs.getUserId(activity));
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void panelUpdatesTitleAndKeyword() throws Exception {
        String me = login("13800000003", "sample3");
        UserCenterActivity activity = open(me);
        settle();
        // The title bar's right button first opens the edit panel; the later clicks submit it.
        assertTrue(activity.titleBar.getRightButton().performClick());
        // A blank title is refused with the failure toast, and the header stays visible.
        AccountScreensTest.type(activity, R.id.edit_title, " ");
        assertTrue(activity.titleBar.getRightButton().performClick());
        assertEquals(activity.getString(R.string.info_submit_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isHeaderVisible);

        // A non-blank title and a keyword are accepted with the success toast, and the name and
        // keyword fields then show the new values.
        AccountScreensTest.type(activity, R.id.edit_title, "Cyril");
        AccountScreensTest.type(activity, R.id.edit_keyword, "cyril@example.com");
        assertTrue(activity.titleBar.getRightButton().performClick());
        settle();
        assertEquals(activity.getString(R.string.info_submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Cyril", text(activity, R.id.text_name));
        assertEquals("cyril@example.com", text(activity, R.id.edit_keyword));
    }

    @Test
    public void buttonsOpenFollowListsAboutUsAndGuide() throws Exception {
        String me = login("13800000001", "sample1");
        UserCenterActivity activity = open(me);
        settle();
        // The following and followers buttons open the follow list with the list type, this user's
        // id and the count shown, 2 and 25.
        assertTrue(activity.buttonFollow.performClick());
        Intent followings = AccountScreensTest.next(activity);
        assertEquals(FollowListActivity.class.getName(), followings.getComponent().getClassName());
        assertEquals("type_follow_list_followings", followings.getStringExtra("key_follow_list_type"));
        assertEquals(me, followings.getStringExtra("key_usercenter_user_id"));
        assertEquals(2, followings.getIntExtra("key_follow_num", -1));

        assertTrue(activity.buttonFollowers.performClick());
        Intent followers = AccountScreensTest.next(activity);
        assertEquals("type_follow_list_followers", followers.getStringExtra("key_follow_list_type"));
        assertEquals(25, followers.getIntExtra("key_follow_num", -1));

        // group_button_info opens the about screen, and group_button_works opens the guide screen.
        assertTrue(activity.findViewById(R.id.group_button_info).performClick());
        assertEquals(AboutUsActivity.class.getName(), AccountScreensTest.next(activity).getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.group_button_works).performClick());
        assertEquals(UserGuideActivity.class.getName(), AccountScreensTest.next(activity).getComponent().getClassName());
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        // Registers the media store provider defined in PicImportActivityTest, so content URIs can
        // be inserted and resolved.
        Robolectric.setupContentProvider(PicImportActivityTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        // A 6 by 6 PNG is written to a temp file and added to the media store; the width of 6
        // later identifies it on the avatar view.
        File file = File.createTempFile("avatar", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        Uri picture = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String me = login("13800000002", "sample2");
        UserCenterActivity activity = open(me);
        settle();

        // Tapping the avatar shows a popup. Its gallery option starts a pick intent, which is
        // answered with the inserted picture's URI.
        assertTrue(activity.imageAvatar.performClick());
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        assertTrue(picker.getContentView().findViewById(R.id.galleryOption).performClick());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        AccountScreensTest.await(() -> activity.imageAvatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.imageAvatar.getDrawable()).getBitmap().getWidth() == 6);
        // The prepare request shows the upload progress; the picture's upload and the avatar
        // request that follow it hide it.
        settle();
        // The dialog becoming null marks the end of the progress; the settles on both sides
        // include requests started at each stage.
        AccountScreensTest.await(() -> activity.loadingDialog == null);
        settle();

        // A new screen reloads the saved profile. A max avatar URL under the server's base URL
        // shows the upload was stored on the local server.
        UserCenterActivity again = open(me);
        settle();
        assertTrue(again.userPresenter.getModel().getProfile().getMaxAvatarUrl().startsWith(server.baseUrl));
    }

    @Test
    public void cameraPhotoIsShownAndUploadedScaledDown() throws Exception {
        Robolectric.setupContentProvider(PicImportActivityTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        String me = login("13800000002", "sample2");
        UserCenterActivity activity = open(me);
        settle();
        assertTrue(activity.imageAvatar.performClick());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.cameraOption).performClick());
        // The capture intent's output URI names the file for the photo; a 2200 by 8 PNG is written
        // there, after creating its parent directories.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2200, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the camera wrote the photo to its file and answers with no inline bitmap
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The avatar view shows the full 2200-pixel-wide bitmap.
        AccountScreensTest.await(() -> activity.imageAvatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.imageAvatar.getDrawable()).getBitmap().getWidth() == 2200);
        settle();
        AccountScreensTest.await(() -> activity.loadingDialog == null);
        settle();
        // Fetches the stored avatar over HTTP and decodes it. A width of 1100, half of 2200, shows
        // the uploaded copy was scaled down while the displayed one was not.
        String url = open(me).userPresenter.getModel().getProfile().getMaxAvatarUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals(1100, android.graphics.BitmapFactory.decodeStream(in).getWidth());
        }
    }

    /**
     * Native graphics mode makes Bitmap decoding use real image codecs, which the third case needs
     * to reject a file that is not a picture.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void failedAvatarUploadEndsTheProgressWithAnError() throws Exception {
        Robolectric.setupContentProvider(PicImportActivityTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        UserCenterActivity activity = open(login("13800000002", "sample2"));
        settle();

        // the upload endpoint is not there, an answer without the file's hash and key, then a
        // picked file that is no picture: each time the progress ends with an error shown
        String[][] cases = { { "/no-upload", "stubs/apiserver/pictures/red.png" },
                { "/v1.0/storage/actions/prepare_for_upload", "stubs/apiserver/pictures/red.png" },
                { "/upload", "pom.xml" } };
        // Each case sets the upload manager's static upload URL and picks a file. The finally
        // block restores the /upload URL even when an assertion fails, so later cases and tests
        // are unaffected.
        for (String[] c : cases) {
            String url = c[0];
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, new File(c[1]).getAbsolutePath());
            Uri picture = RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Clearing toasts first means the toast checked at the end of the case comes from this
            // case only.
            ShadowToast.reset();
            com.qiniu.android.storage.UploadManager.uploadUrl = server.baseUrl + url;
            try {
                assertTrue(activity.imageAvatar.performClick());
                assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                        .findViewById(R.id.galleryOption).performClick());
                shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                        Activity.RESULT_OK, new Intent().setData(picture));
                // Waits for the progress dialog to appear and then disappear, so the toast is
                // checked only after the failure path has finished.
                AccountScreensTest.await(() -> activity.loadingDialog != null);
                AccountScreensTest.await(() -> activity.loadingDialog == null);
            } finally {
                com.qiniu.android.storage.UploadManager.uploadUrl = server.baseUrl + "/upload";
            }
            // The case's URL is the assertion message, so a failure names the case.
            assertEquals(url, "Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        }
    }
}
