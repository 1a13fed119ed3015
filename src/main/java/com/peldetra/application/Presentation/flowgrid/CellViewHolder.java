/*
 * Holds the views of one grid cell: the inflated root, used for sizing and click handling, and its
 * cover image, found by id.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.peldetra.application.R;

class CellViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView cover;

    public CellViewHolder(View view) {
        super(view);
        root = view;
        cover = (ImageView) view.findViewById(R.id.cover);
    }
}
