/*
 * Each gender change makes the presenter recompute the submit state and clears error highlights.
 * The checked id is not used here; getGender reads the group later.
 */
package com.peldetra.application.Presentation.Activity;

import android.widget.RadioGroup;

class CompleteInfoGenderListener implements RadioGroup.OnCheckedChangeListener {
    final CompleteInfoActivityView view;

    CompleteInfoGenderListener(CompleteInfoActivityView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int genderId) {
        this.view.activity.presenter.updateSubmitState();
        this.view.activity.resetFocusState();
    }
}
