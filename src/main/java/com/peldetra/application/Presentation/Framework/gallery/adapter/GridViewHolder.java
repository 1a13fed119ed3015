/*
 * Caches a grid cell's thumbnail and check mark so recycled cells skip the lookups.
 */
package com.peldetra.application.Presentation.Framework.gallery.adapter;

import android.widget.ImageView;

class GridViewHolder {
    ImageView thumbnail;
    ImageView checkBox;
}
