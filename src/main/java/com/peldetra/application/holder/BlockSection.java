package com.peldetra.application.holder;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

import java.util.List;

/**
 * Event: save these blocks as the local draft of the work with this id.
 */
public class BlockSection {
    private final String workId;
    private final List<Block> blocks;

    /**
     * The list is held, not copied, so the sender's later changes show in the event.
     */
    public BlockSection(String workId, List<Block> blocks) {
        this.workId = workId;
        this.blocks = blocks;
    }

    public String getWorkId() {
        return workId;
    }

    public List<Block> getBlocks() {
        return blocks;
    }
}
