/*
 * Handles a click on one draft cell: it looks up the draft at the stored list index, reads that
 * draft's blocks from the local database, and opens the work screen through the adapter.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.content.Context;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

import java.util.ArrayList;

class DraftClickListener implements View.OnClickListener {
    final DraftAdapter adapter;
    final int position;

    DraftClickListener(DraftAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // open
        Context context = v.getContext();
        String id = adapter.getItem(position).getId();
        // Padding placeholders have no id, so clicking them does nothing.
        if (id != null) {
            ArrayList<Block> blocks = DraftFragment.loadDraftBlocks(id);
            adapter.openWork(id, blocks, context);
        }

    }
}
