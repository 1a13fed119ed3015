package com.peldetra.application.util;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaFileUtil {
    /**
     * Create a file Uri for saving an image or video
     */
    public static Uri getOutputUri(int type) {
        // Uri.fromFile throws on a null file, which getOutputFile returns for an unknown type or a
        // directory that cannot be made.
        return Uri.fromFile(getOutputFile(type));
    }

    /**
     * Create a File for saving an image (type 1) or video (type 2)
     */
    public static File getOutputFile(int type) {
        File mediaStorageDir = null;
        try {
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "MyCameraApp");
            Log.d("MediaUtils", "Successfully created mediaStorageDir: " + mediaStorageDir);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MediaUtils", "Error in Creating mediaStorageDir: " + mediaStorageDir);
        }
        File mediaFile = null;
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("MediaUtils", "failed to create directory, check if you have the WRITE_EXTERNAL_STORAGE permission");
            return null;
        } else {
            // Names have second precision, so two captures in the same second get the same file
            // name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (type == 1) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            } else if (type == 2) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
            } else {
                return null;
            }
        }
        return mediaFile;
    }

}
