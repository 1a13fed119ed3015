/*
 * Receives the choice made in an ActionSheetPopup, with one method for each of its two option
 * rows.
 */
package com.peldetra.application.Presentation.Framework.popup;

public interface ActionSheetCallback {
    void onFirstOption();
    void onSecondOption();
}
