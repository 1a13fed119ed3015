// Stand-in for NumberProgressBar: a bar filled to its progress (0..100) with the percentage drawn
// after the filled part.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reached.setColor(Color.rgb(66, 145, 241));
        unreached.setColor(Color.rgb(204, 204, 204));
        text.setColor(Color.rgb(66, 145, 241));
        text.setTextSize(30);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped here and the maximum is fixed at 100, while the library
        // ignores a value above its max or below zero.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                resolveSize((int) (text.getTextSize() * 1.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress + "%";
        float labelWidth = text.measureText(label) + 8;
        float barWidth = getWidth() - labelWidth;
        float reachedEnd = barWidth * progress / 100f;
        float middle = getHeight() / 2f;
        canvas.drawRect(0, middle - 2, reachedEnd, middle + 2, reached);
        canvas.drawText(label, reachedEnd + 4, middle - (text.descent() + text.ascent()) / 2, text);
        canvas.drawRect(reachedEnd + labelWidth, middle - 1, getWidth(), middle + 1, unreached);
    }
}
