/*
 * Moves the flipper forward one page, then always applies the first page's image and button
 * layout, whatever page showNext reached; this matches what the next listener sets for page 0.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.R;

class UserGuideRestartClickListener implements View.OnClickListener {
    final UserGuideActivity owner;

    UserGuideRestartClickListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.flipper.showNext();
        this.owner.imageStart.setImageResource(R.drawable.user1);
        this.owner.buttonNext.setImageResource(R.drawable.ic_done_white_24dp);
        this.owner.buttonPrev.setVisibility(View.INVISIBLE);
        this.owner.buttonNext.setVisibility(View.VISIBLE);
        this.owner.buttonSkip.setVisibility(View.GONE);
        this.owner.buttonClose.setVisibility(View.GONE);
    }
}
