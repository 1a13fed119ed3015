/*
 * Completes picture selection. The chosen paths go into the extras as selected_paths, with is_make
 * set to true. The screen then either starts WorkActivity itself or hands the intent back as its
 * result.
 */
package com.peldetra.application.Presentation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

class PicImportDoneListener implements View.OnClickListener {
    final PicImportActivity activity;

    PicImportDoneListener(PicImportActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ArrayList<String> pathList = activity.selector.getSelectedPaths();
        // More than 50 selected paths only shows a toast and leaves the screen open; exactly 50
        // goes through.
        if (pathList.size() > 50) {
            activity.showMaxSelectionToast();
        } else {
            Intent intent = new Intent(activity, WorkActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("selected_paths", pathList);
            bundle.putBoolean("is_make", true);
            intent.putExtras(bundle);
            // When isInitial is true, WorkActivity is started directly. When it is false, the
            // intent goes back through setResult to whichever activity started this one for a
            // result.
            if (activity.isInitial) {
                intent.setClass(activity, WorkActivity.class);
                activity.startActivity(intent);
            } else {
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }
    }
}
