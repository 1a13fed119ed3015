package com.peldetra.application.Presentation.Framework.CustomView;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: a short message from a string resource or a text; callers show it.
 */
public class CustomToast {

    /**
     * Resolves the resource to its text through the given context, then builds the toast like the
     * text overload.
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
