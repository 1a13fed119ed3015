package com.peldetra.application.Presentation.Framework;

import android.widget.TextView;

/**
 * Shows a string in the text view it was made for.
 */
public class TextBinder {
    private final TextView target;

    public TextBinder(TextView target) {
        this.target = target;
    }

    public void bind(String text) {
        // A null string leaves the view empty, as TextView shows nothing.
        target.setText(text);
    }
}
