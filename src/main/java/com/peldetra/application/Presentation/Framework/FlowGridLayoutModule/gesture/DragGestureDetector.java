package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus point (the mean of all pointers) of a touch gesture and reports how far it
 * moved since the last event.
 */
public class DragGestureDetector {
    final MoveGestureListener listener;
    final PointF focusDelta = new PointF();
    PointF lastFocus;
    boolean inProgress;

    public DragGestureDetector(Context context, MoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up or cancel ends the gesture; onMoveEnd fires only if onMoveBegin accepted it. Clearing
        // lastFocus keeps the next gesture from measuring against this one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (inProgress) {
                listener.onMoveEnd(this);
            }
            inProgress = false;
            lastFocus = null;
            return true;
        }
        // A pointer going up is left out, so the focus does not jump when a finger lifts.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        // count is at least 1, since a pointer-up comes only while two or more pointers are down.
        // Fingers at x 100 and 300 give focus x 200.
        PointF focus = new PointF(sumX / count, sumY / count);
        // Only moves report; down and pointer changes just set the new reference point, so adding
        // or lifting a finger gives no jump.
        if (action == MotionEvent.ACTION_MOVE && lastFocus != null) {
            focusDelta.set(focus.x - lastFocus.x, focus.y - lastFocus.y);
            if (!inProgress) {
                // Asked on every move until it returns true.
                inProgress = listener.onMoveBegin(this);
            }
            if (inProgress) {
                listener.onMove(this);
            }
        }
        lastFocus = focus;
        return true;
    }

    /**
     * The same PointF every time, overwritten on each move; copy it to keep a value.
     */
    public PointF getFocusDelta() {
        return focusDelta;
    }
}
