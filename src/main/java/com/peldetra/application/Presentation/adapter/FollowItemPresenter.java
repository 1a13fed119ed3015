/*
 * Presents one row of a follow list for FollowAdapter. The constructor inflates the row once,
 * attach sets up the follow button and click handling, and bind fills the row from the adapter's
 * item at a position. A click on any child whose id is a key of the adapter's viewClickListeners
 * comes back through onClick. onClick hands it to the listener stored under that id, together with
 * the holder's current position.
 */
package com.peldetra.application.Presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.CustomView.recycler.ItemHolder;
import com.peldetra.application.Presentation.Framework.CustomView.recycler.ItemPresenter;
import com.peldetra.application.R;

/**
 * One follow row: avatar, name and follower count, and the follow button showing the row's follow
 * state (0 follow, 50 pending, 100 followed).
 */
class FollowItemPresenter implements ItemPresenter<ItemHolder>, View.OnClickListener {

    final FollowAdapter adapter;
    final ItemHolder holder;

    FollowItemPresenter(FollowAdapter adapter) {
        this.adapter = adapter;
        // The row is inflated with a null parent, so no parent layout params are applied here.
        // This presenter owns the holder for its whole life.
        this.holder = new ItemHolder(LayoutInflater.from(adapter.context).inflate(R.layout.follow_list_item, null));
    }

    @Override
    public ItemHolder getHolder() {
        return holder;
    }

    @Override
    public void attach() {
        CircularProgressButton button = holder.findView(R.id.button_follow);
        // This is set once, before any bind, so the first setProgress call already runs with this
        // mode.
        button.setIndeterminateProgressMode(true);
        // Each id registered in viewClickListeners is looked up in this row, so every registered
        // id must exist in follow_list_item.
        for (int i = 0; i < adapter.viewClickListeners.size(); i++) {
            holder.findView(adapter.viewClickListeners.keyAt(i)).setOnClickListener(this);
        }
    }

    @Override
    public void bind(int position) {
        FollowInfo info = adapter.getItem(position);
        TextView name = holder.findView(R.id.follow_name);
        name.setText(info.getNickName());
        TextView followers = holder.findView(R.id.follow_followers);
        followers.setText(adapter.context.getString(R.string.fmt_followers, info.getFollowersNum()));
        ImageView avatar = holder.findView(R.id.follow_avatar);
        // A null, empty or whitespace-only URL falls back to the default avatar. Setting the
        // default also replaces a picture left by an earlier bind of the same row.
        if (info.getMaxAvatarUrl() != null && info.getMaxAvatarUrl().trim().length() != 0) {
            Glide.with(adapter.context).load(info.getMaxAvatarUrl()).into(avatar);
        } else {
            avatar.setImageResource(R.drawable.default_avatar);
        }
        CircularProgressButton button = holder.findView(R.id.button_follow);
        int state = info.getFollowState();
        // Followed maps to 100 and pending to 50. Every other state, including values with no
        // constant, shows as 0.
        button.setProgress(state == FollowInfo.FOLLOW_STATE_FOLLOWED ? 100 : state == FollowInfo.FOLLOW_STATE_PENDING ? 50 : 0);
    }

    @Override
    public void onClick(View v) {
        // The listener is chosen by the clicked view's id. The position is read from the holder at
        // click time, not captured at bind.
        adapter.viewClickListeners.get(v.getId()).onItemViewClick(holder.getPosition(), v);
    }
}
