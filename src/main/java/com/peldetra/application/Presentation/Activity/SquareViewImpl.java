/*
 * Implements the square screen's view contract on SquareActivity, whose fields hold the list,
 * dialog, footer and works state. bindViews wires the list, footer, adapter and listener objects.
 * After that the presenter drives the screen through showWorks, appendWorkList, the loading
 * methods, and navigation methods that each start another activity. The adapter is built on
 * activity.works, and every edit to that list is followed by notifyDataSetChanged.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.adapter.WorkProfileAdapter;
import com.peldetra.application.Presentation.view.SquareView;
import com.peldetra.application.R;

import java.util.ArrayList;

class SquareViewImpl implements SquareView {

    final SquareActivity activity;

    SquareViewImpl(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openPicImport() {
        Intent intent = new Intent();
        // The is_initial extra is set to true on every launch from this screen.
        intent.putExtra("is_initial", true);
        intent.setClass(activity, PicImportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog is built lazily and kept on the activity, so repeated calls reuse it. The
        // isShowing check stops a second show while it is already up.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = DialogHelper.createCancelableLoadingDialog(activity);
        }

        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void finishLoading() {
        // This only ends the refresh layout's refresh. The loading dialog is closed separately by
        // hideLoading.
        activity.refreshLayout.refreshComplete();
    }

    /**
     * Nulls the field after dismissing so the next showLoading builds a fresh dialog and
     * setCancelCallback does nothing in between.
     */
    @Override
    public void hideLoading() {
        if (activity.loadingDialog != null) {
            DialogHelper.dismiss(activity.loadingDialog);
            activity.loadingDialog = null;
        }
    }

    @Override
    public void setupMenuButton() {
        activity.setupMenuButton();
    }

    @Override
    public void appendWorkList(WorkProfile[] works, int startIndex) {
        // Pages whose start index falls inside the current list are dropped. For example, with 20
        // works, startIndex 20 appends, but a repeated startIndex 10 changes nothing.
        if (startIndex >= activity.works.size()) {
            for (WorkProfile work : works) {
                activity.works.add(work);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWorks(WorkProfile[] works) {
        // Clearing first means an empty array leaves the list empty after the notify.
        activity.works.clear();
        for (WorkProfile work : works) {
            activity.works.add(work);
        }
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * The author id is added only when both work and author are non-null; the profile and block
     * list are put even when work is null.
     */
    @Override
    public void showBlocks(ArrayList<Block> blocks, WorkProfile work) {
        Intent intent = new Intent(activity, WorkActivity.class);
        Bundle bundle = new Bundle();
        if (work != null && work.getAuthor() != null) {
            bundle.putString("key_author_id", work.getAuthor().getId());
        }
        bundle.putParcelable("key_work_profile", work);
        bundle.putBoolean("is_make", false);
        bundle.putParcelableArrayList("block_list", blocks);
        intent.putExtras(bundle);
        intent.setClass(activity, WorkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openUserCenter(String userId) {
        Intent intent = new Intent();
        intent.putExtra("key_usercenter_user_id", userId);
        intent.setClass(activity, UserCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void hideWorkListLoading() {
        // The footer stays visible for 500 ms before HideFooterTask hides and detaches it.
        // postDelayed on the footer runs the task on the UI thread.
        activity.footerView.postDelayed(new HideFooterTask(this), 500l);
    }

    @Override
    public void showWorkListLoading() {
        activity.footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCancelCallback(RequestCallback callback) {
        // Without a dialog the callback is dropped, so this call must follow showLoading.
        // hideLoading nulls the field, so a later dialog needs a new call.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.setOnCancelListener(new DialogCancelListener(this, callback));
        }
    }

    /**
     * Order matters: the footer must be added before setAdapter, and footerView and works must
     * exist before the listeners that use them are attached.
     */
    @Override
    public void bindViews() {
        activity.buttonMenu = (ImageButton) activity.findViewById(R.id.imagebutton_menu);
        activity.listView = (ListView) activity.findViewById(R.id.code_list_view);

        activity.buttonBack = (ImageButton) activity.findViewById(R.id.imagebutton_back);
        activity.footerView = activity.getLayoutInflater().inflate(R.layout.list_footer_layout, null);

        activity.gestureDetector = new GestureDetector(activity, new SquareGestureListener(activity));

        // The adapter is built on activity.works, which showWorks and appendWorkList edit before
        // calling notifyDataSetChanged.
        activity.adapter = new WorkProfileAdapter(activity, activity.works);
        activity.imageFloat = (ImageButton) activity.findViewById(R.id.imagebutton_float);

        // Footer is not selectable; it starts hidden and is shown by showWorkListLoading.
        activity.listView.addFooterView(activity.footerView, null, false);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.setListener(new WorkClickHandler(this));
        activity.buttonBack.setOnClickListener(new SquareCloseListener(this));
        activity.listView.setOnScrollListener(new SquareScrollListener(this));
        // The footer is hidden right after attaching. showWorkListLoading makes it visible, and
        // HideFooterTask hides it again.
        activity.footerView.setVisibility(View.GONE);

        activity.initRefresh();
        // Touches on the floating button go through SquareTouchListener into gestureDetector,
        // which acts on double taps and flings.
        activity.imageFloat.setOnTouchListener(new SquareTouchListener(this));
    }
}
