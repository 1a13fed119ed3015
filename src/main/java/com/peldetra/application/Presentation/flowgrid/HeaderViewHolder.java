package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.dc;
import android.view.View;

/**
 * Wraps the header spacer view supplied to the adapter.
 */
class HeaderViewHolder extends dc {
    public HeaderViewHolder(View itemView) {
        super(itemView);

    }
}
