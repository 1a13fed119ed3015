package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

/**
 * Shows the keyboard and signals edit start on focus, and hides it and signals edit end on loss.
 */
class CellFocusListenerCopy implements View.OnFocusChangeListener {
    final FlowGridLayout layout;
    final Cell cell;

    CellFocusListenerCopy(FlowGridLayout layout, Cell cell) {
        this.layout = layout;
        this.cell = cell;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0); // show keyboard
            // The edit listener may be null, in which case only the keyboard changes.
            if (layout.getOnContentTextEditListener() != null)
                layout.getOnContentTextEditListener().onTextFocused(cell);
        } else {
            InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // hide keyboard
            if (layout.getOnContentTextEditListener() != null)
                layout.getOnContentTextEditListener().onTextUnfocused(cell);
        }
    }
}
