// Stand-in for the StoreHouse refresh header: a view that draws its text,
// fading in as the frame is pulled and fully shown while refreshing.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Draws the string as ordinary font text in a fixed size and colour, unlike the library header,
 * which builds the string from line segments that fly in as the frame is pulled and shimmer while
 * refreshing.
 */
public class StoreHouseHeader extends View implements PtrUIHandler {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public StoreHouseHeader(Context context) {
        super(context);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The text to draw. */
    public void initWithString(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, getWidth() / 2f, getPaddingTop() + paint.getTextSize() * 1.4f, paint);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setAlpha(0f);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setAlpha(1f);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        setAlpha(Math.min(1f, Math.max(0f, getBottom() / (float) Math.max(1, getHeight()))));
    }
}
