/*
 * Pull-to-refresh handler for FollowListActivity. A pull is allowed only when PtrDefaultHandler
 * reports that the content can be pulled down. Starting a refresh asks the activity's presenter to
 * reload through refresh().
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    final FollowListActivity activity;

    PullRefreshHandler(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.presenter.refresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
