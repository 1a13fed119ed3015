/*
 * Implements the presenter's view interface for WorksFragment. It opens a chosen work in
 * WorkActivity, fills or extends the fragment's adapter with work items, and shows or hides the
 * footer and the progress dialog. It acts only through the fragment's package fields, so
 * onCreateView must set those up before the presenter calls in.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Activity.WorkActivity;
import com.peldetra.application.Presentation.Framework.DialogHelper;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.Presentation.view.WorkDetailView;

import java.util.ArrayList;

class WorksViewCallback implements WorkDetailView {

    final WorksFragment fragment;

    WorksViewCallback(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hideListLoading() {

    }

    /**
     * Opens WorkActivity in view mode (is_make false) with the author id, the work's profile and
     * its blocks; DraftAdapter.openWork passes is_make true instead.
     */
    @Override
    public void showBlocks(ArrayList<Block> blocks, WorkProfile profile) {
        Intent intent = new Intent(fragment.getActivity(), WorkActivity.class);
        // 设置bundle 要传的数据
        Bundle bundle = new Bundle();
        bundle.putString("key_author_id", fragment.authorId);
        bundle.putParcelable("key_work_profile", profile);
        bundle.putBoolean("is_make", false);
        bundle.putParcelableArrayList("block_list", blocks);
        intent.putExtras(bundle);

        intent.setClass(fragment.getActivity(), WorkActivity.class);

        fragment.startActivity(intent);
    }

    @Override
    public void showWorkList(WorkProfile[] items) {
        // Replaces the adapter's items with the mapped works.
        fragment.worksAdapter.setBlocks(WorksFragment.toWorkItems(items));
    }

    @Override
    public void appendWorkList(WorkProfile[] items, int total) {

        // Null or empty pages are ignored.
        if (items == null || items.length == 0) return;

        // Appends only while the reported total is at least the current item count. For example,
        // total 20 with 20 items still appends, but total 15 with 20 items does not.
        if (total >= fragment.worksAdapter.getBlocks().size()) {
            fragment.worksAdapter.appendBlocks(WorksFragment.toWorkItems(items));
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing when there is no dialog; clearing the field makes showProgress create a
        // fresh one next time.
        if (fragment.progressDialog != null) {
            DialogHelper.dismiss(fragment.progressDialog);
            fragment.progressDialog = null;
        }
    }

    @Override
    public void showProgress() {
        // Reuses an existing dialog and shows it only if it is not already showing, so repeated
        // calls leave one visible dialog.
        if (fragment.progressDialog == null) {
            fragment.progressDialog = DialogHelper.createLoadingDialog(fragment.getActivity());
        }
        if (!fragment.progressDialog.isShowing()) {
            fragment.progressDialog.show();
        }
    }

    @Override
    public void hidePageLoading() {
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showPageLoading() {

        fragment.loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setCancelCallback(RequestCallback task) {
        // The cancel hook is attached only to an existing dialog, so showProgress must run first
        // for a cancel to stop the request.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.setOnCancelListener(new WorksCancelListener(this, task));
        }
    }
}
