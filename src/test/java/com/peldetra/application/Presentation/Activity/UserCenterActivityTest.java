package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Data.api.ApiEndpoints;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.flowgrid.DraftAdapter;
import com.peldetra.application.Presentation.flowgrid.FlowGridAdapter;
import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.ApiServer;

/**
 * The user center driven as a user does, against the server stand-in with a user who has works,
 * followers and followings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0, "src/test/resources/usercenter.json");
        ApiEndpoints.httpsScheme = "http";
        ApiEndpoints.apiHost = "127.0.0.1";
        ApiEndpoints.httpsPort = server.port();
        com.e.a.b.n.uploadUrl = server.baseUrl + "/upload";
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
        AccountScreensTest.await(login::isFinishing);
        return UserPrefs.getUserId(login);
    }

    static UserCenterActivity open(String userId) {
        Intent intent = new Intent().putExtra("key_usercenter_user_id", userId);
        return AccountScreensTest.start(UserCenterActivity.class, intent);
    }

    static String text(UserCenterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView page(UserCenterActivity activity, int position) {
        PageFragment page = (PageFragment) ((UserCenterPagerAdapter) activity.viewPager.getAdapter()).getPage(position);
        return (RecyclerView) page.getContentView().findViewById(R.id.scroll);
    }

    @Test
    public void ownProfileShowsCountsWorksAndDrafts() throws Exception {
        String me = login("13800000001", "sample1");
        Draft draft = io.realm.b_2.b().b(Draft.class);
        Block cover = new Block(2, 2);
        cover.setBlockContent(new BlockContent());
        cover.getBlockContent().setContent("stubs/apiserver/pictures/red.png");
        draft.setId("draft-1");
        draft.setCover(JSON.toJSONString(cover));
        draft.setContent(JSON.toJSONString(Collections.singletonList(cover)));

        UserCenterActivity activity = open(me);
        AccountScreensTest.await(() -> "Ada".equals(text(activity, R.id.text_name)));
        assertEquals(activity.getString(R.string.fmt_following, 2), text(activity, R.id.button_follow));
        assertEquals(activity.getString(R.string.fmt_works, 3), text(activity, R.id.button_message));
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        RecyclerView works = page(activity, 0);
        AccountScreensTest.await(() -> ((FlowGridAdapter) works.getAdapter()).getBlocks().size() == 3);
        assertTrue(works.getChildAt(1).performClick());
        AccountScreensTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = AccountScreensTest.next(activity);
        assertEquals(WorkActivity.class.getName(), viewer.getComponent().getClassName());
        assertFalse(viewer.getBooleanExtra("is_make", true));
        assertNotNull(viewer.getParcelableArrayListExtra("block_list"));

        RecyclerView drafts = page(activity, 1);
        AccountScreensTest.await(() -> ((DraftAdapter) drafts.getAdapter()).getItem(0).getId() != null);
        assertTrue(drafts.getChildAt(1).performClick());
        Intent make = AccountScreensTest.next(activity);
        assertTrue(make.getBooleanExtra("is_make", false));
        assertEquals("draft-1", make.getStringExtra("work_id"));
        assertEquals(1, make.getParcelableArrayListExtra("block_list").size());
    }
}
