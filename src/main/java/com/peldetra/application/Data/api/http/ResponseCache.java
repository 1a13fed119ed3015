package com.peldetra.application.Data.api.http;

import com.peldetra.application.Presentation.Application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the body of a successful answer in the cache directory, one file per request URL.
 */
class ResponseCache {
    static void save(String body, String url) {
        // Until the cache path is set, nothing is written.
        if (BaseApplication.cachePath == null) {
            return;
        }
        // The file name comes from the URL's hash code in hex, so two URLs with the same hash
        // share one file.
        File file = new File(BaseApplication.cachePath, "http_" + Integer.toHexString(url.hashCode()));
        // FileOutputStream replaces the old content, so only the latest body for a URL is kept.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
