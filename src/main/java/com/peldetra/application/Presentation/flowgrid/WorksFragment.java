/*
 * Shows an author's published works as a two-column grid with a spacer header and a loading
 * footer, in a scrolling tab page. onCreateView builds the grid and creates the presenter with
 * WorksViewCallback as its view. It then reads the author id from the arguments and builds a
 * FlowGridAdapter around the header, footer, presenter and author id. onViewCreated positions the
 * header and starts a worker thread with WorksLoadCallback. onResume asks the presenter for the
 * author's works, and the results come back through WorksViewCallback, which fills the adapter.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Activity.UserCenterActivity;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.PageFragment;
import com.peldetra.application.Presentation.Framework.gallery.media.WorkerThread;
import com.peldetra.application.Presentation.Interaction.WorksPresenter;
import com.peldetra.application.Presentation.view.WorkDetailView;
import com.peldetra.application.R;
import com.peldetra.application.base.EntityMapper;

import java.util.ArrayList;
import java.util.List;

public class WorksFragment extends PageFragment<ObservableRecyclerView> {


    /**
     * Built in the field initializer, so it already exists when startPresenter hands it to the
     * presenter.
     */
    private WorkDetailView viewCallback = new WorksViewCallback(this);

    /**
     * Header spacer height in pixels from the arguments; it is the divisor in onViewCreated, so it
     * must not be zero.
     */
    private int headerHeight = 1;


    /**
     * Shared with WorksLoadCallback, WorksSpanSizeLookup and WorksViewCallback, which all read it
     * directly.
     */
    FlowGridAdapter worksAdapter;

    View rootView;

    ObservableRecyclerView recyclerView;

    /**
     * Footer shown while another page of works loads; WorksViewCallback toggles it.
     */
    View loadingView;

    private WorksPresenter presenter;

    /**
     * Created lazily by showProgress and reset to null by hideProgress.
     */
    LoadingDialog progressDialog;

    /**
     * Stays null when the arguments carry no AUTHOR_ID, and then onResume loads nothing.
     */
    String authorId;

    /**
     * Builds the presenter around viewCallback and asks it to show its empty state.
     */
    private void startPresenter() {

        presenter = new WorksPresenter(viewCallback);
        presenter.showEmpty();
    }

    private void loadWorks() {
        WorkerThread thread = new WorkerThread(new WorksLoadCallback(this));
        thread.start();
    }

    private List<WorkItem> emptyList() {
        return new ArrayList<>();
    }


    /**
     * Shallow copy: a new list holding the same WorkItem objects.
     */
    static ArrayList<WorkItem> copyList(ArrayList<WorkItem> workItems) {
        ArrayList<WorkItem> list = new ArrayList<>();
        list.addAll(workItems);
        return list;
    }

    /**
     * Makes one WorkItem per non-null profile, carrying its id, the mapped block and the profile
     * itself, in array order. Null or empty input gives an empty list.
     */
    static ArrayList<WorkItem> toWorkItems(WorkProfile[] profiles) {

        ArrayList<WorkItem> itemList = new ArrayList<>();
        if (profiles != null && profiles.length > 0) {
            for (WorkProfile profile : profiles) {
                Block block = EntityMapper.toBlock(profile);
                if (profile != null) {
                    WorkItem work = new WorkItem();
                    work.setId(profile.getId());
                    work.setBlock(block);
                    work.setProfile(profile);
                    itemList.add(work);
                }
            }
        }
        return itemList;

    }


    /**
     * set RecyclerView worksAdapter
     */
    private void setupAdapter(RecyclerView recyclerView,
                              View headerView,
                              View footerView,
                              WorksPresenter presenter,
                              String authorId) {

        // Starts empty; works arrive later through setBlocks and appendBlocks from the presenter
        // callbacks.
        worksAdapter = new FlowGridAdapter(getActivity(), emptyList(),
                headerView, footerView,
                presenter, authorId
        );
        recyclerView.setAdapter(worksAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(2130903079, container, false);
        recyclerView = (ObservableRecyclerView) rootView.findViewById(R.id.scroll);
        // Two spans per row: work cells take one each, and the header and footer take the full row
        // through the span lookup.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);

        // col span lookup
        manager.setSpanSizeLookup(new WorksSpanSizeLookup(this, manager));
        recyclerView.setHasFixedSize(false);

        View headerView = LayoutInflater.from(getActivity()).inflate(2130903105, null);
        // Both views are inflated without a parent, so each gets explicit LayoutParams below.
        loadingView = LayoutInflater.from(getActivity()).inflate(2130903104, null);

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_FLEXIBLE_SPACE_IMAGE_HEIGHT")) {
            headerHeight = args.getInt("ARG_FLEXIBLE_SPACE_IMAGE_HEIGHT", 1);
        }
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingView.setVisibility(View.GONE); // initially hide

        // Must run before setupAdapter, which passes the presenter on to the adapter.
        startPresenter();

        // Read before the adapter is built, because the adapter receives it.
        if (args != null && args.containsKey("AUTHOR_ID")) {
            authorId = args.getString("AUTHOR_ID");
        }

        setupAdapter(recyclerView, headerView, loadingView,
                presenter,
                authorId
        );

        recyclerView.addOnLayoutChangeListener(new WorksLayoutChangeListener(this));

        recyclerView.setTouchInterceptionViewGroup((ViewGroup) rootView.findViewById(R.id.container));
        recyclerView.setScrollViewCallbacks(this);


        return rootView;
    }


    /**
     * Same scroll matching as in DraftFragment. When scrolling forward, the offset is split by the
     * first child's height; for example, offset 620 with 250-pixel children gives position 2 and
     * remainder 120. Otherwise position 0 with the whole offset is used.
     */
    @Override
    public void onScrollOffset(int scrollOffset, int prevOffset) {

        View root = getView();
        if (root == null) {
            return;
        }

        ObservableRecyclerView view = (ObservableRecyclerView) root.findViewById(R.id.scroll);
        // Returns quietly while the view is gone or no child is laid out, because the child's
        // height is needed.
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
     * Moves the header down by headerHeight minus scrollY, never below 0, then forwards the scroll
     * to the host. The host must be a UserCenterActivity or the cast throws.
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
        // Restores the argument scroll. For example, scrollY 450 with headerHeight 400 places the
        // header for 450 and shifts the list's first position up 50 pixels.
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

        // Starts the worker load only after the view exists, since WorksLoadCallback uses
        // worksAdapter.
        loadWorks();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, but only for a non-null, non-empty author id.
        if (authorId != null) {
            if (!authorId.isEmpty()) {
                presenter.loadWorkList(authorId);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
