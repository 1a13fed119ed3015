/*
 * Keeps a text cell's model and size in step with its EditText. After each edit it stores the text
 * as the block's brief, recomputes the row span from the column span and the text, relayouts the
 * cell, and gives the EditText the matching pixel height.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellTextWatcher implements TextWatcher {
    final FlowGridLayout layout;
    final Cell cell;
    final EditText editText;

    CellTextWatcher(FlowGridLayout layout, Cell cell, EditText editText) {
        this.layout = layout;
        this.cell = cell;
        this.editText = editText;
    }

    /**
     * The before and during callbacks do nothing; all work waits until the Editable holds the
     * final text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int newCellHeight;
        cell.block.getBlockContent().setBrief(s.toString());
        // Row span depends on the current column span as well as the text, so the same text can
        // need a different number of rows in a cell of another width.
        int newRowSpan = layout.calculateTextRowSpan(cell.block.colspan, cell.block.getBlockContent().getBrief());
        newCellHeight = layout.spanToPixels(newRowSpan);
        cell.block.setRowspan(newRowSpan);
        // This runs after setRowspan so the relayout sees the new span.
        layout.relayoutCell(cell);

        ViewGroup.LayoutParams params = editText.getLayoutParams();
        params.height = newCellHeight;
        editText.setLayoutParams(params);
    }

}
