/*
 * Builds and drives a two-option bottom sheet shown in a full-screen PopupWindow. createPopup must
 * run first to inflate the layout and create the window. show then wires the click listeners,
 * displays the window, fades the root in and leaves the slide-in to ActionSheetLayoutListener.
 * hide plays the reverse animations and leaves the actual dismissal to ActionSheetDismissListener.
 * The listener classes read this object's package-private fields directly.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.AnimationUtils;

public class ActionSheetPopup {
    Activity activity;
    PopupWindow popupWindow;
    RelativeLayout popupRoot;
    LinearLayout contentLayout;
    View anchorView;

    public ActionSheetPopup(Activity activity) {
        this.activity = activity;
    }

    final void hide() {
        // Does nothing before createPopup has run, because both views are still null at that
        // point.
        if ((this.contentLayout != null) && (this.popupRoot != null)) {
            final AnimatorSet animSet = new AnimatorSet();
            final Animator slideOutAnim = AnimationUtils.slideOut(this.contentLayout, this.contentLayout.getTop(), 500);
            final Animator fadeOutAnim = AnimationUtils.fadeOut(this.popupRoot, 300);
            // The slide-out plays first and the backdrop fade-out follows it; the window is
            // dismissed only when the whole set has ended.
            animSet.play(slideOutAnim).before(fadeOutAnim);
            animSet.addListener(new ActionSheetDismissListener(this));
            animSet.start();
        }
    }

    public void createPopup(){
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        this.popupRoot = (RelativeLayout) inflater.inflate(R.layout.actionsheet_list, null);
        this.contentLayout = (LinearLayout) popupRoot.findViewById(R.id.choiceBox);

        this.popupWindow = new PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Making the window focusable lets it take key and touch focus while it is shown.
        this.popupWindow.setFocusable(true);
    }

    public void show(View anchorView, ActionSheetCallback callback) {
        this.anchorView = anchorView;
        LinearLayout firstOption = (LinearLayout) this.popupRoot.findViewById(R.id.firstOption);
        LinearLayout secondOption = (LinearLayout) this.popupRoot.findViewById(R.id.secondOption);

        // Each call to show installs fresh listeners, which replace those from any earlier call,
        // so the latest callback is the one that gets notified.
        this.popupRoot.setOnClickListener(new ActionSheetRootClickListener(this));
        firstOption.setOnClickListener(new ActionSheetFirstClickListener(this, callback));
        secondOption.setOnClickListener(new ActionSheetSecondClickListener(this, callback));

        this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        final Animator fadeInAnimObject = AnimationUtils.fadeIn(this.popupRoot, 300);
        fadeInAnimObject.start();

        // Registered after showAtLocation so that it catches the layout pass the newly shown
        // window triggers.
        this.contentLayout.addOnLayoutChangeListener(new ActionSheetLayoutListener(this));
    }
}
