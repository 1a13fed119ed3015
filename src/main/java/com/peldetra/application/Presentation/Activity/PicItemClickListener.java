/*
 * Handles taps in the picture grid. Position 0 opens the camera. Any other position toggles that
 * picture, updates the count label, and enables the title bar's right text button only while at
 * least one picture is selected.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;
import android.widget.AdapterView;

class PicItemClickListener implements AdapterView.OnItemClickListener {
    final PicLayoutListener parent;

    PicItemClickListener(PicLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The first grid cell opens the camera instead of selecting a picture
        if (position == 0) {
            parent.activity.openCamera();
        } else {
            parent.activity.selector.toggleSelection(position, v);
            // The count is read back from the selected set after toggling, so tapping a selected
            // picture again lowers it. For example, 3 becomes 2.
            int count = parent.activity.selector.getSelectedSet().size();
            parent.activity.countText.setText(parent.activity.getString(2131099806, count));
            if (count <= 0) {
                parent.activity.titleBar.getRightTextButton().setEnabled(false);
            } else {
                parent.activity.titleBar.getRightTextButton().setEnabled(true);
            }
        }
    }
}
