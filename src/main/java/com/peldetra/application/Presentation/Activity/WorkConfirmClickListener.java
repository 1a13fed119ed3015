package com.peldetra.application.Presentation.Activity;

import android.view.View;

import a.a.a.c_2;
import com.peldetra.application.holder.BlockSection;

/**
 * Runs only if the presenter's validate returns true. Otherwise tapping does nothing.
 */
class WorkConfirmClickListener implements View.OnClickListener {
    final WorkActivity owner;

    @Override
    public void onClick(View view) {
        if (owner.presenter.validateDraft()) {
            // Publish the edited blocks before leaving the screen
            c_2.a()
                    .c(new BlockSection(owner.workId, owner.flowGridView.getBlocks()));
            // markBusy is called before finish, and only after the blocks have been handed to c_2.
            owner.markBusy();
            owner.finish();
        }
    }

    WorkConfirmClickListener(WorkActivity owner) {
        this.owner = owner;
    }
}
