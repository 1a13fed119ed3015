/*
 * Forwards raw touch events to the activity's gesture detector; the detector's return value
 * decides whether the event counts as consumed.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
    final HomeActivity activity;

    HomeTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
