// Stand-in for the pull-to-refresh handler.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /** Whether a pull may start now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
