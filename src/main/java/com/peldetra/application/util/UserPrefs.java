/*
 * Keeps session state in one private SharedPreferences file: the user id, a bearer token after
 * login, a basic token otherwise, a refresh token, a login flag and a first-edit flag.
 * getCurrentToken prefers the bearer token and falls back to the basic one. Bearer, basic and
 * login writes, clearSession and setUserGuideShown send the com.peldetra.ACCESS_TOKEN_CHANGED
 * broadcast once their commit succeeds; user id and refresh token writes do not. Overloads without
 * a context use the BaseApplication instance. createTokenRefreshCall builds a PUT to the token
 * path with NoOpTokenCallback as its listener.
 */
package com.peldetra.application.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.peldetra.application.Data.Entity.RequestBody.RefreshToken;
import com.peldetra.application.Data.Entity.ResponseBody.TokenResponse;
import com.peldetra.application.Data.api.ApiEndpoints;
import com.peldetra.application.Data.api.http.ApiCall;
import com.peldetra.application.Data.api.http.HttpMethod;
import com.peldetra.application.Data.api.http.JsonUtils;
import com.peldetra.application.Data.api.http.RequestBuilder;
import com.peldetra.application.Data.api.http.RequestSpec;
import com.peldetra.application.Data.api.http.ResponseParser;
import com.peldetra.application.Presentation.Application.BaseApplication;

public class UserPrefs {
    /**
     * putString with null removes a key, so cleared tokens read as the default "". If both tokens
     * are missing, the result is "", never null.
     */
    public static String getCurrentToken(Context context) {
        String token = getBearerToken(context);
        if (token == null || token.equals("")) {
            token = getBasicToken(context);
        }
        return token;

    }

    public static void clearBasicToken() {
        clearBasicToken(BaseApplication.getInstance());
    }

    public static void saveUserId(Context context, String userId) {
        // A null or empty user id is ignored, so it cannot be used to clear the stored user.
        if (userId == null || userId.equals("")) return;
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pfs.edit();
        ed.putString("current_user", userId);
        ed.commit();
    }

    /**
     * The refresh token is written even when the access token is empty and therefore ignored; a
     * null refresh token is stored as "".
     */
    public static void saveTokens(Context context, String token, String refresh, boolean isLogin) {
        saveBearerToken(context, token, isLogin);
        saveRefreshToken(context, refresh);
    }

    /**
     * Null or empty tokens are ignored. On login the token becomes the bearer token. Otherwise the
     * bearer token is removed and the token is stored as the basic token, so getCurrentToken then
     * returns it. The login flag follows isLogin in both cases.
     */
    private static void saveBearerToken(Context context, String token, boolean isLogin) {
        if (token == null || token.equals("")) return;
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pfs.edit();
        if (isLogin) {
            ed.putString("bearer_token", token);
        } else {
            ed.putString("bearer_token", null);
            ed.putString("basic_token", token);
        }
        ed.putBoolean("login_flag", isLogin);
        // commit writes synchronously and reports success; the broadcast goes out only when it
        // returns true.
        if (ed.commit()) {
            context.sendBroadcast(new Intent("com.peldetra.ACCESS_TOKEN_CHANGED"));
        }
    }

    public static void saveTokens(String token, String refresh, boolean isLogin) {
        saveTokens(BaseApplication.getInstance(), token, refresh, isLogin);
    }

    public static ApiCall createTokenRefreshCall(Context context, String refreshToken) {
        // The refresh token is sent as the JSON form of a RefreshToken, and the response is parsed
        // as TokenResponse.
        String body = JsonUtils.toJson(new RefreshToken(refreshToken));
        RequestSpec requestSpec = new RequestBuilder()
                .setUrl(ApiEndpoints.oauthTokenPath)
                .setMethod(HttpMethod.PUT)
                .setParams(body)
                .setParser(new ResponseParser(TokenResponse.class))
                .build();
        return new ApiCall(context, requestSpec, new NoOpTokenCallback());
    }

    public static String getRefreshToken(Context context) {
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        // Returns "" when no refresh token is stored, including after a null one was saved.
        return pfs.getString("refresh_token", "");
    }

    /**
     * Same as clearSession, using the application instance as the context.
     */
    public static void clearLogin() {
        clearSession(BaseApplication.getInstance());
    }

    public static String getUserId(Context context) {
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        // Returns "" when no user is stored, including after clearSession removed it.
        return pfs.getString("current_user", "");
    }

    private static void saveRefreshToken(Context context, String refresh) {
        String value = refresh;
        if (refresh == null) {
            value = "";
        }
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pfs.edit();
        ed.putString("refresh_token", value);
        ed.commit();
    }

    /**
     * Reads only the flag, not whether a bearer token exists; it is false until a login write sets
     * it.
     */
    public static boolean isLoggedIn() {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        return preferences.getBoolean("login_flag", false);
    }

    /**
     * Leaves the bearer token, login flag and refresh token unchanged.
     */
    public static void clearBasicToken(Context context) {
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pfs.edit();
        ed.putString("basic_token", null);
        if (ed.commit()) {
            context.sendBroadcast(new Intent("com.peldetra.ACCESS_TOKEN_CHANGED"));
        }
    }

    private static String getBasicToken(Context context) {
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        return pfs.getString("basic_token", "");
    }

    private static String getBearerToken(Context context) {
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        return pfs.getString("bearer_token", "");
    }

    /**
     * Returns true until setUserGuideShown has been called.
     */
    public static boolean shouldShowUserGuide() {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        return preferences.getBoolean("first_edit_flag", true);
    }

    /**
     * Also sends the token-changed broadcast after a successful commit, like the token writes do.
     */
    public static void setUserGuideShown() {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean("first_edit_flag", false);
        if (ed.commit()) {
            Intent intent = new Intent("com.peldetra.ACCESS_TOKEN_CHANGED");
            BaseApplication.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * Removes the bearer token and user id and clears the login flag, but keeps the basic and
     * refresh tokens, so getCurrentToken then falls back to any stored basic token.
     */
    public static void clearSession(Context context) {
        SharedPreferences pfs = context.getSharedPreferences("http_shared_preference_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pfs.edit();
        ed.putString("bearer_token", null);
        ed.putBoolean("login_flag", false);
        ed.putString("current_user", null);
        if (ed.commit()) {
            context.sendBroadcast(new Intent("com.peldetra.ACCESS_TOKEN_CHANGED"));
        }
    }
}
