package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder for the header view.
 */
class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    public HeaderViewHolder2(View itemView) {
        super(itemView);
    }
}
