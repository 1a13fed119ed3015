/*
 * Wraps a fixed header or footer view in an ItemHolder. bind and attach do nothing, so the view is
 * shown as given and the position passed to bind is ignored.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.view.View;

public class StaticItemPresenter implements ItemPresenter {
    protected ItemHolder holder;

    protected StaticItemPresenter(View view) {
        holder = new ItemHolder(view);
    }

    public ItemHolder getItemHolder() {
        return holder;
    }

    @Override
    public void bind(int position) {
    }

    @Override
    public void attach() {
    }

    @Override
    public Object getHolder() {
        return getItemHolder();
    }
}
