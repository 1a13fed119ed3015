/*
 * Multiplies a value by the display's scaledDensity, which includes the user's font scale; for
 * example, 10 at scaledDensity 2 gives 20.
 */
package com.peldetra.application.util;

import android.content.Context;

public class DensityUtil {
    private static float getScaledDensity(Context context){
        return  context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float scale(float width,Context context){
        return width*getScaledDensity(context);
    }
}
