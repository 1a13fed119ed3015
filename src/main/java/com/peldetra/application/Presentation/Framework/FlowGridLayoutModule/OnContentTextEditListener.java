/*
 * Callback told when a cell's text gains or loses focus, passing that cell.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

public interface OnContentTextEditListener {

    void onTextFocused(Cell cell);

    void onTextUnfocused(Cell cell);
}
