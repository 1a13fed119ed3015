// Stand-in for the pull-to-refresh default handler's check.
package in.srain.cube.views.ptr;

import android.view.View;

public class PtrDefaultHandler {
    /** True while the content is scrolled to its top. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
