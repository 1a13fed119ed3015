/*
 * Receives the picked avatar and refreshes the form. A bitmap is shown directly, while a path is
 * stored on the activity and handed to the presenter to load. Either way, submit state is
 * recomputed and error highlights cleared.
 */
package com.peldetra.application.Presentation.Activity;

import android.graphics.Bitmap;
import com.peldetra.application.Presentation.Framework.popup.ImageCallback;

class CompleteInfoAvatarCallback implements ImageCallback {
    final CompleteInfoAvatarClickListener parent;

    CompleteInfoAvatarCallback(CompleteInfoAvatarClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapPicked(Bitmap bitmap) {
        parent.view.activity.imageAvatar.setImageBitmap(bitmap);
        parent.view.activity.presenter.updateSubmitState();
        parent.view.activity.resetFocusState();
    }

    @Override
    public void onPathPicked(String path) {
        // avatarPath is what CompleteInfoActivityView.getAvatarUrl returns, so it is stored before
        // the presenter is asked to re-evaluate.
        parent.view.activity.avatarPath = path;
        // The current view size is passed on. It reads 0 by 0 if the image view has not yet been
        // laid out.
        parent.view.activity.presenter.loadAvatar(path, parent.view.activity.imageAvatar.getWidth(),
                parent.view.activity.imageAvatar.getHeight());
        parent.view.activity.presenter.updateSubmitState();
        parent.view.activity.resetFocusState();
    }
}
