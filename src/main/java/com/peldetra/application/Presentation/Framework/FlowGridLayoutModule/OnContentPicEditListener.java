/*
 * Callback receiving the cell whose picture-edit control was tapped.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

public interface OnContentPicEditListener {

    void onPicEdit(Cell cell);
}
