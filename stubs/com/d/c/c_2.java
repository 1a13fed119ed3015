// Stand-in for the view property animator (obfuscated name com.d.c.c_2), handing on to the
// framework's View.animate().
package com.d.c;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class c_2 {
    private final ViewPropertyAnimator animator;

    private c_2(View view) {
        animator = view.animate();
    }

    /** animate(view). */
    public static c_2 a(View view) {
        return new c_2(view);
    }

    /** translationY. */
    public c_2 a(float translationY) {
        animator.translationY(translationY);
        return this;
    }

    /** setDuration. */
    public c_2 a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** start. */
    public void a() {
        animator.start();
    }

    /** cancel. */
    public void b() {
        animator.cancel();
    }
}
