package com.peldetra.application.Presentation.Activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.peldetra.application.Presentation.Framework.AnimationUtils;

/**
 * Target for the default-avatar load. It shows the bitmap, fades it in over 1000 ms and blurs the
 * same bitmap into imageBackground.
 */
class AvatarLoadTarget extends SimpleTarget<Bitmap> {

    final UserCenterViewImpl owner;

    AvatarLoadTarget(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        owner.activity.imageAvatar.setImageBitmap(bitmap);
        AnimationUtils.createShowAnimator(owner.activity.imageAvatar, 1000).start();
        owner.activity.setBlurredBackground(bitmap, owner.activity.imageBackground, 1000);
    }
}
