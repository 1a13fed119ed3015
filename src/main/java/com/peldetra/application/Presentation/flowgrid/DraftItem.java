/*
 * Holds one grid entry: the draft id used to open it and the cover block shown in the cell. Both
 * stay null for padding placeholders.
 */
package com.peldetra.application.Presentation.flowgrid;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

/**
 * item content in one cell/view holder of RecyclerView
 */
public class DraftItem {

    String id;
    Block block;

    public String getId() {
        return id;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Block getBlock() {
        return block;
    }
}
