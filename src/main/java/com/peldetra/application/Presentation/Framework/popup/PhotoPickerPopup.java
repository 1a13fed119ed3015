/*
 * Offers a bottom sheet for choosing a photo from the camera or the gallery and returns the result
 * through an ImageCallback. After createPopup, show records the anchor view, stores its callback
 * in a map keyed by that view, wires the buttons and animates the sheet in. A camera or gallery
 * tap starts an activity for result, and the hosting activity must pass its result to
 * handleActivityResult. That method looks up the callback for the last anchor, reports a path or
 * bitmap and removes the entry. Only the most recent anchorView is used for lookup and removal.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.util.MediaFileUtil;

import java.util.HashMap;
import java.util.Map;

public class PhotoPickerPopup {

    Activity activity;
    PopupWindow popupWindow;
    RelativeLayout popupRoot;
    LinearLayout contentLayout;
    View anchorView;
    /**
     * Set by captureFromCamera and read back in handleActivityResult when the camera returns no
     * inline bitmap.
     */
    Uri captureUri;
    /**
     * Keyed by anchor view so that each caller of show registers its own callback; an entry is
     * removed once a result is delivered or the picker is dismissed without a choice.
     */
    Map<View, ImageCallback> callbacks;

    public PhotoPickerPopup(Activity activity) {
        this.activity = activity;
        callbacks = new HashMap<View, ImageCallback>();
    }

    final void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 200: gallery request code
        activity.startActivityForResult(intent, 200);
    }

    final void captureFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Stored in a field so that handleActivityResult can later report this location as the
        // photo's path.
        captureUri = MediaFileUtil.getOutputUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

        // 100: camera request code
        activity.startActivityForResult(intent, 100);
    }

    final void animateOut() {
        if ((this.contentLayout != null) && (this.popupRoot != null)) {
            final AnimatorSet animSet = new AnimatorSet();
            final Animator slideOutAnim = AnimationUtils.slideOut(this.contentLayout, this.contentLayout.getTop(), 500);
            final Animator fadeOutAnim = AnimationUtils.fadeOut(this.popupRoot, 300);
            // The content slides out first and the backdrop fades after it;
            // PhotoPickerDismissListener closes the window when both are done.
            animSet.play(slideOutAnim).before(fadeOutAnim);
            animSet.addListener(new PhotoPickerDismissListener(this));
            animSet.start();
        }
    }

    public void createPopup(){
        LayoutInflater inflater = LayoutInflater.from(activity);
        popupRoot = (RelativeLayout) inflater.inflate(R.layout.photopicker_list, null);
        contentLayout = (LinearLayout) popupRoot.findViewById(R.id.choiceBox);

        popupWindow = new PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
    }

    public void handleActivityResult(int requestCode, Intent data){
        // Gallery result: the returned content URI is resolved to a file path by querying its
        // MediaStore DATA column.
        if (requestCode == 200 && data != null) {
            Uri selectedImage = data.getData();
            String [] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imagePath = cursor.getString(columnIndex);

            // With no anchor there is no callback to look up, so the picked path is not reported.
            if (anchorView != null) {
                callbacks.get(anchorView).onPathPicked(imagePath);
                removeCallback();
            }

            cursor.close();
        } else if (100 == requestCode) {
            if (data != null && data.hasExtra("data")) {
                // The data extra holds a bitmap that the camera app placed directly in the result
                // intent.
                Bitmap bitmap = data.getParcelableExtra("data");

                if (anchorView != null) {
                    callbacks.get(anchorView).onBitmapPicked(bitmap);
                    removeCallback();
                }
            } else {
                // no inline bitmap: the photo was written to captureUri
                if (anchorView != null) {
                    callbacks.get(anchorView).onPathPicked(captureUri.getPath());
                    removeCallback();
                }
            }
        }
    }

    public void show(View anchorView, ImageCallback callback) {
        this.anchorView = anchorView;
        // put replaces any earlier callback for the same view, so calling show twice from one
        // anchor keeps only the latest callback.
        this.callbacks.put(anchorView, callback);
        Button cameraOption = (Button) this.popupRoot.findViewById(R.id.cameraOption);
        Button galleryOption = (Button) this.popupRoot.findViewById(R.id.galleryOption);
        Button dismissOption = (Button) this.popupRoot.findViewById(R.id.cancelOption);

        // Fresh listeners are set on every show and replace those from the previous call.
        this.popupRoot.setOnClickListener(new PopupRootClickListener(this));
        dismissOption.setOnClickListener(new DismissClickListener(this));
        galleryOption.setOnClickListener(new GalleryClickListener(this));
        cameraOption.setOnClickListener(new CameraClickListener(this));

        this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        Animator animation = AnimationUtils.fadeIn(this.popupRoot, 300);
        animation.start();

        // Added after the window is shown, so the slide-in starts on the layout pass that showing
        // triggers.
        this.contentLayout.addOnLayoutChangeListener(new SlideInLayoutListener(this));
    }

    void removeCallback(){
        // Removes only the entry for the current anchorView; a later show with a different anchor
        // changes which entry this targets.
        this.callbacks.remove(this.anchorView);
    }
}
