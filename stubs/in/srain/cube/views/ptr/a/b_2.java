// Stand-in for the StoreHouse refresh header (obfuscated name a.b_2): a view that draws its text,
// fading in as the frame is pulled and fully shown while refreshing.
package in.srain.cube.views.ptr.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import in.srain.cube.views.ptr.e;
import in.srain.cube.views.ptr.k;

public class b_2 extends View implements k {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public b_2(Context context) {
        super(context);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** initWithString: the text to draw. */
    public b_2 a(String text) {
        this.text = text;
        requestLayout();
        invalidate();
        return this;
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
    public void a(e frame) {
        setAlpha(0f);
    }

    @Override
    public void b(e frame) {
    }

    @Override
    public void c(e frame) {
        setAlpha(1f);
    }

    @Override
    public void d(e frame) {
    }

    @Override
    public void a(e frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.b.a_2 indicator) {
        setAlpha(Math.min(1f, Math.max(0f, getBottom() / (float) Math.max(1, getHeight()))));
    }
}
