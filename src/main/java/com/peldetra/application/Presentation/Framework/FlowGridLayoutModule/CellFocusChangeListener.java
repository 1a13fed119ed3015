package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

/**
 * Shows the soft keyboard on focus gain and hides it on focus loss, then reports the change to any
 * text edit listener.
 */
class CellFocusChangeListener implements View.OnFocusChangeListener {
    final FlowGridLayout grid;
    final Cell cell;

    CellFocusChangeListener(FlowGridLayout grid, Cell cell) {
        this.grid = grid;
        this.cell = cell;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) grid.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
            if (grid.getOnContentTextEditListener() != null) {
                grid.getOnContentTextEditListener().onTextFocused(cell);
            }
        } else {
            InputMethodManager imm = (InputMethodManager) grid.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding goes through the window token, because the view may no longer hold focus.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if (grid.getOnContentTextEditListener() != null) {
                grid.getOnContentTextEditListener().onTextUnfocused(cell);
            }
        }
    }
}
