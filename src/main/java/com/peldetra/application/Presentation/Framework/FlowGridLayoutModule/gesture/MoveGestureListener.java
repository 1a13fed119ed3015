package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.gesture;

/**
 * Callbacks of a DragGestureDetector; a gesture goes on only when onMoveBegin returns true.
 */
public class MoveGestureListener {

    /**
     * Defaults: every gesture is accepted, while moves and ends are ignored.
     */
    public boolean onMove(DragGestureDetector detector) {
        return false;
    }

    public boolean onMoveBegin(DragGestureDetector detector) {
        return true;
    }

    public void onMoveEnd(DragGestureDetector detector) {
    }
}
