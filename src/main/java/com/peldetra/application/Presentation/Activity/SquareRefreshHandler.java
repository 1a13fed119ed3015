package com.peldetra.application.Presentation.Activity;

import android.view.View;

class SquareRefreshHandler implements in.srain.cube.views.ptr.j {
    final SquareActivity activity;

    SquareRefreshHandler(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(in.srain.cube.views.ptr.e frame, View content, View header) {
        return in.srain.cube.views.ptr.d.b(frame, content, header);
    }

    @Override
    public void a(in.srain.cube.views.ptr.e frame) {
        activity.presenter.refresh();
    }
}
