/*
 * Blurs a bitmap off the main thread and gives the blurred copy to a callback on the main thread.
 * doInBackground forwards to blurInBackground, which draws the BlurProcessor output onto a fresh
 * bitmap, and onPostExecute forwards to deliverResult, which calls the callback.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;

class BlurBitmapTask extends AsyncTask {

    private Bitmap source;
    BitmapCallback callback;
    private Bitmap result;

    public BlurBitmapTask(Bitmap source, BitmapCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    protected Bitmap blurInBackground(Integer... params) {
        // Requires exactly one non-null Integer radius, such as the 30 that
        // BlurHelper.blurBitmapAsync passes; anything else throws IllegalArgumentException.
        if (params.length != 1 || params[0] == null)
            throw new IllegalArgumentException("Pass only 1 Integer to BenchmarkTask");

        int radius = params[0];

        Paint paint = new Paint();
        // Has the same size and config as the source; if the task is already cancelled at the
        // check below, this blank bitmap is what gets returned.
        result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas c = new Canvas(result);

        BlurProcessor processor = new BlurProcessor(source);

        if (!isCancelled()) {
            Bitmap blur = processor.process(radius);
            c.save();
            c.drawBitmap(blur, 0, 0, paint);
            c.restore();
            // Its pixels are already drawn into result, so it can be freed here.
            blur.recycle();
        }

        return result;
    }

    protected void deliverResult(Bitmap result) {
        super.onPostExecute(result);
        callback.onBitmapReady(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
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
