/*
 * Shows the user's unfinished drafts (Realm Draft rows with state 0) as a two-column grid below a
 * spacer header, inside a scrolling tab page. onCreateView builds the grid, sizes the header from
 * the fragment arguments and installs an empty adapter. onResume then starts a worker thread whose
 * DraftLoadCallback queries the drafts, pads them to six, hands them to the adapter and notifies
 * it. Scroll callbacks keep the header and the hosting UserCenterActivity in step with the list.
 * The adapter field is read by DraftLoadCallback and DraftSpanSizeLookup, so it must be set before
 * either of them runs.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Presentation.Activity.UserCenterActivity;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.Framework.gallery.media.WorkerThread;
import com.peldetra.application.R;

import java.util.ArrayList;
import java.util.List;

public class DraftFragment extends PageFragment<ObservableRecyclerView> {


    /**
     * Header spacer height in pixels, read from the arguments; it is also the divisor in
     * onViewCreated, so it must not be zero.
     */
    private int headerHeight = 1;

    /**
     * Created in onCreateView and read by DraftLoadCallback and DraftSpanSizeLookup.
     */
    DraftAdapter adapter;

    View rootView;


    /**
     * Opens a Realm instance for the calling thread and reads every draft with state 0. It parses
     * each draft's cover JSON into a Block and keeps, in query order, only drafts whose cover
     * parsed to a non-null block. A parse failure is printed and that draft is skipped. The
     * instance is closed before returning, so only copied ids and parsed blocks leave the method.
     */
    static ArrayList<DraftItem> queryDrafts() {

        ArrayList<DraftItem> itemList = new ArrayList<>();
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        io.realm.RealmResults<Draft> items = realm.where(Draft.class)
                .equalTo("state", 0).findAll();

        if (items != null && items.size() > 0) {

            for (Draft item : items) {

                Block block = null;
                try {
                    block = JSON.parseObject(item.getCover(), Block.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (block != null) {
                    DraftItem draft = new DraftItem();
                    draft.setId(item.getId());
                    draft.setBlock(block);
                    itemList.add(draft);
                }
            }
        }
        realm.close();

        return itemList;

    }

    private void loadDrafts() {
        WorkerThread thread = new WorkerThread(new DraftLoadCallback(this));
        thread.start();
    }

    private List<DraftItem> emptyList() {
        return new ArrayList<>();
    }


    /**
     * Finds the draft with this id and state 0 and parses its content JSON as a Block array.
     * Returns an empty list when no such draft exists. Unlike in queryDrafts, parse exceptions are
     * not caught here and reach the caller.
     */
    static ArrayList<Block> loadDraftBlocks(String id) {

        ArrayList<Block> blocks = new ArrayList<>();

        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        Draft draft = realm.where(Draft.class)
                .equalTo("id", id)
                .equalTo("state", 0).findFirst();

        if (draft != null) {
            blocks.addAll(JSON.parseArray(draft.getContent(), Block.class));
        }
        realm.close();
        return new ArrayList<Block>(blocks);
    }


    /**
     * pad list to 6 items
     */
    static ArrayList<DraftItem> padItems(ArrayList<DraftItem> items) {

        // Copies into a new list, leaving the caller's list untouched. For example, 4 drafts gain
        // 2 empty DraftItems, while 8 drafts come back as 8 with nothing removed.
        ArrayList<DraftItem> list = new ArrayList<>();
        list.addAll(items);

        int count = items.size();
        if (count < 6) {
            for (; count < 6; count++) {
                // add placeholders
                list.add(new DraftItem());
            }
        }
        return list;
    }

    /**
     * set RecyclerView adapter
     */
    private void setupAdapter(RecyclerView recyclerView, View headerView) {

        // Starts empty; items arrive later through setItems from the load callback.
        adapter = new DraftAdapter(getActivity(), emptyList(), headerView);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(2130903079, container, false);
        ObservableRecyclerView recyclerView = (ObservableRecyclerView) rootView.findViewById(R.id.scroll);
        // Two spans per row: cells take one span each, and the span lookup gives the header the
        // full row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);

        // col span lookup
        manager.setSpanSizeLookup(new DraftSpanSizeLookup(this, manager));
        recyclerView.setHasFixedSize(false);

        // Inflated without a parent, so it gets explicit LayoutParams below; its height reserves
        // the flexible space given in the arguments.
        View headerView = LayoutInflater.from(getActivity()).inflate(2130903105, null);

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_FLEXIBLE_SPACE_IMAGE_HEIGHT")) {
            headerHeight = args.getInt("ARG_FLEXIBLE_SPACE_IMAGE_HEIGHT", 1);
        }
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));

        setupAdapter(recyclerView, headerView);

        recyclerView.addOnLayoutChangeListener(new DraftLayoutChangeListener(this, recyclerView));

        // Lets the list hand touches to the container view group and report scroll changes back to
        // this fragment.
        recyclerView.setTouchInterceptionViewGroup((ViewGroup) rootView.findViewById(R.id.container));
        recyclerView.setScrollViewCallbacks(this);

        return rootView;
    }


    /**
     * Scrolls the grid to match an offset coming from outside. When scrolling forward, the offset
     * is split into an adapter position and a remainder using the first child's height. For
     * example, offset 950 with 300-pixel children gives position 3 and remainder 50, so the list
     * goes to position 3 shifted up 50 pixels. Otherwise position 0 with the whole offset is used.
     */
    @Override
    public void onScrollOffset(int scrollOffset, int prevOffset) {

        View root = getView();
        // Returns quietly while the view is gone or the list has no laid-out child, because the
        // child's height is needed.
        if (root == null) {
            return;
        }

        ObservableRecyclerView view = (ObservableRecyclerView) root.findViewById(R.id.scroll);
        if (view == null) {
            return;
        }
        View child = view.getChildAt(0);
        if (child == null) {
            return;
        }
        int pageId = 0;
        int offset = scrollOffset;
        if (prevOffset < scrollOffset) {
            int childHeight = child.getHeight();
            pageId = scrollOffset / childHeight;
            offset = scrollOffset % childHeight;

        }

        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm != null && lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).scrollToPositionWithOffset(pageId, -offset);
        }


    }

    /**
     * Moves the header down by headerHeight minus scrollY, clamped at 0. For example, headerHeight
     * 400 and scrollY 150 give 250, and any scroll of 400 or more pins it at 0. The scroll is then
     * forwarded to the host, which must be a UserCenterActivity or the cast throws.
     */
    @Override
    protected void updateHeader(int scrollY, View root) {
        com.nineoldandroids.view.ViewHelper.setTranslationY(root.findViewById(R.id.header), Math.max(0, -scrollY + headerHeight));

        UserCenterActivity ucActivity = (UserCenterActivity) getActivity();
        if (ucActivity != null) {
            ObservableRecyclerView list = (ObservableRecyclerView) root.findViewById(R.id.scroll);
            ucActivity.onTabScrolled(scrollY, list);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ObservableRecyclerView recyclerView = (ObservableRecyclerView) view.findViewById(R.id.scroll);
        int scrollY;
        Bundle args = getArguments();
        // Restores the scroll from the arguments: the header is placed for scrollY, and the list
        // is offset from its first position by scrollY modulo headerHeight. For example, scrollY
        // 450 with headerHeight 400 shifts it up 50 pixels.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            scrollY = args.getInt("ARG_SCROLL_Y", 0);
            updateHeader(scrollY, view);

            // set child scroll
            int offset = scrollY % headerHeight;
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm != null && lm instanceof GridLayoutManager) {
                ((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
            }
        } else {
            updateHeader(scrollY = 0, view);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads drafts each time the fragment resumes, so the grid reflects changes made while
        // it was paused.
        loadDrafts();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
