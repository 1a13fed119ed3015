package com.peldetra.application.Presentation.Activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

/**
 * Runs a parallax on the cover of each page and starts a page's video once scrolling has settled
 * on it.
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  final HomeActivity activity;

  HomePageChangeListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    Log.v("onPageScrolled", "arg0: " + position
        + " arg1: " + positionOffset + " arg2: " + positionOffsetPixels +
        " currentItem: " + activity.viewPager.getCurrentItem());

    // When the page index changes, the old page's cover is reset and its video paused, and the new
    // page's cover starts a third of its width to the left.
    if (position != activity.currentIndex) {
      View target = activity.viewPager.findViewWithTag(activity.currentIndex);
      View coverTarget = activity.viewPager.findViewWithTag(position);

      if (target != null) {
        FrameLayout targetCover = (FrameLayout) target.findViewById(R.id.draft_cover);
        IjkVideoView targetVideo = (IjkVideoView) target.findViewById(R.id.cover_video);

        targetCover.setLeft(0);

        activity.pauseVideo(targetVideo);
      }
      if (coverTarget != null) {
        FrameLayout coverTargetCover = (FrameLayout) coverTarget.findViewById(R.id.draft_cover);
        Log.v("onPageScrolled", "coverTarget Left: " + coverTargetCover.getLeft());

        coverTargetCover.setLeft(-(coverTargetCover.getRight() - coverTargetCover.getLeft()) / 3);
      }

      activity.currentIndex = position;

    }

    View target = activity.viewPager.findViewWithTag(position);
    View nextTarget = activity.viewPager.findViewWithTag(position + 1);

    if (target != null) {
      FrameLayout targetCover = (FrameLayout) target.findViewById(R.id.draft_cover);
      // The current cover moves right by half the scroll offset: with a width of 300 and an offset
      // of 0.4, left is 60.
      targetCover.setLeft((int) ((targetCover.getRight() - targetCover.getLeft()) * positionOffset / 2));

      if (positionOffset == 0) {
        // start video
        activity.playVideo(activity.workList.get(position), target);


      }
    }

    if (nextTarget != null) {
      FrameLayout nextTargetCover = (FrameLayout) nextTarget.findViewById(R.id.draft_cover);
      // The next cover slides from minus a third of its width toward 0 as the offset grows: with a
      // width of 300 and an offset of 0.5, left is -50.
      nextTargetCover.setLeft((int) (-(nextTargetCover.getRight() - nextTargetCover.getLeft()) / 3 * (1 - positionOffset)));
    }

    // The overlay alpha only goes down during a scroll, toward 1 minus the offset.
    if (1 - positionOffset < activity.coverImage.getAlpha()) {
      activity.coverImage.setAlpha(1 - positionOffset);
    }
    // An offset of 0 means the page has settled: the overlay is cleared, the profile is bound, and
    // follow-up work is posted 200 ms later.
    if (positionOffset == 0) {
      activity.coverImage.setImageBitmap(null);
      activity.bindProfile(activity.workList.get(activity.currentIndex));

      new Handler().postDelayed(new PageSettledRunnable(this), 200);
    }
  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // 0: scroll idle
    if (state == 0) {
      activity.onPageIdle();

    }
  }
}
