package com.peldetra.application.Presentation.Framework;

import android.app.Dialog;
import android.content.Context;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;

/**
 * Builds the loading dialogs the screens show while a request runs, and dismisses them.
 */
public class DialogHelper {

    /**
     * Not cancelable at first; the back key and outside touches work again after a delay.
     */
    public static LoadingDialog createLoadingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.disableCancel();
        dialog.scheduleEnableCancel();
        return dialog;
    }

    /**
     * Same as createLoadingDialog.
     */
    public static LoadingDialog create(Context context) {
        return createLoadingDialog(context);
    }

    /**
     * Cancelable from the start, unlike createLoadingDialog.
     */
    public static LoadingDialog createCancelableLoadingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Does nothing on null or on a dialog that is not showing, so it may be called more than once.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same as dismiss.
     */
    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
