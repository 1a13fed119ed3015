/*
 * ViewHolder that caches child views by id in a lazily created SparseArray, so each found id is
 * searched with findViewById only once per holder. Ids that are not found are logged but not
 * cached, so they are searched and logged again on every call.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public class BaseItemHolder extends RecyclerView.ViewHolder {
    private static final String TAG = BaseItemHolder.class.getSimpleName();
    private SparseArray<View> views = null;

    public BaseItemHolder(View view) {
        super(view);
    }

    /**
     * The Class argument only fixes T and nothing is checked against it, so a wrong type fails
     * with ClassCastException where the result is used.
     */
    public <T> T getView(int viewId, Class<T> type) {
        View view = findView(viewId);
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        if (views == null) views = new SparseArray();
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view == null) {
                Log.e(TAG, "no view that id is " + viewId);
            } else {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }
}
