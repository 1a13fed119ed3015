// Stand-in for the view property helper (obfuscated name com.d.c.a_2): scale and translation set
// through the framework's View methods.
package com.d.c;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** setScaleX. */
    public static void a(View view, float scale) {
        view.setScaleX(scale);
    }

    /** setScaleY. */
    public static void b(View view, float scale) {
        view.setScaleY(scale);
    }

    /** setTranslationY. */
    public static void c(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
