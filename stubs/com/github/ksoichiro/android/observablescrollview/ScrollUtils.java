// Stand-in for ObservableScrollView's ScrollUtils.
package com.github.ksoichiro.android.observablescrollview;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollUtils {
    private ScrollUtils() {
    }

    /** value clamped to [min, max]. */
    public static float getFloat(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /** Runs the runnable once, after the view's next layout. */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
