/*
 * Two static helpers: one renders a view that already has a size into a new ARGB_8888 bitmap, the
 * other returns how tall a text becomes when wrapped to a width at a text size.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Measures wrapped text and draws a laid-out view into a bitmap.
 */
public class TextLayoutUtil {

    /**
     * Returns null while the view has no size yet.
     */
    public static Bitmap getViewBitmap(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out gives
        // null instead of an exception.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int measureTextHeight(int width, String text, int textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // A null text is measured as empty, which still yields the height of one line.
        String s = text == null ? "" : text;
        // Width is raised to at least 1 so StaticLayout never gets a negative width; spacing
        // multiplier 1, no extra spacing and no font padding make the height the plain sum of the
        // wrapped lines.
        StaticLayout layout = new StaticLayout(s, paint, Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return layout.getHeight();
    }
}
