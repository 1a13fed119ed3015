/*
 * Passes each touch on the floating button to the activity's GestureDetector. When the detector
 * reports the event unhandled, the button's own touch handling runs.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.MotionEvent;
import android.view.View;

class SquareTouchListener implements View.OnTouchListener {

    final SquareViewImpl owner;

    SquareTouchListener(SquareViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.activity.gestureDetector.onTouchEvent(event);
    }
}
