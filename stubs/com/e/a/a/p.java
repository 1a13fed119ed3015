/*
 * Stand-in for the uploader's response information: the HTTP status (-1 when no answer came) and
 * the error, if any.
 */
package com.e.a.a;

public class p {
    public final int statusCode;
    public final String error;

    public p(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
