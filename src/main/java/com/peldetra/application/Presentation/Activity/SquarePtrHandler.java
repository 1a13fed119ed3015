package com.peldetra.application.Presentation.Activity;

/**
 * Forwards refresh-frame events: one passes a fixed string to refresher, another spins the
 * activity's indicator. The rest are ignored.
 */
class SquarePtrHandler implements in.srain.cube.views.ptr.k {
    final SquareActivity activity;
    final in.srain.cube.views.ptr.a.b_2 refresher;

    SquarePtrHandler(SquareActivity activity, in.srain.cube.views.ptr.a.b_2 refresher) {
        this.activity = activity;
        this.refresher = refresher;
    }

    @Override
    public void a(in.srain.cube.views.ptr.e frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.b.a_2 indicator) {
    }

    @Override
    public void a(in.srain.cube.views.ptr.e frame) {
        refresher.a("PlayPlus");
    }

    @Override
    public void d(in.srain.cube.views.ptr.e frame) {
        activity.spinIndicator();
    }

    @Override
    public void b(in.srain.cube.views.ptr.e frame) {
    }

    @Override
    public void c(in.srain.cube.views.ptr.e frame) {
    }
}
