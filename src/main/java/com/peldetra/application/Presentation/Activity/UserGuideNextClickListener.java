/*
 * Moves the guide's flipper forward one page, then sets the shared image and the previous, next,
 * skip and close buttons for the page it landed on. Pages 0 and 1 differ only in their image and
 * show just the next button. Pages 2 to 4 also show the previous button and start their step's
 * video, storing toggleVideo's result in that step's paused flag. Page 5 hides next and previous
 * and shows skip and close.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.R;

class UserGuideNextClickListener implements View.OnClickListener {
    final UserGuideActivity owner;

    UserGuideNextClickListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        this.owner.flipper.showNext();
        // The index is read after the move, so each case sets up the page being entered, not the
        // one being left.
        switch (this.owner.flipper.indexOfChild(this.owner.flipper.getCurrentView())) {
            // Any index without a case leaves the image and buttons as they were.
            case 0:
                this.owner.imageStart.setImageResource(R.drawable.user1);
                this.owner.buttonNext.setImageResource(R.drawable.ic_done_white_24dp);
                this.owner.buttonPrev.setVisibility(View.INVISIBLE);
                this.owner.buttonNext.setVisibility(View.VISIBLE);
                this.owner.buttonSkip.setVisibility(View.GONE);
                this.owner.buttonClose.setVisibility(View.GONE);
                break;
            case 1:
                this.owner.imageStart.setImageResource(R.drawable.user2);
                this.owner.buttonNext.setImageResource(R.drawable.ic_done_white_24dp);
                this.owner.buttonPrev.setVisibility(View.INVISIBLE);
                this.owner.buttonNext.setVisibility(View.VISIBLE);
                this.owner.buttonSkip.setVisibility(View.GONE);
                this.owner.buttonClose.setVisibility(View.GONE);
                break;
            case 2: {
                this.owner.imageStart.setImageResource(R.drawable.user3);
                // Each video page gives the next button its own icon: a forward arrow here, then a
                // play arrow, then a launch icon.
                this.owner.buttonNext.setImageResource(R.drawable.ic_arrow_forward_white_24dp);
                this.owner.buttonPrev.setVisibility(View.VISIBLE);
                this.owner.buttonNext.setVisibility(View.VISIBLE);
                this.owner.buttonSkip.setVisibility(View.GONE);
                this.owner.buttonClose.setVisibility(View.GONE);
                // Reaching a page starts its video, and the returned state is stored as the choice
                // listeners do, so the next tap pauses it.
                this.owner.step1Paused = this.owner.toggleVideo(true, this.owner.isPlaying, this.owner.videoStep1);
                break;
            }
            case 3: {
                this.owner.imageStart.setImageResource(R.drawable.user4);
                this.owner.buttonNext.setImageResource(R.drawable.ic_playarrow_white_24dp);
                this.owner.buttonPrev.setVisibility(View.VISIBLE);
                this.owner.buttonNext.setVisibility(View.VISIBLE);
                this.owner.buttonSkip.setVisibility(View.GONE);
                this.owner.buttonClose.setVisibility(View.GONE);
                // Passing true instead of step2Paused ignores whatever state was stored when this
                // page was last left.
                this.owner.step2Paused = this.owner.toggleVideo(true, this.owner.isVideoPaused, this.owner.videoStep2);
                break;
            }
            case 4: {
                this.owner.imageStart.setImageResource(R.drawable.user5);
                this.owner.buttonNext.setImageResource(R.drawable.ic_launch_white_24dp);
                this.owner.buttonPrev.setVisibility(View.VISIBLE);
                this.owner.buttonNext.setVisibility(View.VISIBLE);
                this.owner.buttonSkip.setVisibility(View.GONE);
                this.owner.buttonClose.setVisibility(View.GONE);
                this.owner.step3Paused = this.owner.toggleVideo(true, this.owner.isControlsShown, this.owner.videoStep3);
                break;
            }
            case 5: {
                this.owner.imageStart.setImageResource(R.drawable.user6);
                this.owner.buttonNext.setImageResource(R.drawable.ic_done_white_24dp);
                this.owner.buttonPrev.setVisibility(View.INVISIBLE);
                // With next gone and previous hidden, skip and close are the only buttons left
                // visible on this page.
                this.owner.buttonNext.setVisibility(View.GONE);
                this.owner.buttonSkip.setVisibility(View.VISIBLE);
                this.owner.buttonClose.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

}
