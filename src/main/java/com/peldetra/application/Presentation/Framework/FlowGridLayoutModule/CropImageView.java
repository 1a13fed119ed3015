/*
 * Draws one grid cell's picture and switches that cell between normal display and a crop mode
 * where the picture can be panned and scaled. onDraw takes the view's drawable (or a sample
 * image), gets the block's vision description, builds a display matrix and paints the bitmap, then
 * adds decorations chosen by the touch, transform and border flags. resetOffset toggles modes by
 * swapping touch and long-click listeners, moving the drawing offset and telling the
 * GridLayoutActions owner to re-place or detach the cell. The offset and display size fields set
 * here are read by every rect helper at draw time.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.VisionContentDescription;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.gesture.DragGestureDetector;

import java.util.ArrayList;
import java.util.List;

public class CropImageView extends VisionImageView {
  /**
   * Static, so the colours are shared by all instances; initView overwrites both from resources
   * each time a view is built.
   */
  private static int fillColor = Color.RED;
  private static int strokeColor = Color.RED;
  ScaleGestureDetector scaleDetector;
  DragGestureDetector dragDetector;
  int bitmapHeight;
  float startX, startY;
  int dragWidth, dragHeight;
  int bitmapWidth;
  private int minWidth;
  private int minHeight;
  DropRegion touchMode = DropRegion.NOPE;
  List<Cell> cells = new ArrayList<>();
  View.OnTouchListener dragTouchListener, tapTouchListener;
  private View.OnLongClickListener longClickListener;
  View.OnDragListener cellDragListener, cropDragListener;
  GridLayoutActions layoutTouchBase;
  boolean showShadow;
  /**
   * inTransformMode is true while the cell is in crop mode; resetOffset flips it and onDraw uses
   * it to pick the picture and decorations.
   */
  private boolean touchEnabled, inTransformMode, showBorder, longClickEnabled;
  boolean wasDragged, wasScaled, wasLongPressed;

  /**
   * Only the tap listener is attached here when touch is enabled; the drag listener and both
   * detectors are used only after resetOffset enters crop mode.
   */
  public CropImageView(Context context, GridLayoutActions layoutTouchBase, int displayWidth,
                       int displayHeight, boolean touchEnabled, boolean longClickEnabled, boolean showBorder) {
    super(context);
    setDisplayWidth(displayWidth);
    setDisplayHeight(displayHeight);
    dragTouchListener = new PicCropTouchListener(this);
    tapTouchListener = new ScaleTouchListener(this);
    longClickListener = new LongClickDragListener(this);
    cellDragListener = new ScaleDragListener(this);
    cropDragListener = new GridDragListener(this);
    this.layoutTouchBase = layoutTouchBase;
    this.touchEnabled = touchEnabled;
    inTransformMode = false;
    this.longClickEnabled = longClickEnabled;
    this.showBorder = showBorder;
    wasDragged = false;
    wasScaled = false;
    wasLongPressed = false;
    // Must run after layoutTouchBase is assigned, because initView reads the grid width and
    // padding from it.
    initView();
  }

  /**
   * Shrinks the display rect by border on every side; a negative border grows it, which drawShadow
   * uses to step outward.
   */
  private RectF insetRect(int border) {
    return new RectF(offsetX + border, offsetY + border,
        (offsetX + getDisplayWidth()) - border,
        (offsetY + getDisplayHeight()) - border);
  }

  /**
   * Draws two horizontal and two vertical lines at one third and two thirds of the crop rect,
   * splitting it into a 3 by 3 grid.
   */
  private void drawGrid(Canvas canvas) {
    Paint paint = new Paint();
    paint.setColor(strokeColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(dpToPx(1.5f));
    RectF rect = getCropRect();
    float bottomY = ((rect.top + ((rect.bottom - rect.top) / 3) * 1.0f));
    float topY = ((rect.top + ((rect.bottom - rect.top) / 3) * 2.0f));
    float leftX = ((rect.left + ((rect.right - rect.left) / 3) * 1.0f));
    float rightX = ((rect.left + ((rect.right - rect.left) / 3) * 2.0f));
    canvas.drawLine(rect.left, bottomY, rect.right, bottomY, paint);
    canvas.drawLine(rect.left, topY, rect.right, topY, paint);
    canvas.drawLine(leftX, rect.top, leftX, rect.bottom, paint);
    canvas.drawLine(rightX, rect.top, rightX, rect.bottom, paint);
  }

  /**
   * Returns null for a null bitmap, which leaves the paint without a shader; CLAMP repeats edge
   * pixels outside the bitmap.
   */
  private Shader createShader(Bitmap bm, Matrix localMatrix) {
    Shader shader = null;
    if (bm != null) {
      shader = new BitmapShader(bm, Shader.TileMode.CLAMP,
          Shader.TileMode.CLAMP);
      shader.setLocalMatrix(localMatrix);
    }
    return shader;
  }

  /**
   * Draws three filled circles of 6 dp radius: the middle of the right edge, the middle of the
   * bottom edge and the bottom-right corner.
   */
  private void drawCornerHandles(Canvas canvas) {
    RectF rect = getCropRect();
    Paint paint = new Paint();
    float radius = dpToPx(6.0f);
    float x = rect.left + ((rect.right - rect.left) / 2);
    float y = rect.top + ((rect.bottom - rect.top) / 2);
    paint.setColor(fillColor);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    canvas.drawCircle(rect.right, y, radius, paint);
    canvas.drawCircle(x, rect.bottom, radius, paint);
    canvas.drawCircle(rect.right, rect.bottom, radius, paint);
  }

  private void drawPicture(Canvas canvas, Bitmap bitmap, Matrix matrix) {
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    Shader shader = createShader(bitmap, matrix);
    paint.setShader(shader);
    // Half alpha (128 of 255), so the full picture shows translucent beneath what drawBitmapInRect
    // paints afterwards.
    paint.setAlpha(128);
    canvas.drawRect(getPictureRect(), paint);
  }

  private void initView() {
    offsetX = 0f;
    offsetY = 0f;
    fillColor = getResources().getColor(R.color.dropRegionHighlight);
    strokeColor = getResources().getColor(R.color.borderColor);
    // Both minimums come from the grid width minus padding; for example, width 120 and padding 8
    // give 112. onDraw enlarges the view size to at least these values.
    minWidth = getLayoutTouchBase().getGridWidth() -
        (getLayoutTouchBase().getGridPadding());
    minHeight = getLayoutTouchBase().getGridWidth() -
        (getLayoutTouchBase().getGridPadding());
    if (touchEnabled) {
      setOnTouchListener(tapTouchListener);
    }
    if (longClickEnabled) {
      setOnLongClickListener(longClickListener);
    }
  }

  private void drawShadow(Canvas canvas) {
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(2);
    paint.setStyle(Paint.Style.STROKE);
    paint.setPathEffect(new CornerPathEffect(dpToPx(2)));
    int alpha = 40;
    int border = -1;
    // Draws five stroked rects from alpha 40 down to 0, each 2 px further out (border -1, -3, ...
    // -9), giving a fading shadow. The canvas is restored to its state before the loop.
    int saveCount = canvas.getSaveCount();
    while (alpha >= 0) {
      paint.setAlpha(alpha);
      canvas.drawRect(insetRect(border), paint);
      canvas.save();
      alpha -= 10;
      border -= 2;
    }
    canvas.restoreToCount(saveCount);
  }

  /**
   * Inset by 0.5 dp, half of drawFrame's 1 dp stroke, so the centred stroke stays within the
   * display area.
   */
  private RectF getBorderRect() {
    float border = dpToPx(0.5f);
    return new RectF(
        offsetX + border,
        offsetY + border,
        (offsetX + getDisplayWidth()) - border,
        (offsetY + getDisplayHeight()) - border);
  }

  private void drawOutline(Canvas canvas) {
    Paint paint = new Paint();
    paint.setColor(fillColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(dpToPx(1.5f));
    canvas.drawRect(getCropRect(), paint);
  }

  /**
   * Inset by 0.75 dp, half of the 1.5 dp outline stroke, keeping the stroke inside the cell
   * bounds.
   */
  final RectF getCropRect() {
    float radiusAdj = dpToPx(0.75f);
    return new RectF(offsetX + radiusAdj, offsetY + radiusAdj,
        (offsetX + getDisplayWidth()) - radiusAdj,
        (offsetY + getDisplayHeight()) - radiusAdj);
  }

  private void drawFrame(Canvas canvas) {
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setColor(getResources().getColor(R.color.clearColor));
    paint.setStrokeWidth(dpToPx(1.0f));
    canvas.drawRect(getBorderRect(), paint);
  }

  /**
   * Depends on bitmapWidth and bitmapHeight, which onDraw sets before it calls drawPicture;
   * without a vision description it uses ratio 1 and a centred point.
   */
  RectF getPictureRect() {
    Block block = getTaggedCell().block;
    VisionContentDescription visionContentDescription = block.blockContent.getVisionContentDescription();
    float ratio = 1f;
    float visionCenterX = 0.5f;
    float visionCenterY = 0.5f;
    if (visionContentDescription != null) {
      ratio = visionContentDescription.getDisplayPicSizeRatio();
      visionCenterX = visionContentDescription.getDisplayPicCenterXRatio();
      visionCenterY = visionContentDescription.getDisplayPicCenterYRatio();
    }

    // The fit scale is computed on the bitmap scaled by ratio, but the material size below
    // multiplies the raw bitmap size by it.
    float maxScaleRatio = computeFitScale(bitmapWidth * ratio,
        bitmapHeight * ratio, getDisplayWidth(), getDisplayHeight());

    float materialWidth = bitmapWidth * maxScaleRatio;
    float materialHeight = bitmapHeight * maxScaleRatio;

    float offsetXRatio = computeOffsetX(visionCenterX, ratio, getDisplayWidth(),
        getDisplayHeight(), bitmapWidth, bitmapHeight);
    float offsetYRatio = computeOffsetY(visionCenterY, ratio, getDisplayWidth(),
        getDisplayHeight(), bitmapWidth, bitmapHeight);

    // leftX plus rightX equals materialWidth minus the display width, apart from integer halving,
    // so the rect below is always materialWidth wide; for example, width 600, display 300 and
    // ratio 0.5 give 150 on each side.
    float leftX = materialWidth * offsetXRatio - (getDisplayWidth() / 2);
    float rightX = materialWidth * (1 - offsetXRatio) -
        (getDisplayWidth() / 2);
    float topY = materialHeight * offsetYRatio -
        (getDisplayHeight() / 2);
    float bottomY = materialHeight * (1 - offsetYRatio) -
        (getDisplayHeight() / 2);

    float bitmapLeftX = 0;
    float bitmapRightX = 0;
    float bitmapTopY = 0;
    float bitmapBottomY = 0;

    // Extends the display rect outward by the overhang on each side, so its origin sits left of
    // and above offsetX and offsetY when the picture is larger.
    RectF imageRect = new RectF(
        offsetX - leftX + bitmapLeftX,
        offsetY - topY + bitmapTopY,
        (offsetX + getDisplayWidth()) + rightX - bitmapRightX,
        (offsetY + getDisplayHeight()) + bottomY - bitmapBottomY);
    return imageRect;
  }

  /**
   * Rounds to the nearest pixel; at density 2, 0.75 dp gives 1.5 + 0.5 = 2.
   */
  public int dpToPx(float dp) {
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    return (int) (dp * displayMetrics.density + 0.5f);
  }

  // Toggles between the normal grid state and the picture crop mode.
  public void resetOffset() {
    Cell cellMoving = getTaggedCell();
    Block block = cellMoving.block;
    // Cleared in both branches before the mode switch.
    getLayoutTouchBase().setIsOnPicCrop(false);
    if (inTransformMode) {
      // Leaving crop mode restores the tap listener and the long-click listener if enabled, and
      // puts the drawing back at the view origin.
      inTransformMode = false;
      setOnTouchListener(tapTouchListener);
      if (longClickEnabled) {
        setOnLongClickListener(longClickListener);
      }
      offsetX = 0f;
      offsetY = 0f;
      // Size is rebuilt from the block spans; grid width 120, rowspan 2 and padding 8 give 232.
      setDisplayHeight(getLayoutTouchBase().getGridWidth() * block.rowspan
          - (getLayoutTouchBase().getGridPadding()));
      setDisplayWidth(getLayoutTouchBase().getGridWidth() * block.colspan
          - (getLayoutTouchBase().getGridPadding()));
      getLayoutTouchBase().setCellDragging(cellMoving);
      getLayoutTouchBase().placeCell(cellMoving);
      getLayoutTouchBase().setTransformMenuVisibility(true);
    } else {
      // Fresh scale and drag detectors are created each time crop mode is entered; long click is
      // removed so it cannot trigger while panning.
      scaleDetector = new ScaleGestureDetector(getContext(),
          new PicScaleListener(this));
      dragDetector = new DragGestureDetector(getContext(),
          new PicCropGestureListener(this));
      setOnTouchListener(dragTouchListener);

      setOnLongClickListener(null);
      inTransformMode = true;
      // Draws at the position of the view found for this block's index, so the crop frame lines up
      // with the cell in the grid.
      offsetX = getLayoutTouchBase().findViewAt(block.getIndex()).getX();
      offsetY = getLayoutTouchBase().findViewAt(block.getIndex()).getY();
      getLayoutTouchBase().clearPreview();
      getLayoutTouchBase().setCellDragging(cellMoving);
      getLayoutTouchBase().setTransformMenuVisibility(false);
    }
    invalidate();
  }

  public int getDisplayHeight() {
    return viewHeight;
  }

  public int getDisplayWidth() {
    return viewWidth;
  }

  public float getDisplayX() {
    return offsetX;
  }

  public float getDisplayY() {
    return offsetY;
  }

  GridLayoutActions getLayoutTouchBase() {
    return layoutTouchBase;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Clamps the size up to the grid minimums before any rect is built from it.
    viewWidth = viewWidth < minWidth ? minWidth : viewWidth;
    viewHeight = viewHeight < minHeight ? minHeight : viewHeight;
    Drawable drawable = getDrawable();
    if (drawable == null) {
      // Falls back to a bundled sample image when no drawable is set.
      drawable = getResources().getDrawable(R.drawable.sample_1);
    }

    Bitmap bitmap = toBitmap(drawable);
    Block block = getTaggedCell().block;
    // Nothing at all is drawn if the bitmap, the block or the parsed description is missing.
    if (bitmap != null && block != null) {
      bitmapWidth = bitmap.getWidth();
      bitmapHeight = bitmap.getHeight();
      VisionContentDescription visionContentDescription = parseContentDescription(block,
          bitmapWidth, bitmapHeight);
      if (visionContentDescription != null) {
        // Clears the re-parse flag once a description is obtained, then stores the description on
        // the block for getPictureRect to read.
        if (block.blockContent.isNeedParsePicArea()) {
          block.blockContent.setNeedParsePicArea(false);
        }
        block.blockContent.setVisionContentDescription(visionContentDescription);
        Matrix matrix = computeDisplayMatrix(visionContentDescription, bitmap);
        // In crop mode the translucent full picture goes first, so the bitmap drawn next lies on
        // top of it.
        if (inTransformMode) {
          drawPicture(canvas, bitmap, matrix);
        }
        drawBitmapInRect(canvas, bitmap, matrix);
        if (showShadow) {
          drawShadow(canvas);
        }
        // Touch-enabled views get an outline with either handles (normal mode) or the thirds grid
        // (crop mode); the frame is drawn only when touch is disabled and showBorder is set.
        if (touchEnabled && !inTransformMode) {
          drawOutline(canvas);
          drawCornerHandles(canvas);
        } else if (touchEnabled && inTransformMode) {
          drawGrid(canvas);
          drawOutline(canvas);
        } else if (showBorder) {
          drawFrame(canvas);
        }
      }
    }
  }


  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public void setDisplayHeight(int displayHeight) {
    this.viewHeight = displayHeight;
  }

  public void setDisplayWidth(int displayWidth) {
    this.viewWidth = displayWidth;
  }

  public void setDisplayX(float offsetX) {
    this.offsetX = offsetX;
  }

  public void setDisplayY(float offsetY) {
    this.offsetY = offsetY;
  }
}
