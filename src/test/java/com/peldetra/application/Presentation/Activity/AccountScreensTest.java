/*
 * Drives the join, login, register, complete-info and forgotten-password activities through their
 * views, against a local ApiServer loaded with a sample data file. The tests check toasts,
 * highlighted rows, started intents and the stored login. Network answers arrive on the
 * Robolectric main looper, so helpers click and then idle it, and await polls a condition while
 * idling. The tests rely on accounts from the sample file for the wrong-password, login and reset
 * numbers. New sign-ups use numbers derived from the clock so that repeated runs get fresh ones.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;
import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

/**
 * The account screens driven as a user does, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    static ApiServer server;
    /**
     * Added to the clock value so that two numbers made in the same microsecond still differ.
     */
    static int count;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start("stubs/apiserver/sample.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String newMobile() {
        // The result is "139" plus eight digits: the microseconds value plus the counter, reduced
        // to its last eight digits and zero-padded. For example, 12345678901 µs with count 0 gives
        // 45678901, so the number is 13945678901.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + count++) % 100000000);
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Polls at most 1000 times, idling the main looper and sleeping 10 ms each time. It then
        // asserts the condition, so a timeout fails the test instead of passing quietly.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through its lifecycle up to visible. A null intent is accepted.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick returns true only when a click listener is attached, so an unwired button
        // fails here. Idling afterwards runs the work the click posted.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity activity) {
        // Each call consumes one started intent, so repeated calls return them in start order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean rowHighlighted(Activity activity, int id) {
        // A row counts as highlighted when its background was created from one fixed resource id.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId() == 2130837746;
    }

    /** Has the server stand-in issue a code for the mobile, as the code button does. */
    static String issueCode(String mobile) throws Exception {
        // Posts straight to the server's issue_captcha endpoint with the +86- form, bypassing the
        // screens. It then returns the code the server recorded for the bare number.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + server.port() + "/v1.0/users/actions/issue_captcha").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"mobile\":\"+86-" + mobile + "\"}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        return server.lastCaptcha(mobile);
    }

    static ConfirmDialog confirmDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first ConfirmDialog that is still showing, or null when there is none.
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) return (ConfirmDialog) dialog;
        }
        return null;
    }

    @Test
    public void joinOpensLoginRegisterTermsAndSendsWeChatAuth() throws Exception {
        JoinActivity join = start(JoinActivity.class, null);
        // The sign-in button only writes a log entry under its tag. The activity stays open and
        // creates no loading dialog.
        click(join, R.id.wechat_register_button);
        assertFalse(ShadowLog.getLogsForTag("wechat").isEmpty());
        assertFalse(join.isFinishing());
        assertTrue(join.loadingDialog == null);
        click(join, R.id.wechat_register_hint);
        // The hint starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, next(join).getAction());
        click(join, R.id.join_register_button);
        assertEquals(RegisterActivity.class.getName(), next(join).getComponent().getClassName());
        click(join, R.id.phone_register_button);
        assertEquals(LoginActivity.class.getName(), next(join).getComponent().getClassName());
        // By the last click the join screen has finished.
        assertTrue(join.isFinishing());
    }

    @Test
    public void loginShowsErrorsThenLogsInAndCloses() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // With nothing typed, the mobile is rejected first, with a toast and the account row
        // highlighted.
        click(login, R.id.phone_register_button);
        assertEquals(login.getString(R.string.login_mobile_error), ShadowToast.getTextOfLatestToast());
        assertTrue(rowHighlighted(login, R.id.account_input_row));

        type(login, R.id.phone_registration_input, "13800000001");
        click(login, R.id.phone_register_button);
        assertEquals(login.getString(R.string.login_password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(rowHighlighted(login, R.id.password_input_row));

        type(login, R.id.register_password_input, "wrong1");
        // Typing into the password field removes its highlight.
        assertFalse(rowHighlighted(login, R.id.password_input_row));
        click(login, R.id.phone_register_button);
        // The server's message becomes the toast, and the password row is highlighted again.
        await(() -> "wrong mobile or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rowHighlighted(login, R.id.password_input_row));
        assertFalse(UserPrefs.isLoggedIn());

        type(login, R.id.register_password_input, "sample1");
        click(login, R.id.phone_register_button);
        // A successful login finishes the activity and stores a refresh token.
        await(login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        assertFalse(UserPrefs.getRefreshToken(login).isEmpty());

        // A new activity is started for each navigation button because the first one has finished.
        LoginActivity other = start(LoginActivity.class, null);
        click(other, R.id.wechat_register_button);
        assertEquals(RegisterActivity.class.getName(), next(other).getComponent().getClassName());
        other = start(LoginActivity.class, null);
        click(other, R.id.forget_password_button);
        assertEquals(ForgetPasswordActivity.class.getName(), next(other).getComponent().getClassName());
    }

    @Test
    public void registerIssuesCodeVerifiesItAndOpensCompleteInfo() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.number_edit, "13800000001");
        click(register, R.id.get_code_button);
        // An already registered number ends with the registered toast.
        await(() -> register.getString(R.string.phone_registered).equals(ShadowToast.getTextOfLatestToast()));

        String mobile = newMobile();
        type(register, R.id.number_edit, mobile);
        click(register, R.id.get_code_button);
        // For a new number a confirm dialog appears. Its positive button sends the code request,
        // which the server then records.
        await(() -> confirmDialog() != null);
        assertTrue(confirmDialog().findViewById(R.id.positive_button).performClick());
        await(() -> server.lastCaptcha(mobile) != null);
        // After that the code button is disabled, and the countdown view shows only digits.
        await(() -> !register.buttonGetCode.isEnabled() && register.buttonCountdown.getText().toString().matches("\\d+"));

        type(register, R.id.code_confirm_edit, server.lastCaptcha(mobile));
        // A three-character password gets password_empty_message. A longer password with a
        // different confirmation then gets the mismatch message.
        type(register, R.id.password_edit, "abc");
        type(register, R.id.password_confirm_edit, "abc");
        // On this screen a click on back_button submits the form.
        click(register, R.id.back_button);
        assertEquals(register.getString(R.string.password_empty_message), ShadowToast.getTextOfLatestToast());
        type(register, R.id.password_edit, "secret12");
        click(register, R.id.back_button);
        assertEquals(register.getString(R.string.password_mismatch_message), ShadowToast.getTextOfLatestToast());
        type(register, R.id.password_confirm_edit, "secret12");
        click(register, R.id.back_button);
        await(register::isFinishing);
        Intent info = next(register);
        assertEquals(RegisterCompleteInfoActivity.class.getName(), info.getComponent().getClassName());
        // The next screen receives the +86- form of the number, the password and a captcha as
        // extras.
        assertEquals("+86-" + mobile, info.getStringExtra("key_phone_no"));
        assertEquals("secret12", info.getStringExtra("key_password"));
        assertNotNull(info.getStringExtra("key_captcha"));
    }

    /** The last sign-up step, for a new number whose code was issued. */
    static RegisterCompleteInfoActivity startCompleteInfo() throws Exception {
        String mobile = newMobile();
        Intent intent = new Intent().putExtra("key_phone_no", "+86-" + mobile).putExtra("key_password", "secret12")
                .putExtra("key_confirm_password", "secret12").putExtra("key_captcha", issueCode(mobile));
        return start(RegisterCompleteInfoActivity.class, intent);
    }

    @Test
    public void completeInfoSignsUpWithAvatarAndLogsIn() throws Exception {
        RegisterCompleteInfoActivity info = startCompleteInfo();
        // Save starts disabled. It is enabled once the avatar, nickname, gender and email are set.
        assertFalse(info.buttonSave.isEnabled());

        // Registers the MediaStore provider from PicImportActivityTest, so the inserted picture
        // row can carry the temp file's path.
        Robolectric.setupContentProvider(PicImportActivityTest.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
        java.io.File file = java.io.File.createTempFile("avatar", ".png");
        file.deleteOnExit();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DATA, file.getPath());
        android.net.Uri picture = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        click(info, R.id.portrait_image);
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's gallery option starts ACTION_PICK for a result. That result is fed back with
        // the inserted picture's URI, and the avatar then has a drawable.
        assertTrue(picker.getContentView().findViewById(R.id.galleryOption).performClick());
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(info.imageAvatar.getDrawable() != null);

        type(info, R.id.nickname_edit, "Lin");
        ((android.widget.RadioButton) info.findViewById(R.id.unknown_radio)).setChecked(true);
        type(info, R.id.address_edit, "lin@example.com");
        assertTrue(info.buttonSave.isEnabled());
        click(info, R.id.save_button);
        await(info::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        String id = UserPrefs.getUserId(info);
        // Reads the new user's personal center straight from the server. Its max avatar URL must
        // point at the server's files, which shows the upload reached the sign-up.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl + "/v1.0/users/" + id + "/personal_center").openStream()) {
            String profile = new String(in.readAllBytes(), "UTF-8");
            assertTrue(profile, profile.contains("\"maxAvatarUrl\":\"" + server.baseUrl + "/files/"));
        }
    }

    @Test
    public void completeInfoReportsAFailedAvatarUpload() throws Exception {
        RegisterCompleteInfoActivity info = startCompleteInfo();
        Robolectric.setupContentProvider(PicImportActivityTest.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
        android.content.ContentValues values = new android.content.ContentValues();
        // The picture file path is resolved against the working directory.
        values.put(android.provider.MediaStore.Images.Media.DATA, new java.io.File("stubs/apiserver/pictures/red.png").getAbsolutePath());
        android.net.Uri picture = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        click(info, R.id.portrait_image);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.galleryOption).performClick());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        type(info, R.id.nickname_edit, "Lin");
        ((android.widget.RadioButton) info.findViewById(R.id.unknown_radio)).setChecked(true);
        type(info, R.id.address_edit, "lin@example.com");

        // the upload endpoint is not there: the sign-up ends with an error shown, not a wait
        com.qiniu.android.storage.UploadManager.uploadUrl = server.baseUrl + "/no-upload";
        try {
            click(info, R.id.save_button);
            await(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so later tests upload to the working endpoint even when the wait
            // fails.
            com.qiniu.android.storage.UploadManager.uploadUrl = server.baseUrl + "/upload";
        }
        // After the failure, save is enabled again, the screen stays open and no login is stored.
        assertTrue(info.buttonSave.isEnabled());
        assertFalse(info.isFinishing());
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void forgottenPasswordResetsItAndTheNewOneLogsIn() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, null);
        type(forget, R.id.phone, "13911112222");
        click(forget, R.id.resend);
        // A number with no account gets the user_not_found toast.
        await(() -> forget.getString(R.string.user_not_found).equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.phone, "13800000002");
        click(forget, R.id.resend);
        await(() -> confirmDialog() != null);
        assertTrue(confirmDialog().findViewById(R.id.positive_button).performClick());
        await(() -> server.lastCaptcha("13800000002") != null);
        // Here the countdown digits appear on the code button itself, not in a separate view as on
        // the register screen.
        await(() -> forget.getCodeButton.getText().toString().matches("\\d+"));
        type(forget, R.id.verifyCode, server.lastCaptcha("13800000002"));
        type(forget, R.id.password_edit, "newpass1");
        click(forget, R.id.back_button);
        await(forget::isFinishing);
        // After the reset the screen finishes and opens login, where the new password then logs
        // in.
        assertEquals(LoginActivity.class.getName(), next(forget).getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.phone_registration_input, "13800000002");
        type(login, R.id.register_password_input, "newpass1");
        click(login, R.id.phone_register_button);
        await(login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
    }
}
