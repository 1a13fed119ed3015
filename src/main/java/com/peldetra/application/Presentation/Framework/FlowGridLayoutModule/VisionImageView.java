/*
 * Draws the view's bitmap cropped and zoomed to a region given as centre ratios and a size ratio
 * of the picture. Each draw records the view size and takes the Cell tagged under
 * tag_current_cell. It derives the region from that block's stored description, or once from a
 * start and end percentage area, and writes it back to the block. The centre is clamped so the
 * visible window stays inside the picture, a matrix scales that fraction to cover the view, and a
 * clamped bitmap shader fills the view rectangle shifted by the pan offset.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Loc;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.VisionContentDescription;

public class VisionImageView extends ImageView {

    /**
     * Size recorded from getWidth and getHeight at the start of each onDraw; zero before the first
     * draw.
     */
    protected int viewWidth;
    protected int viewHeight;

    /**
     * Pan offset in pixels, added both to the point the picture centre maps to and to the filled
     * rectangle.
     */
    protected float offsetX;
    protected float offsetY;

    public VisionImageView(Context context) {
        super(context);
        resetOffset();
    }

    private void resetOffset() {
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * CLAMP repeats the edge pixels wherever the matrix leaves the view uncovered; a null bitmap
     * gives a null shader.
     */
    protected Shader createBitmapShader(Bitmap bm, Matrix displayMatrix) {
        Shader resultShader = null;
        if (bm != null) {
            BitmapShader bs = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bs.setLocalMatrix(displayMatrix);
            resultShader = bs;
        }
        return resultShader;
    }

    /**
     * Maps the picture's clamped centre pixel (initDX, initDY) to the view centre plus offset,
     * then scales about that centre so the point stays there: any picture point p lands at centre
     * + fitScale * (p - init).
     */
    protected static Matrix buildDisplayMatrix(float fitScale, float picTargetWidth, float picTargetHeight,
                                               float descriptionCenterXPct, float descriptionCenterYPct, float picSizePct,
                                               float viewWidth, float viewHeight, float offsetX, float offsetY) {
        Matrix result = new Matrix();
        float offsetXPct = computeOffsetX(descriptionCenterXPct, picSizePct, viewWidth, viewHeight, picTargetWidth, picTargetHeight);
        float offsetYPct = computeOffsetY(descriptionCenterYPct, picSizePct, viewWidth, viewHeight, picTargetWidth, picTargetHeight);
        float initDX = picTargetWidth * offsetXPct;
        float initDY = picTargetHeight * offsetYPct;
        float viewCX = viewWidth / 2 + offsetX;
        float viewCY = viewHeight / 2 + offsetY;

        // Translating first matters: scaling first would also scale the translation and pull the
        // centre pixel away from the view centre.
        result.postTranslate(viewCX - initDX, viewCY - initDY);
        result.postScale(fitScale, fitScale, viewCX, viewCY);
        return result;
    }

    /**
     * Taking the larger ratio makes the scaled picture cover the view in both directions; e.g.
     * 200x150 into 200x200 gives max(1.0, 1.333) = 1.333, filling the height and cropping the
     * width.
     */
    protected static float computeFitScale(float picTargetWidth, float picTargetHeight, float viewWidth, float viewHeight) {
        return Math.max(1.0f * viewWidth / picTargetWidth, 1.0f * viewHeight / picTargetHeight);
    }

    // Clamps the horizontal centre ratio so the visible area stays inside the picture.
    protected static float computeOffsetX(float xPct, float sPct, float viewWidth, float viewHeight, float picTargetWidth, float picTargetHeight) {
        // View aspect over picture aspect; below 1 the height fills the view and the visible width
        // is only sPct * fs1 of the picture, otherwise it is sPct.
        float fs1 = picTargetHeight * viewWidth / (picTargetWidth * viewHeight);
        if (fs1 < 1.0f) {
            // Keeps the centre at least half the visible width from the nearer edge; e.g. sPct 0.5
            // and fs1 0.75 give half-width 0.1875, so 0.1 becomes 0.1875 and 0.9 becomes 0.8125.
            if (xPct <= 0.5f) {
                return Math.max(sPct / 2 * (picTargetHeight * viewWidth / (picTargetWidth * viewHeight)), xPct);
            } else {
                return 1 - Math.max(sPct / 2 * (picTargetHeight * viewWidth / (picTargetWidth * viewHeight)), 1 - xPct);
            }
        } else {
            if (xPct <= 0.5f) {
                return Math.max(sPct / 2, xPct);
            } else {
                return 1 - Math.max(sPct / 2, 1 - xPct);
            }
        }
    }

    // Clamps the vertical centre ratio so the visible area stays inside the picture.
    protected static float computeOffsetY(float yPct, float sPct, float viewWidth, float viewHeight, float picTargetWidth, float picTargetHeight) {
        // The inverse ratio of the horizontal case; below 1 the width fills the view and the
        // visible height shrinks by this factor.
        float fs1 = picTargetWidth * viewHeight / (picTargetHeight * viewWidth);
        if (fs1 < 1.0f) {
            if (yPct <= 0.5f) {
                return Math.max(sPct / 2 * (picTargetWidth * viewHeight / (picTargetHeight * viewWidth)), yPct);
            } else {
                return 1 - Math.max(sPct / 2 * (picTargetWidth * viewHeight / (picTargetHeight * viewWidth)), 1 - yPct);
            }
        } else {
            if (yPct <= 0.5f) {
                return Math.max(sPct / 2, yPct);
            } else {
                return 1 - Math.max(sPct / 2, 1 - yPct);
            }
        }
    }

    /**
     * Shrinks the picture by the size ratio before fitting so only that fraction covers the view,
     * using the size recorded by onDraw; e.g. a 400x300 bitmap at 0.5 in a 200x200 view fits
     * 200x150, giving scale 1.333. A null bitmap gives null.
     */
    protected Matrix computeDisplayMatrix(VisionContentDescription vcd, Bitmap bm) {
        Matrix result = null;
        if (bm != null) {
            float picTargetWidth = bm.getWidth();
            float picTargetHeight = bm.getHeight();
            float picSizePct = vcd.getDisplayPicSizeRatio();
            float descriptionCenterXPct = vcd.getDisplayPicCenterXRatio();
            float descriptionCenterYPct = vcd.getDisplayPicCenterYRatio();
            float usePicTargetWidth = picTargetWidth * picSizePct;
            float usePicTargetHeight = picTargetHeight * picSizePct;
            float fitScale = computeFitScale(usePicTargetWidth, usePicTargetHeight, viewWidth, viewHeight);
            // The full bitmap size goes here because the centre pixel is measured on the whole
            // picture; only the fit uses the reduced size.
            result = buildDisplayMatrix(fitScale, picTargetWidth, picTargetHeight,
                    descriptionCenterXPct, descriptionCenterYPct, picSizePct,
                    viewWidth, viewHeight, offsetX, offsetY);
        }
        return result;
    }

    protected Cell getTaggedCell() {
        return (Cell) getTag(R.id.tag_current_cell);
    }

    /**
     * With a null bitmap no shader is set, so the rectangle is filled with the paint's plain
     * colour.
     */
    protected void drawBitmapInRect(Canvas canvas, Bitmap bm, Matrix displayMatrix) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setShader(createBitmapShader(bm, displayMatrix));
        canvas.drawRect(getDisplayRect(), paint);
    }

    /**
     * Shifted by the same offset buildDisplayMatrix adds to the view centre, so the filled area
     * moves with the picture.
     */
    protected RectF getDisplayRect() {
        return new RectF(offsetX, offsetY, offsetX + viewWidth, offsetY + viewHeight);
    }

    // Converts a centre/size description into start and end locations in percent of the picture.
    protected Vision buildVision(Block block, float centerXPct, float centerYPct, float sizePct, float picTargetWidth, float picTargetHeight) {
        Vision vision = new Vision();
        Loc startLoc = new Loc();
        Loc endLoc = new Loc();
        // Spans are passed where the offset functions take view width and height, so only their
        // ratio counts.
        float colspan = block.colspan;
        float rowspan = block.rowspan;
        float xOffset = computeOffsetX(centerXPct, sizePct, colspan, rowspan, picTargetWidth, picTargetHeight);
        float yOffset = computeOffsetY(centerYPct, sizePct, colspan, rowspan, picTargetWidth, picTargetHeight);
        // Above 1 the block is relatively wider than the picture, so the width spans sizePct and
        // the height span shrinks by the inverse ratio; otherwise the roles swap. E.g. spans 2x1,
        // a square picture, centre 0.5 and size 0.5 give x 25 to 75 and y 37.5 to 62.5, truncated
        // to 37 and 62.
        if ((colspan * picTargetHeight / (rowspan * picTargetWidth)) > 1) {
            startLoc.setXPct((int) ((xOffset - sizePct / 2) * 100));
            endLoc.setXPct((int) ((xOffset + sizePct / 2) * 100));
            startLoc.setYPct((int) ((yOffset - sizePct / 2 * (rowspan * picTargetWidth / (colspan * picTargetHeight))) * 100));
            endLoc.setYPct((int) ((yOffset + sizePct / 2 * (rowspan * picTargetWidth / (colspan * picTargetHeight))) * 100));
        } else {
            startLoc.setXPct((int) ((xOffset - sizePct / 2 * (colspan * picTargetHeight / (rowspan * picTargetWidth))) * 100));
            endLoc.setXPct((int) ((xOffset + sizePct / 2 * (colspan * picTargetHeight / (rowspan * picTargetWidth))) * 100));
            startLoc.setYPct((int) ((yOffset - sizePct / 2) * 100));
            endLoc.setYPct((int) ((yOffset + sizePct / 2) * 100));
        }
        vision.setStartLoc(startLoc);
        vision.setEndLoc(endLoc);
        return vision;
    }

    /**
     * Starts from a full-size centred region and takes the block's stored description if any. When
     * the parse flag is set, it replaces that with the midpoint and larger span of the stored
     * start and end percentages; e.g. start (20, 30) and end (60, 50) give centre 0.4, 0.4 and
     * size 0.4. Always returns a new description.
     */
    protected VisionContentDescription parseContentDescription(Block block, float picTargetWidth, float picTargetHeight) {
        VisionContentDescription vcd = block.blockContent.getVisionContentDescription();
        float picSizePct = 1f;
        float descriptionCenterXPct = 0.5f;
        float descriptionCenterYPct = 0.5f;
        if (vcd != null) {
            picSizePct = vcd.getDisplayPicSizeRatio();
            descriptionCenterXPct = vcd.getDisplayPicCenterXRatio();
            descriptionCenterYPct = vcd.getDisplayPicCenterYRatio();
        }
        Vision vision = block.blockContent.getVision();
        // The stored vision and its start and end locations are read here, so they must exist
        // whenever the flag is set.
        if (block.blockContent.isNeedParsePicArea()) {
            float xStartPct = (float) vision.getStartLoc().getXPct() / 100;
            float yStartPct = (float) vision.getStartLoc().getYPct() / 100;
            float xEndPct = (float) vision.getEndLoc().getXPct() / 100;
            float yEndPct = (float) vision.getEndLoc().getYPct() / 100;
            descriptionCenterXPct = xStartPct + (xEndPct - xStartPct) / 2;
            descriptionCenterYPct = yStartPct + (yEndPct - yStartPct) / 2;
            picSizePct = Math.max(xEndPct - xStartPct, yEndPct - yStartPct);
        } else {
            if (vcd == null) {
                descriptionCenterXPct = 0.5f;
            }
        }
        vcd = new VisionContentDescription(descriptionCenterXPct, descriptionCenterYPct, picSizePct);
        return vcd;
    }

    /**
     * A BitmapDrawable yields its own bitmap; any other drawable is rendered into a new ARGB_8888
     * bitmap.
     */
    protected Bitmap toBitmap(Drawable drawable) {
        Bitmap iconBm = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            iconBm = bd.getBitmap();
        } else {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // Drawables without an intrinsic size report -1, so the recorded view size is used; it
            // is zero before the first draw, and createBitmap rejects zero sizes.
            if (w <= 0 || h <= 0) {
                w = viewWidth;
                h = viewHeight;
            }
            iconBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(iconBm);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return iconBm;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        // Anything but a BitmapDrawable, including no drawable, gets the default ImageView
        // rendering.
        if (getDrawable() == null || !(getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
        } else {
            Bitmap iconBm = toBitmap(getDrawable());
            Cell cell = getTaggedCell();
            // Without a tagged cell or its block nothing is drawn at all, not even the default
            // rendering.
            if (cell != null) {
                Block block = cell.block;
                if (iconBm != null && block != null) {
                    VisionContentDescription vcd = parseContentDescription(block, iconBm.getWidth(), iconBm.getHeight());
                    if (vcd != null) {
                        // Clearing the flag makes the start and end area be parsed only once;
                        // later draws reuse the description stored on the next line.
                        if (block.blockContent.isNeedParsePicArea()) {
                            block.blockContent.setNeedParsePicArea(false);
                        }
                        block.blockContent.setVisionContentDescription(vcd);
                        Matrix displayMatrix = computeDisplayMatrix(vcd, iconBm);
                        drawBitmapInRect(canvas, iconBm, displayMatrix);
                    }
                }
            }
        }
    }
}
