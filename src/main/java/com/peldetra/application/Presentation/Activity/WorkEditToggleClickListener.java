/*
 * Flips the editor between two states on each click of the adjust button. It swaps the icon,
 * reports slide mode to the activity, enables or disables the two other buttons, switches grid
 * edit mode and inverts the clicked view's Boolean tag.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;
import android.widget.ImageButton;

import com.peldetra.application.R;

class WorkEditToggleClickListener implements View.OnClickListener {
    final WorkActivityViewImpl owner;

    final ImageButton iconButton;
    final ImageButton firstToggledButton;
    final ImageButton secondToggledButton;

    WorkEditToggleClickListener(WorkActivityViewImpl owner, ImageButton iconButton, ImageButton firstToggledButton, ImageButton secondToggledButton) {
        this.owner = owner;
        this.iconButton = iconButton;
        this.firstToggledButton = firstToggledButton;
        this.secondToggledButton = secondToggledButton;
    }

    @Override
    public void onClick(View v) {
        // The view's tag holds the current toggle state
        boolean tag = (Boolean) v.getTag();
        if (!tag) {
            iconButton.setImageResource(R.drawable.editor_icon_edit_slide);
            owner.activity.onSlideModeChanged(false);
        } else {
            iconButton.setImageResource(R.drawable.editor_icon_edit_normal);
            owner.activity.onSlideModeChanged(true);
        }
        // The buttons and grid follow the old tag value: starting from false they turn off,
        // starting from true they turn back on.
        firstToggledButton.setEnabled(tag);
        secondToggledButton.setEnabled(tag);
        owner.activity.flowGridView.setIsEditMode(tag);
        v.setTag(!tag);
    }
}
