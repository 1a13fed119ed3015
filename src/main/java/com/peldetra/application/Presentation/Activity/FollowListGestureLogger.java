/*
 * Logs touch gestures for the follow list. Each callback writes its name under the TEST tag, plus
 * the velocities or distances for fling and scroll. It then returns the result of the default
 * SimpleOnGestureListener method, so the logging does not change how any gesture is handled.
 */
package com.peldetra.application.Presentation.Activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FollowListGestureLogger extends GestureDetector.SimpleOnGestureListener {
    final FollowListActivity activity;

    FollowListGestureLogger(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.i("TEST", "onDoubleTap");
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.i("TEST", "onDown");
        return super.onDown(e);
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        Log.i("TEST", "onFling:velocityX = " + velocityX + " velocityY" + velocityY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Log.i("TEST", "onLongPress");
        super.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
        // distanceX and distanceY are the distance scrolled since the previous onScroll call, not
        // the distance between e1 and e2.
        Log.i("TEST", "onScroll:distanceX = " + distanceX + " distanceY = " + distanceY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.i("TEST", "onSingleTapUp");
        return super.onSingleTapUp(e);
    }
}
