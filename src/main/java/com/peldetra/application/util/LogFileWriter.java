/*
 * Writes text to files in three ways. write replaces a file's whole content, appendText appends or
 * truncates depending on a flag, and logHttpResult formats a URL and its result into an entry for
 * a log file under the application cache path. Failures inside appendText and logHttpResult are
 * caught, while write passes IOException to its caller.
 */
package com.peldetra.application.util;

import com.peldetra.application.Presentation.Application.BaseApplication;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFileWriter {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void write(File file , String content) throws IOException {

        // Null content writes nothing and leaves an existing file untouched; otherwise the file is
        // overwritten, since FileOutputStream opens without append here.
        if (content != null) {
            DataOutputStream dos = null;
            try {
                dos = new DataOutputStream(new FileOutputStream(file));
                dos.write(content.getBytes());
            } finally {
                if (dos != null) {
                    dos.close();
                }
            }
        }
    }

    public static void logHttpResult(String url, String result) {
        try {
            String file = BaseApplication.cachePath + "HttpJson.log";
            File logFile = new File(file);
            boolean append = true;
            if (logFile.exists()) {
                long lastModified = logFile.lastModified();
                long diff = System.currentTimeMillis() - lastModified;
                // A log last modified within seven days is appended to; an older one is truncated
                // and started over. 7*24*60*60*1000 = 604,800,000 ms fits in an int.
                append = diff < 7 * 24 * 60 * 60 * 1000;
            }
            String entry = String.format("%s\n%s\n%s\nRequestResult : %s", "\n\n-------------------------------------------------------\n\n", dateFormat.format(new Date()), url, result);
            LogFileWriter.appendText(file, entry, append);
        } catch (Exception e) {}
    }

    public static void appendText(String file, String text, boolean append) {
        // A null or empty text or path skips the write entirely.
        if (text != null && !text.equals("") && file != null && !file.equals("")) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file, append);
                out.write(text.getBytes());
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
