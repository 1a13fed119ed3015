/*
 * Turns per-file upload progress into one overall figure for the publish ProgressCallback. It uses
 * the progressByFile map and the totalFiles count held by the WorkInteraction that owns the
 * publish.
 */
package com.peldetra.application.interaction;

import android.util.Log;

import com.peldetra.application.util.ProgressListener;

import java.util.Iterator;

class UploadProgressListener implements ProgressListener {

    final PublishContentCallback publishCallback;

    UploadProgressListener(PublishContentCallback callback) {
        publishCallback = callback;
    }

    @Override
    public void onProgress(String fileKey, double progress) {
        Log.v("qiniu_upload", fileKey + ": " + progress);
        // A later report for the same key overwrites the earlier one, and files that have not
        // reported yet add nothing. For example, with totalFiles 2, one file at 0.5 and the other
        // silent, the figure is 0.25.
        publishCallback.owner.progressByFile.put(fileKey, progress);
        // Overall progress: sum of the per-file progress divided by the number of files
        double progressSum = 0.0;
        Iterator<Double> iterator = publishCallback.owner.progressByFile.values().iterator();
        while (iterator.hasNext()) {
            progressSum += iterator.next();
        }
        Log.v("qiniu_upload", "Progress: " + progressSum / publishCallback.owner.totalFiles);
        publishCallback.callback.onProgress(progressSum / publishCallback.owner.totalFiles);
    }
}
