/*
 * Gesture callbacks for the floating button on the square screen, fed by SquareTouchListener.
 * Every callback logs under the tag TEST and returns the superclass result. A fling spins the
 * indicator slowly. A double tap spins it, scrolls the list back to the top and starts a refresh.
 */
package com.peldetra.application.Presentation.Activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class SquareGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SquareActivity activity;

    SquareGestureListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.i("TEST", "onDown");
        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.i("TEST", "onFling:velocityX = " + velocityX + " velocityY" + velocityY);
        activity.spinIndicatorSlow();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Log.i("TEST", "onLongPress");
        super.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.i("TEST", "onScroll:distanceX = " + distanceX + " distanceY = " + distanceY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Double taps arrive because SimpleOnGestureListener also implements OnDoubleTapListener,
        // which the GestureDetector constructor registers when given such a listener.
        Log.i("TEST", "onDoubleTap");
        activity.spinIndicator();
        activity.listView.smoothScrollToPosition(0);
        activity.refreshLayout.autoRefresh();
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.i("TEST", "onSingleTapUp");
        return super.onSingleTapUp(e);
    }
}
