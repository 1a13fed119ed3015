/*
 * Stand-in for the uploader's completion handler: the server's JSON answer, or null on failure.
 */
package com.e.a.b;

import org.json.JSONObject;

public interface k {
    void a(String key, com.e.a.a.p info, JSONObject response);
}
