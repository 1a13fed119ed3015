/*
 * Implements the work screen's view contract by writing into the WorkActivity it wraps. It finds
 * views and stores them in the activity's fields, starts other screens with intents, shows toasts
 * and a loading indicator, and passes block lists to and from the flow grid view. initViews fills
 * the fields that most other methods use, so it runs first. Either enterEditMode or exitEditMode
 * then builds the bottom bar and wires listeners; these hold this object and reach the activity
 * and its presenter through it. In viewer mode, the progress button carries both upload state and
 * like state.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingIndicator;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.ScrollableFlowGridView;
import com.peldetra.application.Presentation.Framework.popup.ActionSheetPopup;
import com.peldetra.application.Presentation.view.WorkView;

import java.util.List;

class WorkActivityViewImpl implements WorkView {

    /**
     * The only field; every view and flag read or written here lives on the activity.
     */
    final WorkActivity activity;

    WorkActivityViewImpl(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initViews() {
        // Sets up the pager that WorkGridPreviewListener later shows when a preview block is
        // selected.
        activity.setupPager();
        activity.contentLayout = (RelativeLayout) activity.findViewById(R.id.root_view);

        activity.confirmButton = (Button) activity.findViewById(R.id.activity_slide_edit_accept);
        activity.cancelButton = (Button) activity.findViewById(R.id.activity_slide_edit_reject);

        activity.shareButton = (Button) activity.findViewById(R.id.edit_author_share);
        activity.toolbar = (RelativeLayout) activity.findViewById(R.id.editor_header);
        activity.avatarView = (ImageView) activity.findViewById(R.id.editor_avatar);

        activity.footerLayout = (LinearLayout) activity.findViewById(R.id.editor_footer);

        activity.flowGridView = (ScrollableFlowGridView) activity.findViewById(R.id.flow_grid_view);

        activity.backButton = (ImageButton) activity.findViewById(R.id.editor_back);
        activity.optionsButton = (ImageButton) activity.findViewById(R.id.editor_options);
        activity.bottomStub = (ViewStub) activity.findViewById(R.id.editor_bottom_stub);

        // Built once here and reused; WorkMoreClickListener shows this same popup on each click it
        // receives.
        activity.optionsPopup = new ActionSheetPopup(activity);
        activity.optionsPopup.createPopup();
    }

    @Override
    public void setUploadProgress(double progress) {
        if (activity.loadingIndicator != null) {
            // Takes a fraction and shows it as a whole-number percentage, so 0.456 becomes 45.6
            // and is rounded to 46. When no indicator is showing, the value is dropped.
            activity.loadingIndicator.setProgress((int) Math.round(progress * 100));
        }
    }

    @Override
    public void setLikeCount(int count) {
        // likeCountText is only assigned in exitEditMode, so this must not be called before
        // that method.
        activity.likeCountText.setText(String.valueOf(count));
    }

    @Override
    public void updateCell(Cell cell) {
        // Passes the cell to activity.removeCell, the same call the cell confirm and cancel
        // listeners make.
        activity.removeCell(cell);
    }

    @Override
    public void openUserCenter(String userId) {
        Intent intent = new Intent();
        intent.putExtra("key_usercenter_user_id", userId);
        intent.setClass(activity, UserCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setBlocks(List<Block> blocks) {
        activity.flowGridView.setBlocks(blocks);
    }

    @Override
    public void showBlocks(List<Block> blocks, int index) {
        activity.showPreviewList(blocks, index);
    }

    @Override
    public void setCompleted(boolean completed) {
        // progressButton is only assigned in exitEditMode; unlike the setProgress helpers
        // below, this method has no null guard.
        activity.progressButton.setProgress(completed ? 100 : 0);
    }

    @Override
    public void enterEditMode() {
        // A ViewStub can be inflated only once, so only one of enterEditMode and
        // exitEditMode may run on a given activity.
        activity.bottomStub.setLayoutResource(R.layout.block_grid_bottom_b);
        activity.bottomStub.inflate();
        ImageButton cameraButton = (ImageButton) activity.findViewById(R.id.editor_tool_camera);
        ImageButton songButton = (ImageButton) activity.findViewById(R.id.editor_tool_music);
        ImageButton adjustButton = (ImageButton) activity.findViewById(R.id.editor_tool_adjust);

        cameraButton.setVisibility(View.VISIBLE);
        songButton.setVisibility(View.VISIBLE);
        adjustButton.setVisibility(View.VISIBLE);

        // The toggle listener unboxes this tag as a Boolean on every click, so it must be set
        // before the first click; a null tag would throw a NullPointerException there.
        adjustButton.setTag(false);

        // This flag, the grid edit mode set further down and the buttons' default enabled state
        // together make up the state a false tag stands for. The first click on the adjust button
        // leaves that state.
        activity.onSlideModeChanged(true);

        cameraButton.setOnClickListener(new WorkAddClickListener(this));
        songButton.setOnClickListener(new WorkMusicClickListener(this));

        // The adjust button both receives the toggle clicks and shows the icon; the music and
        // camera buttons are the ones it enables or disables.
        adjustButton.setOnClickListener(new WorkEditToggleClickListener(this,adjustButton, songButton,cameraButton));


        activity.bindEditorControls();
        activity.flowGridView.setIsEditMode(true);
        // The text listener rebinds the editor controls when a cell's text loses focus, and the
        // picture listener hands edited cells to bindCellActions.
        activity.flowGridView.setOnContentTextEditListener(new WorkContentTextEditListener(this));
        activity.flowGridView.setOnContentPicEditListener(new WorkContentPicEditListener(this));
    }

    @Override
    public void addBlocks(List<Block> data) {
        activity.flowGridView.appendBlocks(data);
    }

    @Override
    public void openPicImport() {
        Intent intent = new Intent();
        // Marked as an initial import. openPicImportForResult below starts the same screen without
        // this extra and with request code 0.
        intent.putExtra("is_initial", true);
        intent.setClass(activity, PicImportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void exitEditMode() {
        // Same stub as enterEditMode; only one of the two bottom layouts can ever be inflated.
        activity.bottomStub.setLayoutResource(R.layout.block_grid_bottom_a);
        activity.bottomStub.inflate();
        // These three fields are assigned only here, so setCompleted, setLiked and setLikeCount
        // depend on this method having run; the share animation listener also reads rotateButton.
        activity.rotateButton = (ImageButton) activity.findViewById(R.id.editor_update_continue);

        activity.progressButton = (CircularProgressButton) activity.findViewById(R.id.editor_publish);
        activity.likeCountText = (TextView) activity.findViewById(R.id.editor_title);

        activity.progressButton.setIndeterminateProgressMode(true);
        // Starts spinning at 50 until a like state arrives; setLiked or the show methods below
        // then move it to 100 or 0.
        activity.progressButton.setProgress(50);

        activity.progressButton.setOnClickListener(new WorkLikeClickListener(this));
        // The share listener makes this button unclickable while its rotate animation runs and
        // clickable again when the animation ends.
        activity.rotateButton.setOnClickListener(new WorkShareClickListener(this));

        activity.setBottomBarVisible(true);

        activity.bindViewerControls();

        activity.flowGridView.setIsEditMode(false);
    }

    @Override
    public void showLoginRequired() {
        Intent intent = new Intent();
        intent.setClass(activity, JoinActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean isEditMode() {
        // Reads the activity's isMakeMode flag; neither mode method here changes it.
        return activity.isMakeMode;
    }

    @Override
    public void openPicImportForResult() {
        Intent intent = new Intent();
        intent.setClass(activity, PicImportActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public List<Block> getBlocks() {
        // Returns null when the grid view has not been found yet or holds no block list, so
        // callers must check before use.
        if (activity.flowGridView != null && activity.flowGridView.getBlocks() != null) {
            return activity.flowGridView.getBlocks();
        }
        return null;
    }

    @Override
    public void hideLoading() {
        if (activity.loadingIndicator != null) {
            DialogHelper.dismissDialog(activity.loadingIndicator);
            // Clearing the field makes the next showLoading build a fresh indicator, and a second
            // hideLoading call does nothing.
            activity.loadingIndicator = null;
        }
    }

    @Override
    public void showLoading() {
        // Reuses one indicator and shows it only when it is hidden, so repeated calls do not stack
        // dialogs; setUploadProgress writes into this same indicator.
        if (activity.loadingIndicator == null) {
            activity.loadingIndicator = new LoadingIndicator(activity);
        }
        if (!activity.loadingIndicator.isShowing()) {
            activity.loadingIndicator.show();
        }
    }

    @Override
    public void finishView() {
        activity.finish();
    }

    @Override
    public void showTooManyBlocks() {
        CustomToast.makeText(activity, activity.getString(R.string.activity_work_toast_limit, 50), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTooFewBlocks() {
        CustomToast.makeText(activity, activity.getString(R.string.activity_work_toast_single, 1), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoticeToast() {
        CustomToast.makeText(activity, activity.getString(R.string.at_toast_already_followed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIdToast() {
        CustomToast.makeText(activity, R.string.at_toast_id_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadComplete() {
        if (activity.progressButton != null) {
            // progressButton exists only after exitEditMode; in edit mode, this method and the two
            // helpers below do nothing.
            activity.progressButton.setProgress(100);
        }
    }

    @Override
    public void setProgressHalf() {
        if (activity.progressButton != null) {
            activity.progressButton.setProgress(50);
        }
    }

    @Override
    public void showUploadFailed() {
        if (activity.progressButton != null) {
            activity.progressButton.setProgress(0);
        }
    }

    @Override
    public String getWorkId() {
        return activity.workId;
    }

    @Override
    public void setPreviewClickListener() {
        if (activity.flowGridView != null) {
            // Skipped when the grid view has not been found, so this must follow initViews to take
            // effect.
            activity.flowGridView.setOnGridClickOnPreviewModeListener(new WorkGridPreviewListener(this));
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }


    @Override
    public Bitmap getCoverBitmap() {
        if (activity.flowGridView.getCoverBitmap() != null) {
            // When the grid has no cover, a drawable bundled with the app is decoded by its raw
            // resource id instead, so callers get a bitmap unless that decode returns null.
            return activity.flowGridView.getCoverBitmap();
        } else {
            return BitmapFactory.decodeResource(activity.getResources(), 2130837565);
        }

    }

    @Override
    public void onDraftDeleted() {
        // Deleting the draft closes the screen the same way finishView does.
        activity.finish();
    }

    @Override
    public void showProgressDialog() {
        // The progress dialog is the loading indicator, so either hide method undoes either show
        // method.
        showLoading();
    }

    @Override
    public void hideProgressDialog() {
        hideLoading();
    }

    /**
     * Called once the screen's mode is set up, which ends the loading shown since the presenter
     * started.
     */
    @Override
    public void refresh() {
        hideLoading();
    }

    @Override
    public void showEmptyTitle() {
        CustomToast.makeText(activity, R.string.activity_work_toast_title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String text) {
        CustomToast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        CustomToast.makeText(activity, R.string.activity_work_toast_error, Toast.LENGTH_SHORT).show();
    }

    // The like state of viewer mode shows on the progress button: 100 liked, 0 not, 50 pending.
    @Override
    public void setLiked(boolean liked) {
        setCompleted(liked);
    }

    @Override
    public void showLiked() {
        // Like state reuses the upload helpers: showLiked and onUploadComplete both set 100, while
        // showUnliked and showUploadFailed both set 0.
        onUploadComplete();
    }

    @Override
    public void showUnliked() {
        showUploadFailed();
    }

    @Override
    public void showLikeProcessing() {
        setProgressHalf();
    }
}
