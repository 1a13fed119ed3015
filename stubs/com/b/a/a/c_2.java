// Stand-in for the pull-to-refresh base view (obfuscated name c_2): it holds one refreshable view
// (made by the subclass) with a label before its start and one after its end. Dragging
// horizontally past an edge the refreshable view can't scroll beyond pulls the frame; released
// past the label's width it refreshes: l.a for a pull from the start, l.b from the end. c() ends
// the refresh. Pull events go to i on each state change, the frame's offset to j.
package com.b.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class c_2<T extends View> extends LinearLayout {

    /** The labels shown while pulling, refreshing or ready to refresh. */
    public class LoadingLayout {
        private CharSequence pullLabel;
        private CharSequence releaseLabel;
        private CharSequence refreshingLabel;

        public void setPullLabel(CharSequence label) {
            pullLabel = label;
        }

        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
        }

        public void setLoadingDrawable(Drawable drawable) {
            startLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            endLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    private final T refreshableView;
    private final TextView startLabel;
    private final TextView endLabel;
    private final LoadingLayout loadingLayout = new LoadingLayout();
    private l<T> refreshListener;
    private i<T> pullListener;
    private j<T> positionListener;
    private p state = p.RESET;
    private h mode = h.PULL_FROM_START;
    private float downX;
    private boolean pulling;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        refreshableView = createRefreshableView(context, attrs);
        startLabel = new TextView(context);
        endLabel = new TextView(context);
        startLabel.setGravity(Gravity.CENTER);
        endLabel.setGravity(Gravity.CENTER);
        addView(startLabel);
        addView(refreshableView);
        addView(endLabel);
    }

    /** Makes the view that is pulled. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final LoadingLayout getLoadingLayoutProxy() {
        return loadingLayout;
    }

    public void setOnRefreshListener(l<T> listener) {
        refreshListener = listener;
    }

    public void setOnPullEventListener(i<T> listener) {
        pullListener = listener;
    }

    public void setOnPullPosListener(j<T> listener) {
        positionListener = listener;
    }

    /** onRefreshComplete: the frame returns to rest. */
    public void c() {
        moveTo(0);
        setState(p.RESET);
    }

    private int labelWidth() {
        return getWidth() / 5;
    }

    private void setState(p newState) {
        state = newState;
        if (pullListener != null) {
            pullListener.a(this, newState, mode);
        }
        CharSequence text = newState == p.PULL_TO_REFRESH ? loadingLayout.pullLabel
                : newState == p.RELEASE_TO_REFRESH ? loadingLayout.releaseLabel
                : newState == p.REFRESHING ? loadingLayout.refreshingLabel : null;
        (mode == h.PULL_FROM_START ? startLabel : endLabel).setText(text);
    }

    private void moveTo(int value) {
        scrollTo(value, 0);
        if (positionListener != null) {
            positionListener.a(value);
        }
    }

    private boolean startPull(MotionEvent event) {
        float dx = event.getX() - downX;
        if (!pulling && state == p.RESET && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (dx > 0 && !refreshableView.canScrollHorizontally(-1)) {
                mode = h.PULL_FROM_START;
                pulling = true;
            } else if (dx < 0 && !refreshableView.canScrollHorizontally(1)) {
                mode = h.PULL_FROM_END;
                pulling = true;
            }
            if (pulling) {
                setState(p.PULL_TO_REFRESH);
            }
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            pulling = false;
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startPull(event)) {
                    int value = (int) ((downX - event.getX()) / 2);
                    value = mode == h.PULL_FROM_START ? Math.min(0, value) : Math.max(0, value);
                    moveTo(value);
                    p next = Math.abs(value) >= labelWidth() ? p.RELEASE_TO_REFRESH : p.PULL_TO_REFRESH;
                    if (next != state) {
                        setState(next);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == p.RELEASE_TO_REFRESH) {
                        moveTo(mode == h.PULL_FROM_START ? -labelWidth() : labelWidth());
                        setState(p.REFRESHING);
                        if (refreshListener != null) {
                            if (mode == h.PULL_FROM_START) {
                                refreshListener.a(this);
                            } else {
                                refreshListener.b(this);
                            }
                        }
                    } else {
                        c();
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
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        refreshableView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        startLabel.measure(MeasureSpec.makeMeasureSpec(width / 5, MeasureSpec.EXACTLY), exactHeight);
        endLabel.measure(MeasureSpec.makeMeasureSpec(width / 5, MeasureSpec.EXACTLY), exactHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        startLabel.layout(-width / 5, 0, 0, b - t);
        refreshableView.layout(0, 0, width, b - t);
        endLabel.layout(width, 0, width + width / 5, b - t);
    }
}
