package com.peldetra.application.Presentation.Framework;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Animators the screens start: rotations, fades, the bottom-sheet slides and cell moves.
 */
public class AnimationUtils {

    /**
     * Angles are in degrees, as View.setRotation takes them. For example, 0 to 180 turns the view
     * half around.
     */
    public static Animator rotate(View view, int duration, float from, float to) {
        return ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(duration);
    }

    public static Animator createRotationAnimator(View view, int duration, float from, float to) {
        return rotate(view, duration, from, to);
    }

    public static Animator createShowAnimator(View view, int duration) {
        return fadeIn(view, duration);
    }

    public static Animator createHideAnimator(View view, int duration) {
        return fadeOut(view, duration);
    }

    /**
     * Accepts any Object with a setAlpha(float) method, not only a View.
     */
    public static Animator fadeIn(Object target, int duration) {
        return ObjectAnimator.ofFloat(target, "alpha", 0f, 1f).setDuration(duration);
    }

    public static Animator fadeOut(View view, int duration) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(duration);
    }

    /**
     * Moves the content up from just below its laid-out top to that top.
     */
    public static Animator slideIn(View content, int top, int duration) {
        // Uses the view's current height, so the view must be measured first. For example, top 100
        // and height 400 move y from 500 to 100.
        return ObjectAnimator.ofFloat(content, "y", top + content.getHeight(), top).setDuration(duration);
    }

    public static Animator slideOut(View content, int top, int duration) {
        return ObjectAnimator.ofFloat(content, "y", top, top + content.getHeight()).setDuration(duration);
    }

    /**
     * Fades the target in while it grows to its full size.
     */
    public static Animator createEnterAnimator(Object target, int duration) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f)).setDuration(duration);
    }

    /**
     * Starts the view where it was before the layout change and moves it to its new place.
     */
    public static ObjectAnimator createMoveAnimator(View view, int duration, int oldLeft, int left, int oldTop, int top) {
        // For example, oldLeft 40 and left 100 start translationX at -60, so the view first
        // appears at its old left edge.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", oldLeft - left, 0f),
                PropertyValuesHolder.ofFloat("translationY", oldTop - top, 0f)).setDuration(duration);
    }
}
