package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.dc;
import android.view.View;

/**
 * Plain holder for the footer view.
 */
class FooterViewHolder extends dc {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
