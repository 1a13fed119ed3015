/*
 * Stand-in for the Qiniu upload SDK's response information: the HTTP status (-1 when no answer
 * came) and the error, if any.
 */
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
