// Stand-in for the pull-to-refresh base view: it holds one refreshable view (made by the subclass)
// with a label before its start and one after its end. Dragging horizontally past an edge the
// refreshable view can't scroll beyond pulls the frame; released past the label's width it
// refreshes: onPullDownToRefresh for a pull from the start, onPullUpToRefresh from the end.
// onRefreshComplete ends the refresh. Pull events go to the OnPullEventListener on each state
// change, the frame's offset to the OnPullPosListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The side a pull comes from. */
    public enum Mode {
        /**
         * Only two pull sides exist in this stub, and a pull from either side is accepted; the
         * library's Mode also has DISABLED, BOTH and MANUAL_REFRESH_ONLY, which limit or switch
         * off pulling.
         */
        PULL_FROM_START,
        PULL_FROM_END
    }

    /**
     * The library's State also has OVERSCROLLING and MANUAL_REFRESHING, which this stub never
     * enters.
     */
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING
    }

    /** Told of each state change of a pull. */
    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    /**
     * Given the frame's scroll offset while it is pulled and as it returns (negative from the
     * start, positive from the end, 0 at rest).
     */
    public interface OnPullPosListener<V extends View> {
        void onPullPosChanged(int value);
    }

    /** A refresh pulled from the start, or one pulled from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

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
    private OnRefreshListener2<T> refreshListener;
    private OnPullEventListener<T> pullListener;
    private OnPullPosListener<T> positionListener;
    private State state = State.RESET;
    private Mode mode = Mode.PULL_FROM_START;
    private float downX;
    private boolean pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull always runs horizontally in this stub, whatever the subclass; in the library
        // each subclass gives its own scroll direction.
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

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        pullListener = listener;
    }

    public void setOnPullPosListener(OnPullPosListener<T> listener) {
        positionListener = listener;
    }

    /** The frame returns to rest. */
    public void onRefreshComplete() {
        // The frame jumps straight back to 0 here, where the library scrolls it back smoothly, and
        // this stub resets the state even when no refresh was running.
        moveTo(0);
        setState(State.RESET);
    }

    private int labelWidth() {
        return getWidth() / 5;
    }

    private void setState(State newState) {
        state = newState;
        if (pullListener != null) {
            pullListener.onPullEvent(this, newState, mode);
        }
        CharSequence text = newState == State.PULL_TO_REFRESH ? loadingLayout.pullLabel
                : newState == State.RELEASE_TO_REFRESH ? loadingLayout.releaseLabel
                : newState == State.REFRESHING ? loadingLayout.refreshingLabel : null;
        (mode == Mode.PULL_FROM_START ? startLabel : endLabel).setText(text);
    }

    private void moveTo(int value) {
        scrollTo(value, 0);
        if (positionListener != null) {
            positionListener.onPullPosChanged(value);
        }
    }

    private boolean startPull(MotionEvent event) {
        float dx = event.getX() - downX;
        if (!pulling && state == State.RESET && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (dx > 0 && !refreshableView.canScrollHorizontally(-1)) {
                mode = Mode.PULL_FROM_START;
                pulling = true;
            } else if (dx < 0 && !refreshableView.canScrollHorizontally(1)) {
                mode = Mode.PULL_FROM_END;
                pulling = true;
            }
            if (pulling) {
                setState(State.PULL_TO_REFRESH);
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
                    value = mode == Mode.PULL_FROM_START ? Math.min(0, value) : Math.max(0, value);
                    moveTo(value);
                    State next = Math.abs(value) >= labelWidth() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                    if (next != state) {
                        setState(next);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == State.RELEASE_TO_REFRESH) {
                        moveTo(mode == Mode.PULL_FROM_START ? -labelWidth() : labelWidth());
                        setState(State.REFRESHING);
                        if (refreshListener != null) {
                            if (mode == Mode.PULL_FROM_START) {
                                refreshListener.onPullDownToRefresh(this);
                            } else {
                                refreshListener.onPullUpToRefresh(this);
                            }
                        }
                    } else {
                        onRefreshComplete();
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
