/*
 * Holds a grid cell's view and finds its image view once, when the holder is created, so each bind
 * reuses it.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.peldetra.application.R;

class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image_view);
    }

}
