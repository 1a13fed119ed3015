/*
 * Backs an image-picking grid in which position 0 is a camera tile and the rest are image paths
 * loaded with Glide. Selection is one set of paths shared by toggleSelection, getView and
 * getSelectedPaths, so a path counts as marked wherever it appears in the list. setPaths has to
 * run before the grid asks for items, and setColumnWidth has to run before cells are inflated for
 * its size to apply.
 */
package com.peldetra.application.Presentation.Framework.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldetra.application.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagePickerAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<String> paths = new ArrayList<String>();
    /**
     * setSelectedSet replaces this with the caller's own set and getSelectedSet returns it
     * directly, so changes show on both sides.
     */
    private Set<String> selected = new HashSet<String>();
    private int columnWidth;

    public ImagePickerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public Set<String> getSelectedSet() {
        return selected;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    /**
     * Updates the set and the given cell's check mark together, so the visible cell is correct
     * without a rebind.
     */
    public void toggleSelection(int position, View holder) {
        String path = paths.get(position);
        if (selected.contains(path)) {
            selected.remove(path);
            holder.findViewById(R.id.checked).setVisibility(View.INVISIBLE);
        } else {
            selected.add(path);
            holder.findViewById(R.id.checked).setVisibility(View.VISIBLE);
        }
    }

    public void setPaths(ArrayList<String> arrayList) {
        paths.clear();
        // The empty string keeps index 0 for the camera tile, which shifts each real path up by
        // one.
        paths.add(""); // placeholder for camera
        paths.addAll(arrayList);
    }

    public void setSelectedSet(Set<String> selectedPaths) {
        this.selected = selectedPaths;
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    public ArrayList<String> getSelectedPaths() {
        // Walks paths rather than the set, so the result follows list order and leaves out
        // selected paths that are not in the current list.
        ArrayList<String> selectedPaths = new ArrayList<String>();

        for (String path: paths) {
            if(selected.contains(path)) {
                selectedPaths.add(path);
            }
        }

        return selectedPaths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gallery_item, null);
            if (columnWidth > 0) {
                // Each cell is a square a third of columnWidth wide, so 1080 gives 360 by 360;
                // with 0 the layout's own size stays.
                int itemSize = columnWidth / 3;
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            }
            holder = new GridViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.checked);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Set in both branches because a recycled cell still carries the previous item's check
        // mark.
        if (selected.contains(paths.get(position))) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }
        if (position == 0) {
            holder.thumbnail.setImageResource(R.drawable.gallery_ic_camera);
        } else {
            Glide.with(context)
                    .load(paths.get(position))
                    .placeholder(2131427396)
                    .into(holder.thumbnail);
        }
        return convertView;
    }
}
