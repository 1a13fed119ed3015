/*
 * Stand-in for the Qiniu upload SDK's upload manager. An upload posts the file off the main thread
 * to {@link #uploadUrl} as multipart/form-data with the form fields "key" and "token" (and any
 * extra fields of the options) and the file bytes as the part "file". Progress (0 to 1) and the
 * completion come on the main looper; the completion gets the server's JSON answer
 * ({"hash": ..., "key": ...}) on HTTP 200, or a null response on any failure.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class UploadManager {
    /** Where uploads are posted; the start and the tests point it at the server stand-in. */
    public static volatile String uploadUrl = "http://localhost:8080/upload";

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler complete,
            final UploadOptions options) {
        // Each put starts its own thread and sends the whole file in one request, where the SDK
        // splits a file over the put threshold into chunks that it can resume.
        new Thread(() -> {
            JSONObject response = null;
            ResponseInfo info;
            try {
                HttpURLConnection connection = post(new File(filePath), key, token, options);
                try {
                    int status = connection.getResponseCode();
                    InputStream in = status == HttpURLConnection.HTTP_OK
                            ? connection.getInputStream() : connection.getErrorStream();
                    String body = in == null ? "" : read(in);
                    if (status == HttpURLConnection.HTTP_OK) {
                        response = new JSONObject(body);
                        info = new ResponseInfo(status, null);
                    } else {
                        info = new ResponseInfo(status, body);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException e) {
                Log.w("upload", "upload failed: " + filePath, e);
                info = new ResponseInfo(-1, e.toString());
            }
            final JSONObject answer = response;
            final ResponseInfo result = info;
            new Handler(Looper.getMainLooper()).post(() -> complete.complete(key, result, answer));
        }, "upload").start();
    }

    private HttpURLConnection post(File file, final String key, String token, UploadOptions options)
            throws IOException {
        String boundary = UUID.randomUUID().toString();
        Map<String, String> fields = new LinkedHashMap<>();
        if (key != null) {
            fields.put("key", key);
        }
        fields.put("token", token);
        if (options != null && options.params != null) {
            fields.putAll(options.params);
        }
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(field.getKey()).append("\"\r\n\r\n")
                    .append(field.getValue()).append("\r\n");
        }
        String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
        head.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                .append("Content-Type: ").append(mimeType).append("\r\n\r\n");
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        final long total = file.length();

        HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
        connection.setConnectTimeout(config.connectTimeout * 1000);
        connection.setReadTimeout(config.responseTimeout * 1000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setFixedLengthStreamingMode(headBytes.length + total + tailBytes.length);
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            out.write(headBytes);
            byte[] buffer = new byte[64 * 1024];
            long sent = 0;
            for (int count; (count = in.read(buffer)) != -1; ) {
                if (options != null && options.cancellation != null && options.cancellation.isCancelled()) {
                    // A cancel ends as an IOException and so as status -1 here, where the SDK
                    // reports it with its own cancelled status.
                    throw new IOException("upload cancelled");
                }
                out.write(buffer, 0, count);
                sent += count;
                if (options != null && options.progress != null) {
                    final double percent = (double) sent / total;
                    final UpProgressHandler progress = options.progress;
                    new Handler(Looper.getMainLooper()).post(() -> progress.progress(key, percent));
                }
            }
            out.write(tailBytes);
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
