/*
 * Decides when the square content may be pulled and what a refresh does. The library's default
 * check allows a pull only when the content cannot scroll further up. Starting a refresh asks the
 * presenter to reload.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SquareRefreshHandler implements PtrHandler {
    final SquareActivity activity;

    SquareRefreshHandler(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.presenter.refresh();
    }
}
