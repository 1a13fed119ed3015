/*
 * A Button whose text, background color and enabled state all follow one progress value.
 * setProgress picks one of three bands: at or below 0, at or above 100, or in between. The
 * constructor reads both texts before it calls setProgress(0), so a new button starts idle.
 */
package com.peldetra.application.Presentation.Framework.CircularProgressButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.peldetra.application.R;

/**
 * A button that shows a progress from 0 (idle, its idle text) to 100 (complete, its complete
 * text). In between it shows the percentage, or a spinning dot mark in indeterminate mode, and
 * takes no clicks.
 */
public class CircularProgressButton extends Button {

    private int progress;
    private boolean indeterminate;
    private CharSequence idleText;
    private CharSequence completeText;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressButton);
        idleText = a.getText(R.styleable.CircularProgressButton_cpb_textIdle);
        completeText = a.getText(R.styleable.CircularProgressButton_cpb_textComplete);
        a.recycle();
        // With no cpb_textIdle attribute, the idle text falls back to the Button's own text; a
        // missing complete text falls back to the idle text.
        if (idleText == null) {
            idleText = getText();
        }
        if (completeText == null) {
            completeText = idleText;
        }
        setTextColor(getResources().getColor(R.color.text_on_dark));
        setProgress(0);
    }

    /**
     * Only stored here; it takes effect at the next setProgress call with a value strictly between
     * 0 and 100.
     */
    public void setIndeterminateProgressMode(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Stored unclamped: -5 shows idle and 150 shows complete, yet getProgress returns -5 or
        // 150.
        this.progress = progress;
        if (progress <= 0) {
            setText(idleText);
            setBackgroundColor(getResources().getColor(R.color.clearColor));
        } else if (progress >= 100) {
            setText(completeText);
            setBackgroundColor(getResources().getColor(R.color.bar_bg));
        } else {
            setText(indeterminate ? "\u2026" : progress + "%");
            setBackgroundColor(getResources().getColor(R.color.divider));
        }
        // Enabled only at the two ends, so 0 and 100 accept clicks and 50 does not.
        setEnabled(progress <= 0 || progress >= 100);
    }
}
