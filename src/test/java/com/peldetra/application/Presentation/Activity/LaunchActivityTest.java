/*
 * Checks where the launch screen goes for each upgrade answer from a local ApiServer, started for
 * each test with no data file. No upgrade, or a recommended one, opens Home with matching extras
 * and finishes the screen. A forced upgrade shows a dialog whose button opens the download URL and
 * leaves the screen open. Each test sets the server's version fields before calling launch, then
 * inspects the intent it returns, the dialog and the finishing state of the kept activity.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    ApiServer server;
    /**
     * Kept in a field so tests can check whether the screen is finishing after launch returns.
     */
    LaunchActivity activity;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(null);
        // Every test shares this download URL, and the upgrade tests expect to see it forwarded.
        server.downloadUrl = "http://127.0.0.1/app.apk";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the screen and idles until it starts another screen or shows a dialog. */
    Intent launch() throws InterruptedException {
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Up to 200 rounds of 50 ms gives about ten seconds. Started intents are read from the
        // application's shadow. A null return means either a dialog appeared or time ran out, so
        // the forced-upgrade test also asserts that the dialog is non-null.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (ShadowDialog.getLatestDialog() != null) {
                return null;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void noUpgradeOpensHomeWithoutUpgradeAndFinishes() throws Exception {
        Intent home = launch();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("is_recommend_upgrade", true));
        assertNull(home.getStringExtra("key_upgrade_prompt"));
        assertNull(home.getStringExtra("key_upgrade_download_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendedUpgradeOpensHomeWithPromptAndUrl() throws Exception {
        // Version 2 with the policy recommend should pass both the prompt and the URL on to Home
        // as extras.
        server.latestVersion = 2;
        server.upgradePolicy = "recommend";
        server.upgradePrompt = "Try 2.0";
        Intent home = launch();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("is_recommend_upgrade", false));
        assertEquals("Try 2.0", home.getStringExtra("key_upgrade_prompt"));
        assertEquals("http://127.0.0.1/app.apk", home.getStringExtra("key_upgrade_download_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpgradeShowsDialogWhoseButtonOpensDownload() throws Exception {
        server.latestVersion = 2;
        server.upgradePolicy = "force";
        server.upgradePrompt = "Update to 2.0";
        // A forced upgrade starts no screen, so launch returns null once it sees the dialog.
        assertNull(launch());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Update to 2.0", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.positive_button).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        // The dialog's button starts only the download view, and the launch screen stays open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appStartsWithoutPhoneStatePermissionAndOpensHome() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Read-phone-state is denied before onCreate is re-run, so startup must reach Home without
        // that permission.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        app.onCreate();
        Intent home = launch();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
