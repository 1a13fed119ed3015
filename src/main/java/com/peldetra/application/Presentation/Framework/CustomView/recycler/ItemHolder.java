/*
 * Records the data position from ItemAdapter.bindHolder, with the header offset removed, so a
 * header row holds -1.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.view.View;

public class ItemHolder extends BaseItemHolder {
    private int position;

    public ItemHolder(View view) {
        super(view);
    }

    protected void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
