/*
 * Click handler for one grid cell. It fetches the display item at its fixed position and asks the
 * adapter's presenter to load that work's detail. Cells whose item has no profile do nothing when
 * clicked.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.view.View;

import com.peldetra.application.Data.Entity.Works.WorkProfile;

class BlockClickListener implements View.OnClickListener {
    final FlowGridAdapter adapter;
    final int position;

    BlockClickListener(FlowGridAdapter source, int position) {
        this.adapter = source;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        WorkProfile profile = adapter.getItem(position).getProfile();
        if (profile != null) {
            adapter.presenter.loadWorkDetail(profile);
        }
    }
}
