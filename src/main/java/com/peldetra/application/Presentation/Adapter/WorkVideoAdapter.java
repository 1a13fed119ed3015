/*
 * Feeds a RecyclerViewPager with one ImageView per Block and loads each block's content string
 * through Glide. The page count follows the size of the blocks list. The list is held by
 * reference, so later changes to it appear once the adapter is notified.
 */
package com.peldetra.application.Presentation.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldetra.application.Presentation.Activity.WorkActivity;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RecycleViewPager.RecyclerViewPager;

import java.util.List;

/**
 * One page per block for the work's slide view, each showing the block's picture at the pager's
 * size.
 */
public class WorkVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final WorkActivity activity;
    final RecyclerViewPager pager;
    final List<Block> blocks;

    public WorkVideoAdapter(WorkActivity activity, RecyclerViewPager pager, List<Block> blocks) {
        this.activity = activity;
        this.pager = pager;
        this.blocks = blocks;
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Takes the pager's height at the moment the holder is created, so the pager needs to be
        // laid out first; before layout getHeight returns 0.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pager.getHeight()));
        return new RecyclerView.ViewHolder(page);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String content = blocks.get(position).getBlockContent().getContent();
        // Glide is called only for non-null content; a null content string leaves the view
        // untouched.
        if (content != null) {
            Glide.with(activity).load(content).into((ImageView) holder.itemView);
        }
    }

    /**
     * Pages show pictures only, so there is no video to pause or resume.
     */
    public void pauseVideos() {
    }

    /**
     * Empty, like pauseVideos, so calling it has no effect.
     */
    public void resumeCurrentVideo() {
    }
}
