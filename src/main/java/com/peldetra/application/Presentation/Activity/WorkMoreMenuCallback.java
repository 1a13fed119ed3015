/*
 * Maps the action sheet's options onto presenter.shareDraft: the first option passes false and the
 * second passes true. Both reach the presenter through the click listener that showed the popup.
 */
package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.Presentation.Framework.popup.ActionSheetCallback;

class WorkMoreMenuCallback implements ActionSheetCallback {
    final WorkMoreClickListener owner;

    WorkMoreMenuCallback(WorkMoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstOption() {
        owner.activity.presenter.shareDraft(false);
    }

    @Override
    public void onSecondOption() {
        owner.activity.presenter.shareDraft(true);
    }
}
