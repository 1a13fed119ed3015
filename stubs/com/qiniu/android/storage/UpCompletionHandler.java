/*
 * Stand-in for the Qiniu upload SDK's completion handler: the server's JSON answer, or null on
 * failure.
 */
package com.qiniu.android.storage;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response);
}
