// Stand-in for the pull-to-refresh frame: a header above one content view. Pulling the content down
// while the handler's check allows it shows the header; released past the header's height (or on
// autoRefresh) it starts a refresh through the handler, and refreshComplete closes the header over
// the close duration. UI handlers are told of each stage and position change.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {
    private static final byte INIT = 1;
    private static final byte PREPARE = 2;
    private static final byte LOADING = 3;
    private static final byte COMPLETE = 4;

    View header;
    private PtrHandler handler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    /**
     * This indicator is never updated in this stub, so UI handlers reading it in
     * onUIPositionChange see no positions, unlike the library, which keeps the current offset in
     * it.
     */
    private final PtrIndicator indicator = new PtrIndicator();
    private int durationToClose = 1000;
    private byte status = INIT;
    private int offset;
    private float downY;
    private boolean pulling;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 2) {
            header = getChildAt(0);
        }
    }

    public void setDurationToCloseHeader(int duration) {
        durationToClose = duration;
    }

    public void setHeaderView(View view) {
        if (header != null && header != view) {
            removeView(header);
        }
        header = view;
        if (view.getParent() == null) {
            addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        uiHandlers.add(uiHandler);
    }

    /** Opens the header and begins a refresh unless one is under way. */
    public void autoRefresh(boolean atOnce) {
        // atOnce is ignored here: the header jumps open and the refresh begins at once either way,
        // where the library scrolls the header open.
        if (status == INIT) {
            status = PREPARE;
            for (PtrUIHandler uiHandler : uiHandlers) {
                uiHandler.onUIRefreshPrepare(this);
            }
            beginRefresh();
        }
    }

    public void autoRefresh() {
        autoRefresh(false);
    }

    /** The header closes over the close duration, then the frame resets. */
    public void refreshComplete() {
        if (status == LOADING) {
            status = COMPLETE;
            for (PtrUIHandler uiHandler : uiHandlers) {
                uiHandler.onUIRefreshComplete(this);
            }
            close();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private void beginRefresh() {
        status = LOADING;
        moveTo(headerHeight(), false);
        for (PtrUIHandler uiHandler : uiHandlers) {
            uiHandler.onUIRefreshBegin(this);
        }
        if (handler != null) {
            handler.onRefreshBegin(this);
        }
    }

    private void close() {
        ValueAnimator animator = ValueAnimator.ofInt(offset, 0);
        animator.setDuration(Math.max(0, durationToClose));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
                if (offset == 0 && status != LOADING && status != INIT) {
                    status = INIT;
                    for (PtrUIHandler uiHandler : uiHandlers) {
                        uiHandler.onUIReset(PtrFrameLayout.this);
                    }
                }
            }
        });
        animator.start();
    }

    private void moveTo(int newOffset, boolean underTouch) {
        int delta = newOffset - offset;
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
        for (PtrUIHandler uiHandler : uiHandlers) {
            uiHandler.onUIPositionChange(this, underTouch, status, indicator);
        }
    }

    private boolean canRefresh() {
        View content = content();
        if (content == null || status != INIT) {
            return false;
        }
        return handler != null && handler.checkCanDoRefresh(this, content, header);
    }

    private boolean startPull(MotionEvent event) {
        if (!pulling && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && canRefresh()) {
            pulling = true;
            status = PREPARE;
            for (PtrUIHandler uiHandler : uiHandlers) {
                uiHandler.onUIRefreshPrepare(this);
            }
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startPull(event)) {
                    moveTo((int) Math.max(0, (event.getY() - downY) / 1.7f), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (offset >= headerHeight()) {
                        beginRefresh();
                    } else {
                        close();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), r - l, offset);
        }
        View content = content();
        if (content != null) {
            content.layout(0, offset, r - l, offset + b - t);
        }
    }
}
