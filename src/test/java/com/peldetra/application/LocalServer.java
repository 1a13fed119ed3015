package com.peldetra.application;

import com.peldetra.application.Data.api.ApiEndpoints;

import apiserver.ApiServer;

/**
 * Starts the server stand-in on a free port with the given data file (or none) and points the
 * app's endpoints and the uploader at it, as every test against the server does.
 */
public final class LocalServer {
    public static ApiServer start(String dataFile) throws Exception {
        // Port 0 lets the system pick a free port, read back through server.port().
        ApiServer server = ApiServer.start(0, dataFile);
        // These are static fields, so every later request in the process goes to this server until
        // they are set again.
        ApiEndpoints.httpsScheme = "http";
        ApiEndpoints.apiHost = "127.0.0.1";
        ApiEndpoints.httpsPort = server.port();
        com.qiniu.android.storage.UploadManager.uploadUrl = server.baseUrl + "/upload";
        return server;
    }
}
