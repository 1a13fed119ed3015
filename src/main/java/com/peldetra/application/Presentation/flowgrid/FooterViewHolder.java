/*
 * Holds the adapter's single footer view and binds no data of its own.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
