/*
 * Captures a view into a bitmap on the main thread, then shrinks and blurs it on a background
 * thread and gives the result to a callback. onPreExecute stores the capture that blurInBackground
 * reads, and onPostExecute forwards to deliverResult.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.peldetra.application.Presentation.Framework.ImageBlur;

class ViewBlurTask extends AsyncTask {

    private View view;
    private Context context;
    private int radius;
    private float scale;
    /**
     * Set in onPreExecute before the background work starts; the params passed to execute are not
     * used.
     */
    private Bitmap capture;

    BitmapCallback callback;

    public ViewBlurTask(Context context, View view, int radius, float scale, BitmapCallback callback) {
        this.callback = callback;
        this.view = view;
        this.context = context;
        this.radius = radius;
        this.scale = scale;
    }

    protected Bitmap blurInBackground(Integer... params) {
        // The view was captured on the main thread, in onPreExecute.
        Bitmap bitmap = capture;

        // When the task is cancelled, the full-size unblurred capture is returned instead.
        if (!isCancelled()) {
            // scaleBitmap divides each side by scale, so a 1080 by 1920 view at scale 4 becomes
            // 270 by 480 before blurring.
            Bitmap scaledBitmap = BlurHelper.scaleBitmap(bitmap, scale);
            bitmap = ImageBlur.blur(context, scaledBitmap, radius, false);
        }

        return bitmap;
    }

    protected void deliverResult(Bitmap result) {
        super.onPostExecute(result);
        callback.onBitmapReady(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        capture = BlurHelper.captureView(view);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return blurInBackground((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Bitmap) result);
    }
}
