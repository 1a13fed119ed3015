/*
 * Copies an edited title into its BlockContent: after every edit the field's whole current text
 * replaces the stored title, so the content follows what the user typed.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.text.Editable;
import android.text.TextWatcher;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;

/**
 * Keeps the cover's typed title in its block content.
 */
class CellTitleWatcher implements TextWatcher {
    final FlowGridLayout layout;
    final BlockContent content;

    CellTitleWatcher(FlowGridLayout layout, BlockContent content) {
        this.layout = layout;
        this.content = content;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field stores an empty string, not null; the two callbacks above stay empty
        // because only the final text matters.
        content.setTitle(s.toString());
    }
}
