/*
 * Cancels the running request when the progress dialog is cancelled; it is attached by
 * WorksViewCallback.setCancelCallback.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.content.DialogInterface;

import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * 取消对话框:
 * 终止任务
 */
class WorksCancelListener implements DialogInterface.OnCancelListener {

    final WorksViewCallback callback;
    final RequestCallback task;

    /**
     * The request to cancel is fixed at construction, so each new request needs a new listener.
     */
    WorksCancelListener(WorksViewCallback callback, RequestCallback task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel();
    }
}
