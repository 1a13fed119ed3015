package com.peldetra.application.holder;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

import java.util.List;

/**
 * Event: save these blocks as the local draft of the work; the title is the work id.
 */
public class BlockSection {
    private final String title;
    private final List<Block> blocks;

    public BlockSection(String title, List<Block> blocks) {
        this.title = title;
        this.blocks = blocks;
    }

    public String getTitle() {
        return title;
    }

    public List<Block> getBlocks() {
        return blocks;
    }
}
