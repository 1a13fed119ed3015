/*
 * Drives the account interactors through the HTTP pipeline against a local ApiServer started once
 * for the class. Before each test a new mobile number gets a captcha and is signed up, which also
 * logs it in. The tests then check that a login stores tokens, that expired tokens are refreshed
 * or end the login, and that server failures and a missing network reach onError. Answers arrive
 * on the Robolectric main looper, so every wait pumps that looper.
 */
package com.peldetra.application.Data.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.interaction.AccountVerifier;
import com.peldetra.application.interaction.LoginPresenter;
import com.peldetra.application.interaction.ProfilePresenter;
import com.peldetra.application.interaction.RegisterPresenter;
import com.peldetra.application.util.UserPrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;
import com.peldetra.application.LocalServer;

/**
 * The request pipeline (service, ApiCall, HttpExecutor, ResponseHandler, the interactors' loaders,
 * RequestCallback) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {
    static ApiServer server;
    /**
     * Counts sign-ups across the class so each test gets a different number.
     */
    static int users;
    Context context;
    String mobile;

    /** Records what the pipeline reports to a presenter. */
    static class Recorder extends RequestCallback {
        /**
         * These flags are set by the callbacks. await stops on succeeded or on a non-null error,
         * never on started alone.
         */
        boolean started, succeeded;
        ApiError error;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onSuccess() {
            succeeded = true;
        }

        @Override
        public void onError(Context context, ApiError error) {
            this.error = error;
            // The base class's handling still runs after the error is recorded.
            super.onError(context, error);
        }

        Recorder await() throws InterruptedException {
            // Runs at most 1000 rounds of idling the main looper and sleeping 10 ms, about 10
            // seconds. It then returns the recorder as it stands, and callers assert on its
            // fields.
            for (int i = 0; i < 1000 && !succeeded && error == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs a new user up through the register interactor, which also logs it in. */
    @Before
    public void signUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Seven fixed digits plus the counter padded to four give 11 digits; the first test uses
        // 13800000001.
        mobile = "1380000" + String.format("%04d", ++users);
        Recorder issued = new Recorder();
        new AccountVerifier().issueCaptcha(mobile, issued);
        assertTrue(issued.await().succeeded);
        User user = new User();
        user.setMobile(mobile);
        user.setPassword("secret1");
        user.setNickname("Ann");
        user.setGender("female");
        Recorder signedUp = new Recorder();
        // The captcha is read back from the server for this mobile. A null avatar path skips the
        // upload and signs up straight away.
        new RegisterPresenter().startRegister(user, new Device(), server.lastCaptcha(mobile), null, signedUp);
        assertTrue(signedUp.await().succeeded);
    }

    Recorder login(String password) throws InterruptedException {
        User user = new User();
        // Login gets the +86- form here, while the sign-up and the refresh test use the bare
        // number, so both forms are exercised.
        user.setMobile("+86-" + mobile);
        user.setPassword(password);
        Recorder r = new Recorder();
        new LoginPresenter().login(context, user, new Device(), r);
        return r.await();
    }

    @Test
    public void loginStoresTheTokensAndFlagsTheUserLoggedIn() throws Exception {
        // The stored login is cleared first, so the flag and the changed token prove that this
        // login wrote them.
        UserPrefs.clearLogin();
        assertFalse(UserPrefs.isLoggedIn());
        String before = UserPrefs.getCurrentToken(context);

        Recorder r = login("secret1");

        assertTrue(r.started && r.succeeded);
        assertTrue(UserPrefs.isLoggedIn());
        assertNotEquals(before, UserPrefs.getCurrentToken(context));
        assertFalse(UserPrefs.getRefreshToken(context).isEmpty());
    }

    @Test
    public void expiredTokensAreRefreshedOrEndTheLogin() throws Exception {
        LoginPresenter account = new LoginPresenter();
        User user = new User();
        user.setMobile(mobile);
        user.setPassword("secret1");
        Recorder in = new Recorder();
        account.login(context, user, new Device(), in);
        assertTrue(in.await().succeeded);
        String token = UserPrefs.getCurrentToken(context);

        // 10103: the access token is refreshed and the call repeated, unseen by the caller.
        server.expireAccessTokens();
        ProfilePresenter profile = new ProfilePresenter();
        Recorder renamed = new Recorder();
        profile.updateProfile("Bea", null, null, account.getUserId(), renamed);
        // Success with no error and the new nickname read back show the retried call completed.
        // The stored token must also have changed.
        assertTrue(renamed.await().succeeded);
        assertNull(renamed.error);
        assertEquals("Bea", profile.getProfile().getNickname());
        assertNotEquals(token, UserPrefs.getCurrentToken(context));

        // 10102: with the refresh token expired too, the login is cleared and the waiting call
        // reports its cancellation.
        server.expireAccessTokens();
        server.expireRefreshTokens();
        Recorder refused = new Recorder();
        profile.updateProfile("Cid", null, null, account.getUserId(), refused);
        // The refused call ends with a cancellation error type, not an ordinary server failure.
        assertEquals(ErrorType.HTTP_PROCESS_CANCELLED, refused.await().error.getErrorType());
        assertFalse(UserPrefs.isLoggedIn());
        // Clearing the login leaves an empty-string token, not null.
        assertEquals("", UserPrefs.getCurrentToken(context));
    }

    @Test
    public void failuresReachOnError() throws Exception {
        // A non-200 answer carries the server's message.
        Recorder wrong = login("wrong");
        assertFalse(wrong.succeeded);
        assertEquals(ErrorType.ABNORMAL_SERVER_RESPONSE, wrong.error.getErrorType());
        assertEquals("wrong mobile or password", wrong.error.getFailure().getMessage());

        // Without a network nothing is sent and the error comes at once.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here on in this test the shadowed manager reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder offline = new Recorder();
        new AccountVerifier().checkUserExists("+86-" + mobile, offline);
        // started stays false, so the error is reported without onStart ever being called.
        assertFalse(offline.started);
        assertEquals(ErrorType.NETWORK_UNAVAILABLE, offline.error.getErrorType());
    }
}
