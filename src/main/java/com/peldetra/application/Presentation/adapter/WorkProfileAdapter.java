/*
 * Backs a list with the works list passed in, keeping that same list object, so changes to it show
 * after notifyDataSetChanged. getView reuses the given row or inflates square_list_item, then
 * fills the title, cover and author avatar. It also attaches new WorkRowClickListeners, which read
 * the adapter's listener only when tapped, so setListener may be called before or after rows
 * exist.
 */
package com.peldetra.application.Presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetra.application.Data.Entity.Works.GridContent;
import com.peldetra.application.Data.Entity.Works.GridContentFile;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.R;

import java.util.List;

/**
 * Rows of the square list over a shared list of works: a tap on the row or its cover opens the
 * work, a tap on the avatar opens its author.
 */
public class WorkProfileAdapter extends BaseAdapter {

    final Context context;
    final List<WorkProfile> works;
    WorkActionListener listener;

    public WorkProfileAdapter(Context context, List<WorkProfile> works) {
        this.context = context;
        this.works = works;
    }

    public void setListener(WorkActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return works.size();
    }

    @Override
    public Object getItem(int position) {
        return works.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when works are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated against the parent without attaching it, so it gets the parent's
        // layout params.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.square_list_item, parent, false);
        WorkProfile work = works.get(position);
        ImageView cover = (ImageView) row.findViewById(R.id.work_cover);
        ImageView avatar = (ImageView) row.findViewById(R.id.work_author_avatar);
        ((TextView) row.findViewById(R.id.work_title)).setText(work.getTitle());

        // The cover file is preferred, then the body file. With no cover or no content nothing is
        // loaded; for example, content with only a body file shows that body file.
        GridContent content = work.getCover() != null ? work.getCover().getContent() : null;
        GridContentFile file = content == null ? null
                : content.getCoverFile() != null ? content.getCoverFile() : content.getBodyFile();
        // The image is cleared first so a reused row never keeps the previous work's cover,
        // whether the new one is still loading or missing.
        cover.setImageDrawable(null);
        if (file != null) {
            Glide.with(context).load(file.getUrl()).into(cover);
        }
        // A missing author or a null avatar URL shows the default avatar. An empty-string URL is
        // still handed to Glide here, unlike the follow list.
        if (work.getAuthor() != null && work.getAuthor().getCommonAvatarUrl() != null) {
            Glide.with(context).load(work.getAuthor().getCommonAvatarUrl()).into(avatar);
        } else {
            avatar.setImageResource(R.drawable.default_avatar);
        }

        // The row and the cover both report the work. Only the avatar reports the author.
        row.setOnClickListener(new WorkRowClickListener(this, work, false));
        cover.setOnClickListener(new WorkRowClickListener(this, work, false));
        avatar.setOnClickListener(new WorkRowClickListener(this, work, true));
        return row;
    }
}
