/*
 * A Runnable that calls autoRefresh(false) on the square activity's refresh layout when it runs.
 */
package com.peldetra.application.Presentation.Activity;

class SquareEnableRunnable implements Runnable {
    final SquareActivity activity;

    SquareEnableRunnable(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh(false);
    }
}
