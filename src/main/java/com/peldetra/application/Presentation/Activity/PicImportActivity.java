/*
 * Shows a grid of images for the user to pick and import. onCreate reads the "is_initial" extra
 * and builds the title bar, the count label, the grid and the picker adapter, and opens the user
 * guide when UserPrefs asks for it. Each onResume starts a new WorkerThread, which reports back
 * through PicImportAdapterCallback, so images are loaded again every time the screen returns. The
 * selected paths survive recreation because they are stored in the saved-state bundle under
 * "selected_paths" and put back into the adapter on restore.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;
import com.peldetra.application.Presentation.Framework.gallery.adapter.ImagePickerAdapter;
import com.peldetra.application.Presentation.Framework.gallery.media.WorkerThread;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.ButtonBarBuilder;
import com.peldetra.application.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PicImportActivity extends BaseActivity {

    ButtonBar titleBar;
    TextView countText;
    ImagePickerAdapter selector;
    GridView gridView;

    boolean isInitial;


    void openUserGuide() {
        startActivity(new Intent(this, UserGuideActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish to replace the exit animation. The two
        // literals are animation resource IDs.
        overridePendingTransition(2130968588, 2130968589);
    }

    /**
     * Starts the camera only when external storage reports MEDIA_MOUNTED. Otherwise it shows a
     * long toast and no intent is sent.
     */
    protected void openCamera() {
        String storageState = Environment.getExternalStorageState();
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Request code 0 is the code returned to onActivityResult for this capture.
            startActivityForResult(intent, 0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968590, 2130968588);
        setContentView(2130903101);

        Intent intent = getIntent();
        if (intent != null) {
            // The field stays false when the extra is absent or there is no intent.
            isInitial = intent.getBooleanExtra("is_initial", false);
        }

        // initTitleBar also creates selector. It must run in onCreate because onSaveInstanceState
        // and onRestoreInstanceState dereference selector, and both are called after onCreate.
        initTitleBar();

        if (UserPrefs.shouldShowUserGuide()) {
            openUserGuide();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // The framework calls this only when state was saved, so the bundle is non-null. The list
        // is the one written by onSaveInstanceState.
        ArrayList<String> list = savedInstanceState.getStringArrayList("selected_paths");
        HashSet selectedSet = new HashSet(list);
        // The selection is handed to the adapter before super restores the view hierarchy state.
        this.selector.setSelectedSet(selectedSet);

        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Set selectedSet = this.selector.getSelectedSet();
        // A Bundle holds an ArrayList<String> rather than a Set, so the selection is copied into a
        // list; its elements are treated as Strings.
        ArrayList<String> list = new ArrayList<>(selectedSet);
        outState.putStringArrayList("selected_paths", list);

        super.onSaveInstanceState(outState);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so every return to the screen starts a new
        // loader thread.
        startLoadingImages();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Builds the bar through the builder chain, with cancel on the left and done on the right. It
     * then binds the count label and the grid and creates the picker adapter that the selection
     * methods use.
     */
    private void initTitleBar() {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.setActivity(this)
                .setBackgroundColor(Color.BLACK)
                .setLeftType("type_button")
                .setLeftText(getString(2131099728)).setLeftListener(new PicImportCancelListener(this))
                .setRightType("type_button")
                .setRightText(getString(2131099741)).setRightBackground(2131427491)
                .setRightListener(new PicImportDoneListener(this))
                .setTitle(getString(2131099848));
        titleBar = builder.build();

        // The done button starts disabled.
        titleBar.getRightTextButton().setEnabled(false);
        countText = (TextView) findViewById(R.id.text_image_count);
        // The count string is formatted with 0 as its argument, so the label starts at zero.
        countText.setText(getString(2131099806, 0));
        gridView = (GridView) findViewById(R.id.gridview);

        this.selector = new ImagePickerAdapter(this);
        gridView.addOnLayoutChangeListener(new PicLayoutListener(this));

    }


    private void startLoadingImages() {
        WorkerThread workerThread = new WorkerThread(new PicImportAdapterCallback(this));
        workerThread.start();
    }

    public void showMaxSelectionToast() {
        // Fills the string resource with the number 50 and shows it as a short toast.
        String message = getString(2131099704, 50);
        CustomToast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
