// Stand-in for the pull-to-refresh handler under its obfuscated name j.
package in.srain.cube.views.ptr;

import android.view.View;

public interface j {
    /** checkCanDoRefresh: whether a pull may start now. */
    boolean a(e frame, View content, View header);

    /** onRefreshBegin. */
    void a(e frame);
}
