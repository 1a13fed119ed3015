/*
 * Callback that receives a block when it is selected.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

public interface OnBlockEventListener {

    void onBlockSelected(Block block);
}
