/*
 * Pages through the activity's workList: each page view is built from the work at its position,
 * tagged with that position and used as its own key object, which isViewFromObject compares by
 * identity. getCount reads the list size live, so PagerAdapter requires notifyDataSetChanged after
 * the list changes.
 */
package com.peldetra.application.Presentation.Activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.peldetra.application.Data.Entity.Works.WorkProfile;

class WorkPagerAdapter extends PagerAdapter {
  final HomeActivity activity;

  WorkPagerAdapter(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = activity.createPageView(activity.workList.get(position));
    view.setTag(position);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The work is looked up by position in the current list, so the position must still be in
    // range when the page is removed.
    WorkProfile work=activity.workList.get(position);
    // The page's video is released before the view is removed.
    activity.releaseVideo(work, (View) object);
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getCount() {
    return activity.workList.size();
  }
}
