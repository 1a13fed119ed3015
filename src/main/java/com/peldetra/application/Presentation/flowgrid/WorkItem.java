/*
 * Holds one published work in the grid: its id, the Block derived from the profile for display in
 * the cell, and the full WorkProfile itself.
 */
package com.peldetra.application.Presentation.flowgrid;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

/**
 * item content in one cell/view holder of RecyclerView
 */
public class WorkItem {

    String id;
    Block block;
    /**
     * The profile is kept next to the derived block, so the whole profile can still be read from
     * the item.
     */
    WorkProfile profile;

    public String getId() {
        return id;
    }

    public void setProfile(WorkProfile profile) {
        this.profile = profile;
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

    public WorkProfile getProfile() {
        return profile;
    }
}
