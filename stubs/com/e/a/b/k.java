package com.e.a.b;

import org.json.JSONObject;

/**
 * Stand-in for the uploader's completion handler: the server's JSON answer, or null on failure.
 */
public interface k {
    void a(String key, com.e.a.a.p info, JSONObject response);
}
