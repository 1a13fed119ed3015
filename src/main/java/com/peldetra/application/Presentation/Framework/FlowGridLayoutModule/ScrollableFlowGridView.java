/*
 * Hosts a FlowGridLayout in a scroll view and manages what its cells show. On its first layout it
 * finds the grid, sizes it from the view's width and records the viewport and offset values; until
 * then the public setters are deferred to layout-change listeners. Scroll changes are debounced
 * through a handler. checkVisibility loads content for cells that overlap the viewport and
 * recycles the images and videos of cells outside it. Video views are tracked by block id in
 * videoHolders, whose autoPlay flag drives the active pause, resume and start methods.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrollableFlowGridView extends ScrollView implements View.OnTouchListener, GridActionCallback {
    /**
     * Shared by all instances and rewritten at each instance's first layout; it pads each cell's
     * vertical extent in the visibility check.
     */
    public static int gridMargin;
    private static final String TAG = ScrollableFlowGridView.class.getSimpleName();

    /**
     * These are the delays in milliseconds for the visibility check and the scroll-end debounce,
     * and the step in pixels for edge scrolling.
     */
    static int visibilityDelay = 5;
    static int scrollEndDelay = 20;
    static int scrollStep = 5;

    /////////  Utils
    Handler scrollEndHandler = new ReloadHandler(this);
    /**
     * One handler serves all instances; messages from scheduleVisibilityCheck carry their view in
     * obj.
     */
    static Handler visibilityHandler = new ScrollCheckHandler();


    /**
     * Keyed by block id; prepareVideo adds an entry, and its autoPlay flag marks the videos that
     * the active pause, resume and start methods act on.
     */
    Map<String, VideoHolder> videoHolders = new HashMap<String, VideoHolder>();
    Map<String, Request> imageRequests = new HashMap<String, Request>();
    /**
     * The viewport height and grid offsets belong to each instance, taken at its first layout.
     */
    private static int pendingIndex = -1;

    private int viewportHeight;

    FlowGridLayout gridLayout;
    WeakReference<Bitmap> coverBitmapRef;
    /**
     * These hold the index of the first block seen in the viewport and the end of that visible
     * run, as set by checkVisibility; appendBlocks inserts at their midpoint.
     */
    int firstIndex = 1;
    int lastIndex = 1;
    /**
     * While true, dispatchTouchEvent hands touches straight to the grid.
     */
    private boolean isOnPicCrop = false;

    /**
     * These offsets are recorded at the first layout; gridTop turns cell rows into this view's
     * scroll coordinates.
     */
    private int contentTop;
    private int gridTop;
    /**
     * Makes the setup in onLayout run only once.
     */
    private boolean layoutDone;

    public ScrollableFlowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout resource is inflated into this view itself.
        inflater.inflate(2130903109, this, true);

        this.setOnTouchListener(this);
    }

    private Cell getCellFromView(View view) {
        // Cells are read from the view tag, so a view without that tag yields null.
        return (Cell) view.getTag(R.id.tag_current_cell);
    }

    /// GridActionCallback implementations
    @Override
    public void checkVisibility() {
        Log.v("LayoutChange", "checkVisibility: start ");
        View child;
        int rowSpan;
        // Each cell's extent is widened by the full grid margin above and below before the overlap
        // test.
        int gridHalfMargin = gridMargin;
        int gridWidth;
        int viewTopPos = 0;
        int viewBottomPos = 0;
        int startIndex = 0;
        // If the last visible run reaches the final child, endIndex keeps this default.
        int endIndex = gridLayout.gridLayout.getChildCount() - 1;
        // True while looking for the start of a visible run; the first visible cell sets
        // firstIndex and clears it, and the next hidden cell sets it again.
        boolean subViewVisible = true;

        for (int i = 0; i < gridLayout.gridLayout.getChildCount(); i++) {
            gridWidth = gridLayout.getGridWidth();

            child = gridLayout.gridLayout.getChildAt(i);
            Cell cell = getCellFromView(child);

            //set top & bottom position of each view
            rowSpan = (cell.block.getIndex() == 0) ? 6 : cell.block.rowspan;
            viewTopPos = gridTop + (cell.location.rowStart * gridWidth) - gridHalfMargin;
            viewBottomPos = gridTop + (cell.location.rowStart * gridWidth) + (rowSpan * gridWidth) + gridHalfMargin;

            // A cell counts as visible when its extent overlaps the range from the scroll position
            // down to one viewport height below it.
            if (viewBottomPos > this.getScrollY() && viewTopPos < (this.getScrollY() + viewportHeight)) {  // Current Region
                if (subViewVisible) {
                    //mark the first index
                    startIndex = cell.block.index;
                    firstIndex = startIndex;
                    subViewVisible = false;
                }

                //Load video | image
                resetFrameViewContent(child, cell.block);
            } else {  // out of screen
                if (!subViewVisible) {
                    // Leaving a visible run ends it at the block before the first hidden one,
                    // unless that index would fall before the run's start.
                    if (cell.block.index > startIndex) {
                        endIndex = cell.block.index - 1;
                    }

                    subViewVisible = true;
                }

                //Unload video and image
                if (child instanceof ImageView) {
                    recycleImage((ImageView) child);
                } else if (child instanceof IjkVideoView) {
                    recycleVideo((IjkVideoView) child, cell.block);
                } else if (child instanceof FrameLayout) {
                    refreshFrameLayout((FrameLayout) child, cell.block);
                }
            }
        }

        lastIndex = endIndex;

        Log.v("LayoutChange", "checkVisibility: end ");
    }

    @Override
    public void onPositionChanged(int cellTopPosition) {
        // For edge scrolling, a cell top below two thirds of the viewport scrolls down by 5 px and
        // one above a third scrolls up; with viewport 900 the limits are 600 and 300, and integer
        // division turns 1000 into 666 and 333.
        if (cellTopPosition - this.getScrollY() > (viewportHeight / 3 * 2)) {
            this.smoothScrollBy(0, scrollStep);
        } else if (cellTopPosition - this.getScrollY() < (viewportHeight / 3)) {
            this.smoothScrollBy(0, -scrollStep);
        }
    }

    @Override
    public void onBlockShown(View childView, Block block) {
        bindContent(childView, block);
    }

    @Override
    public void resetFrameViewContent(View childView, Block block) {
        Log.v("LayoutChange", "resetFrameViewContent: start ");
        if (childView instanceof ImageView) {
            // While a block is being scaled, its image shows the placeholder resource instead of
            // loading content and its text is cleared; videos are left as they are.
            if (block.isOnScale()) {
                ((ImageView) childView).setImageResource(2131427390);
            } else {
                bindContent(childView, block);
            }
        } else if (childView instanceof IjkVideoView) {
            if (!block.isOnScale())
                bindContent(childView, block);
        } else if (childView instanceof TextView) {
            if (block.isOnScale()) {
                childView.setBackgroundColor(this.getResources().getColor(2131427390));
                ((TextView) childView).setText(null);
            } else {
                bindContent(childView, block);
            }
        } else if (childView instanceof FrameLayout) {
            bindContent(childView, block);
        }

        Log.v("LayoutChange", "resetFrameViewContent: start ");
    }

    @Override
    public void setIsOnPicCrop(boolean isOnPicCrop) {
        this.isOnPicCrop = isOnPicCrop;
    }

    @Override
    public void onCellSelected(int index) {
        View cellView = gridLayout.findViewAt(index);
        if (cellView != null) {
            // Cell tops are relative to the grid, so gridTop is added to bring the cell's top to
            // the top of the viewport.
            smoothScrollTo(0, gridTop + cellView.getTop());
        }
    }

    /// End of GridActionCallback implementations

    //
    //Scroll methods
    //

    void refreshFrameLayout(FrameLayout frameLayout, Block block) {
        if (frameLayout.getChildCount() > 0) {
            View child = frameLayout.getChildAt(0);

            if (child instanceof ImageView) {
                recycleImage((ImageView) child);
            } else if (child instanceof IjkVideoView) {
                recycleVideo((IjkVideoView) child, block);
            }
        }
    }

    void recycleImage(ImageView imageView) {
        // Glide.clear cancels any pending load for the view before the placeholder is set, so a
        // late result does not overwrite it.
        Glide.clear(imageView);
        imageView.setImageResource(2131427390);
    }

    void recycleVideo(IjkVideoView videoView, Block block) {
        Glide.clear(videoView);
        // A video that was auto-playing is released and marked idle, so the next bind can turn
        // autoplay back on.
        if (videoHolders.containsKey(block.getId()) && videoHolders.get(block.getId()).autoPlay) {
            releaseVideo(block.getId(), videoView);
            videoHolders.get(block.getId()).autoPlay = false;
        }
    }

    void loadImage(Block block, int imageWidth, int imageHeight, ImageView imageView, boolean keepAsCover) {
        // Loads the block content as a bitmap sized to the given pixels and caches all variants on
        // disk, showing the placeholder until it arrives; the result goes to a BitmapCacheTarget
        // with the keepAsCover flag.
        Glide.with(this.getContext())
                .load(block.blockContent.getContent())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131427390).override(imageWidth, imageHeight)
                .into(new BitmapCacheTarget(this, imageView, keepAsCover));
    }

    void loadVideoCover(Block block, IjkVideoView videoView, boolean useCover) {
        // The background colour is set first; the file from the block's opening is then downloaded
        // into Glide's cache and handed to VideoCacheTarget.
        videoView.setBackgroundColor(this.getResources().getColor(2131427390));
        VideoCacheTarget cacheTarget = new VideoCacheTarget(this, block, videoView);
        Glide.with(this.getContext())
                .load(block.blockContent.getOpening())
                .downloadOnly(cacheTarget);
    }

    void loadVideo(Block block, int imageWidth, int imageHeight, IjkVideoView videoView, boolean useOpening) {
        // A block with no holder yet starts with its cover download; a known block only gets its
        // autoPlay turned back on.
        if (!videoHolders.containsKey(block.getId())) {
            loadVideoCover(block, videoView, useOpening);
        } else {
            if (!videoHolders.get(block.getId()).autoPlay)
                videoHolders.get(block.getId()).autoPlay = true;
        }
        // The start task runs 100 ms later on the looper of the calling thread.
        Handler handler = new Handler();
        handler.postDelayed(new VideoStartTask(this, videoView), 100);
    }

    //
    // Public methods
    //

    void reset() {
    }

    public void setBlocks(List<Block> blocks) {
        if (gridLayout != null) {
            // Row spans for text blocks are computed before the blocks are laid out, and a
            // visibility check is then scheduled to load what is on screen.
            gridLayout.calculateTextRowSpans(blocks);
            gridLayout.relayoutBlocks(blocks);

            scheduleVisibilityCheck();
        } else {
            // Before the first layout the grid is unknown, so the blocks go to a layout-change
            // listener instead.
            this.addOnLayoutChangeListener(new SetBlocksOnLayout(this, blocks));
        }
    }

    public void appendBlocks(List<Block> blocks) {
        if (gridLayout != null) {
            // New blocks go in at the middle of the last seen visible range; with firstIndex 4 and
            // lastIndex 9 that is 6.
            gridLayout.addBlocks(blocks, (firstIndex + lastIndex) / 2);

            scheduleVisibilityCheck();
        } else {
            this.addOnLayoutChangeListener(new AppendBlocksOnLayout(this, blocks));
        }
    }

    void releaseVideo(String blockId, IjkVideoView videoView) {
        releaseVideoAsync(blockId, videoView);
    }

    private void releaseVideoAsync(String blockId, IjkVideoView videoView) {
        // Each release runs on a new thread.
        new Thread(new VideoReleaseTask(this, videoView, blockId)).start();
    }

    void prepareVideo(Block block, IjkVideoView videoView, Uri videoUrl) {
        // Videos play looped at volume zero and are recorded with autoPlay on.
        videoView.setVideoURI(videoUrl);
        videoView.setLooping(true);
        videoView.setVolume(0, 0);

        videoHolders.put(block.getId(), new VideoHolder(videoView, true));
    }

    public void setIsEditMode(boolean isEditMode) {
        if (gridLayout != null) {
            gridLayout.setIsEditMode(isEditMode);
        } else {
            this.addOnLayoutChangeListener(new EditModeOnLayout(this, isEditMode));
        }
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // ScrollView asks this method how far to scroll to show a child that takes focus or
        // requests a rectangle; returning zero keeps the position, for example when a cell's
        // EditText gets focus.
        return 0; // disable scroll into view
    }

    public void setOnContentPicEditListener(OnContentPicEditListener onPicListener) {
        if (gridLayout != null) {
            gridLayout.setOnContentPicEditListener(onPicListener);
        } else {
            this.addOnLayoutChangeListener(new ContentPicEditOnLayout(this, onPicListener));
        }
    }

    public void setOnContentTextEditListener(OnContentTextEditListener contentTextEditListener) {
        if (gridLayout != null) {
            gridLayout.setOnContentTextEditListener(contentTextEditListener);
        } else {
            this.addOnLayoutChangeListener(new ContentTextEditOnLayout(this, contentTextEditListener));
        }
    }

    public void setOnGridClickOnPreviewModeListener(OnBlockEventListener onBlockEventListener) {
        if (gridLayout != null) {
            gridLayout.setOnGridClickOnPreviewModeListener(onBlockEventListener);
        } else {
            this.addOnLayoutChangeListener(new PreviewClickOnLayout(this, onBlockEventListener));
        }
    }

    public void refreshCell(Cell cell) {
        if (gridLayout != null) {
            // Does nothing before the first layout; unlike the setters, it is not deferred.
            gridLayout.replaceCellViewAndNotify(cell);
            gridLayout.placeCell(cell);
        }
    }

    public ArrayList<Block> getBlocks() {
        // Null until the first layout has found the grid.
        return (gridLayout == null) ? null : gridLayout.getBlocks();
    }

    public Bitmap getCoverBitmap() {
        // The bitmap is held only weakly, so this can return null once it has been collected.
        return (coverBitmapRef != null) ? coverBitmapRef.get() : null;
    }

    final void scheduleVisibilityCheck() {
        // The message goes to the shared static handler after visibilityDelay milliseconds, with
        // this view in obj and a last scroll y of 0.
        Message m = new Message();
        m.obj = this;
        Bundle bundle = new Bundle();
        bundle.putInt("key_last_scroll_y", 0);
        m.setData(bundle);
        visibilityHandler.sendMessageDelayed(m, visibilityDelay);
    }

    public void bindContent(View childView, Block block) {
        // Nothing is bound before the first layout or for a block without content.
        if (block != null && block.getBlockContent() != null && gridLayout != null) {
            BlockContent blockContent = block.getBlockContent();
            int contentWidth = gridLayout.spanToPixels(block.colspan);
            int contentHeight = gridLayout.spanToPixels(block.rowspan);

            if (block.getIndex() == 0) { //COVER
                // A cover frame holds its image or video at child 0, and its title and subtitle go
                // to the two EditTexts of the LinearLayout at child 2; only this cover image is
                // loaded with keepAsCover set.
                if (childView instanceof FrameLayout) { //COVER
                    FrameLayout frameLayout = (FrameLayout) childView;
                    if (frameLayout.getChildCount() > 0) {
                        View contentView = frameLayout.getChildAt(0);

                        if (contentView != null) {
                            // The title and author fields are at child index 2, so at least three
                            // children are needed.
                            if (frameLayout.getChildCount() > 2) {
                                LinearLayout linearLayout = (LinearLayout) frameLayout.getChildAt(2);
                                EditText titleView = (EditText) linearLayout.getChildAt(0);
                                EditText authorView = (EditText) linearLayout.getChildAt(1);

                                titleView.setCursorVisible(true);
                                authorView.setCursorVisible(true);

                                titleView.setText(blockContent.getTitle());
                                authorView.setText(blockContent.getSubtitle());
                            }

                            if (contentView instanceof ImageView) {
                                loadImage(block, contentWidth, contentHeight, (ImageView) contentView, true);
                            } else if (contentView instanceof IjkVideoView) {
                                loadVideo(block, contentWidth, contentHeight, (IjkVideoView) contentView, false);
                            }
                        }
                    }
                } else if (childView instanceof ImageView) {
                    loadImage(block, contentWidth, contentHeight, (ImageView) childView, false);
                }
            } else if (blockContent.getContentType() == BlockContent.ContentType.PIC) {
                // A picture block's view must be an ImageView and a video block's an IjkVideoView;
                // the casts throw otherwise.
                ImageView imageView = (ImageView) childView;
                Log.v("BitmapRecycle", "loadContentPic:" + block.getIndex());
                loadImage(block, contentWidth, contentHeight, imageView, false);
            } else if (blockContent.getContentType() == BlockContent.ContentType.VIDEO) {
                IjkVideoView videoView = (IjkVideoView) childView;
                Log.v("BitmapRecycle", "loadContentVideo:" + block.getIndex());
                loadVideo(block, contentWidth, contentHeight, videoView, false);
            } else if (blockContent.getContentType() == BlockContent.ContentType.TEXT) {
                if (childView instanceof TextView) {
                    // A focusable text view is treated as an EditText and gets the editable
                    // background, while other text views get a plain background colour; both use
                    // 18 dp text set in pixels.
                    if (childView.isFocusable()) {
                        EditText editableTextView = (EditText) childView;
                        editableTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(18));//setting in pixels
                        editableTextView.setBackgroundResource(2130837740);
                        editableTextView.setText(blockContent.getBrief());
                    } else {
                        TextView textview = (TextView) childView;
                        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(18));//setting in pixels
                        textview.setBackgroundColor(this.getResources().getColor(2131427456));
                        textview.setText(blockContent.getBrief());
                    }
                } else if (childView instanceof ImageView) {
                    ImageView imageView = (ImageView) childView;
                    // A text block shown as an image loads only when it has content.
                    if (blockContent.getContent() != null)
                        loadImage(block, contentWidth, contentHeight, imageView, false);
                }
            }
        }
    }

    public int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel; 18 dp at density 2.625 is 47.25, which gives 47.
        return (int) (dp * (this.getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void pauseActiveVideos() {
        // Pauses only the videos with autoPlay set, whereas pauseAllVideos pauses every held
        // video.
        for (VideoHolder holder : videoHolders.values()) {
            IjkVideoView videoView = holder.videoView;

            if (holder.autoPlay) {
                videoView.pause();
            }
        }
    }

    public void releaseVideos() {
        releaseAllVideos();
    }

    private void releaseAllVideos() {
        for (VideoHolder holder : videoHolders.values()) {
            IjkVideoView videoView = holder.videoView;
            // Videos allowed to play in the background are moved to the background instead of
            // being stopped and released.
            if (!videoView.isBackgroundPlayEnabled()) {
                videoView.stopPlayback();
                videoView.release(true);
                videoView.stopBackgroundPlay();
            } else {
                videoView.enterBackground();
            }
        }

        // Clearing the holders means the next bind of any video block loads its cover again.
        videoHolders.clear();
        this.reset();
    }

    public void pauseVideos() {
        pauseAllVideos();
    }

    private void pauseAllVideos() {
        for (VideoHolder holder : videoHolders.values()) {
            IjkVideoView videoView = holder.videoView;
            videoView.pause();
        }
    }

    public void destroyVideos() {
        destroyAllVideos();
    }

    private void destroyAllVideos() {
        for (VideoHolder holder : videoHolders.values()) {
            IjkVideoView videoView = holder.videoView;
            // Suspends every held video but keeps the holders, so resume and start can still reach
            // them.
            videoView.suspend();
        }
    }

    public void resumeVideos() {
        resumeAllVideos();
    }

    private void resumeAllVideos() {
        for (VideoHolder holder : videoHolders.values()) {
            IjkVideoView videoView = holder.videoView;

            if (holder.autoPlay) {
                videoView.resume();
            }
        }
    }

    public void startVideos() {
        startActiveVideos();
    }

    public void startActiveVideos() {
        for (VideoHolder holder : videoHolders.values()) {
            IjkVideoView videoView = holder.videoView;

            if (holder.autoPlay) {
                videoView.start();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Setup runs at the first layout that changes size and never again, so later size changes
        // keep the first values.
        if (changed && !layoutDone) {
            int containerWidth = this.getWidth();

            this.gridLayout = (FlowGridLayout) this.findViewById(R.id.grid_layout);
            gridLayout.setGridContentLoader(this);

            // The width is split into 6 grid units, with padding a fifth of a unit; a 1080-pixel
            // view gives 180 and 36.
            int gridWidth = containerWidth / 6;
            int gridPadding = gridWidth / 5;

            gridLayout.setGridWidth(gridWidth);
            gridLayout.setGridPadding(gridPadding);

            viewportHeight = this.getHeight();
            contentTop = this.getChildAt(0).getTop();
            gridTop = gridLayout.getTop();
            gridMargin = (int) this.getContext().getResources().getDimension(2131165256);

            layoutDone = true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.v("LayoutChange", "onScrollChanged");
        super.onScrollChanged(l, t, oldl, oldt);

        //debounce onScrollEnd
        Message m = new Message();
        m.what = 1;
        // To debounce, each scroll change drops the pending message and sends a new one, so the
        // handler gets a single message 20 ms after the last change.
        scrollEndHandler.removeMessages(1);
        scrollEndHandler.sendMessageDelayed(m, scrollEndDelay);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.v("LayoutChange", "onTouch");
        // Returning false leaves the touch to the ScrollView's own handling.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a crop is under way, touches go straight to the grid, skipping the ScrollView's
        // dispatch and so its scroll interception.
        if (isOnPicCrop) {
            return gridLayout.dispatchTouchEvent(ev);
        } else
            return super.dispatchTouchEvent(ev);
    }
}
