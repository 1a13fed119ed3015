/*
 * Animates a cell view from its old place to its new one after a layout pass. It keeps three view
 * tags as state: an animation-in-progress flag and the last left and top seen.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.animation.ObjectAnimator;
import android.view.View;

import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.R;

class CellLayoutChangeListener implements View.OnLayoutChangeListener {
    final FlowGridLayout layout;
    final View view;

    CellLayoutChangeListener(FlowGridLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // All three tags must be set before the first layout pass; unboxing a missing tag throws
        // NullPointerException.
        boolean isAnimationInProgress = (Boolean) view.getTag(R.id.G_animationInProgress);
        int prevLeft = (int) view.getTag(R.id.G_prevCellLeft);
        int prevTop = (int) view.getTag(R.id.G_prevCellTop);

        // Example: left goes from 0 to 300 with stored left 0, so a 200 ms move runs; a later pass
        // reporting left 300 again matches the stored value and is skipped.
        if (!isAnimationInProgress && (oldLeft != left || oldTop != top) && (prevLeft != left || prevTop != top)) {
            ObjectAnimator anim = AnimationUtils.createMoveAnimator(v, 200, oldLeft, left, oldTop, top);
            anim.start();
        }

        // The flag is reset after every pass, so setting it suppresses only the next pass.
        view.setTag(R.id.G_animationInProgress, false);
        view.setTag(R.id.G_prevCellLeft, left);
        view.setTag(R.id.G_prevCellTop, top);
    }
}
