/*
 * Closes the user guide by finishing its activity when the bound view is tapped.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserGuideCloseClickListener implements View.OnClickListener {
    final UserGuideActivity owner;

    UserGuideCloseClickListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.finish();
    }
}
