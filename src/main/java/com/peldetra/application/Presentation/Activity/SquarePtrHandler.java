/*
 * Reacts to the square screen's pull-to-refresh UI lifecycle. On reset, the StoreHouse header is
 * re-initialised with its text. On refresh completion, the activity's indicator is spun. Position
 * changes, prepare and begin are ignored here, and loading itself is started by
 * SquareRefreshHandler.
 */
package com.peldetra.application.Presentation.Activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

class SquarePtrHandler implements PtrUIHandler {
    final SquareActivity activity;
    final StoreHouseHeader refresher;

    SquarePtrHandler(SquareActivity activity, StoreHouseHeader refresher) {
        this.activity = activity;
        this.refresher = refresher;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        refresher.initWithString("PlayPlus");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        activity.spinIndicator();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }
}
