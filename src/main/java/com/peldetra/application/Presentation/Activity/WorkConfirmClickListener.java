package com.peldetra.application.Presentation.Activity;

import android.view.View;

import de.greenrobot.event.EventBus;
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
            EventBus.getDefault()
                    .post(new BlockSection(owner.workId, owner.flowGridView.getBlocks()));
            // markBusy is called before finish, and only after the blocks have been handed to EventBus.
            owner.markBusy();
            owner.finish();
        }
    }

    WorkConfirmClickListener(WorkActivity owner) {
        this.owner = owner;
    }
}
