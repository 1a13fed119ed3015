/*
 * Handler that reacts only to message code 1, by asking the scroll view to schedule a visibility
 * check; other codes are ignored. It runs on the looper of the thread that built it.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.os.Handler;
import android.os.Message;

class ReloadHandler extends Handler {
    final ScrollableFlowGridView scrollView;

    ReloadHandler(ScrollableFlowGridView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                scrollView.scheduleVisibilityCheck();
                break;
        }
    }
}
