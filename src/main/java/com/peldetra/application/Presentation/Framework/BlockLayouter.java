package com.peldetra.application.Presentation.Framework;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays imported contents out on the 6-column grid: two half-width blocks (3 rows by 3 columns)
 * side by side, and a last odd one across the full width (3 by 6). Indexes follow the list order.
 */
public class BlockLayouter {
    private final List<BlockContent> contents;

    public BlockLayouter(List<BlockContent> contents) {
        this.contents = contents;
    }

    public List<Block> arrange() {
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            // Only a last item at an even index gets full width. For example, 5 items give widths
            // 3,3,3,3,6, while 4 items are all 3. An empty list returns an empty list.
            boolean alone = i % 2 == 0 && i == contents.size() - 1;
            blocks.add(new Block(3, alone ? 6 : 3, i, contents.get(i)));
        }
        return blocks;
    }
}
