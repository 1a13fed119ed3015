package com.peldetra.application.Presentation.Framework.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.peldetra.application.util.Constants;

/**
 * Static entry points for blurring views and bitmaps off the main thread.
 */
public class BlurHelper {

    /**
     * Blur a view and call the provided callback on completion
     */
    public static void blurViewAsync(Context context, View view, int radius, float scale, BitmapCallback callback) {
        // The task ignores its varargs, so an empty array is passed; radius and scale travel
        // through the constructor.
        new ViewBlurTask(context, view, radius, scale, callback).execute(new Integer[0]);
    }

    public static void blurViewWithDefaults(Context context, View view, BitmapCallback callback) {
        blurViewAsync(context, view, Constants.DEFAULT_RADIUS, Constants.DEFAULT_SCALE, callback);
    }

    /**
     * Blur a view and set the contents to an ImageView
     */
    public static void blurIntoImageView(Context context, ImageView contentView, ImageView targetView, boolean fadeIn, int fadeDuration) {

        // A null content view is ignored and no callback ever fires.
        if (contentView != null) {

            // Capturing an ImageView with no drawable yet would blur an empty frame, so blurring
            // waits for the next layout pass instead.
            if (contentView.getDrawable() != null) {
                blurViewWithDefaults(context, contentView, new ImageViewCallback(targetView, fadeIn, fadeDuration));
            } else {

                // the imageview which we are blurring may be empty at the time of executing the method
                // listen for changes to its contents and update accordingly
                contentView.addOnLayoutChangeListener(new LayoutBlurListener(contentView, context, targetView, fadeIn, fadeDuration));
            }
        }
    }

    public static void blurBitmapIntoImageView(Bitmap contentBitmap, ImageView targetView, boolean fadeIn, int fadeDuration) {
        // A null bitmap is ignored and the target view is left unchanged.
        if (contentBitmap != null) {
            blurBitmapAsync(contentBitmap, new ImageViewCallback(targetView, fadeIn, fadeDuration));
        }
    }

    /**
     * Blur a bitmap and call the provided callback on completion
     */
    public static void blurBitmapAsync(Bitmap bitmap, BitmapCallback callback) {
        // BlurBitmapTask requires exactly one non-null Integer, here the blur radius 30.
        new BlurBitmapTask(bitmap, callback).execute(new Integer[]{30});
    }

    /**
     * Divides each dimension by scale, so scale must be non-zero; for example 1080x720 at scale 4
     * gives 270x180. A result below 1 pixel makes createScaledBitmap throw.
     */
    static Bitmap scaleBitmap(Bitmap source, float scale) {
        int scaleWidth = (int) (source.getWidth() / scale);
        int scaleHeight = (int) (source.getHeight() / scale);

        return Bitmap.createScaledBitmap(source, scaleWidth, scaleHeight, false);
    }

    /**
     * Draws the view at its current size, so it must already be laid out; a zero width or height
     * makes createBitmap throw.
     */
    static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
