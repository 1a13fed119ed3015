/*
 * Wraps the header view supplied to the adapter; nothing is bound, so the view is shown as given.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);

    }
}
