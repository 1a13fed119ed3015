/*
 * Result callback for the avatar photo picker, which reaches the presenter through the click
 * listener's owner chain. A picked bitmap is only displayed through showAvatar. A picked path is
 * first reported to onAvatarPathPicked and then passed to uploadAvatar.
 */
package com.peldetra.application.Presentation.Activity;

import android.graphics.Bitmap;

import com.peldetra.application.Presentation.Framework.popup.ImageCallback;

class AvatarPickCallback implements ImageCallback {

    final AvatarClickListener owner;

    AvatarPickCallback(AvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapPicked(Bitmap bitmap) {
        owner.owner.activity.userPresenter.showAvatar(bitmap);
    }

    @Override
    public void onPathPicked(String path) {
        owner.owner.activity.userPresenter.onAvatarPathPicked(path);
        owner.owner.activity.userPresenter.uploadAvatar(path);
    }
}
