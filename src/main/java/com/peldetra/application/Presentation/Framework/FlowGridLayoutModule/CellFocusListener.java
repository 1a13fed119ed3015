/*
 * Ties a cell's text view focus to the soft keyboard and the layout's content text edit listener.
 * Gaining focus shows the keyboard for that view and reports onTextFocused with the cell. Losing
 * focus hides the keyboard and reports onTextUnfocused.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellFocusListener implements View.OnFocusChangeListener {
    final FlowGridLayout layout;
    final Cell cell;

    CellFocusListener(FlowGridLayout layout, Cell cell) {
        this.layout = layout;
        this.cell = cell;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0); // show keyboard
            // The listener is read from the layout on every change, so one set after this object
            // was built still gets events; when it is null only the keyboard changes.
            if (layout.getOnContentTextEditListener() != null)
                layout.getOnContentTextEditListener().onTextFocused(cell);
        } else {
            InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the window token of the view that just lost focus.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // hide keyboard
            if (layout.getOnContentTextEditListener() != null)
                layout.getOnContentTextEditListener().onTextUnfocused(cell);
        }
    }
}
