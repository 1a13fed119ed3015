// Stand-in for the default pull-to-refresh handler's check under its obfuscated name d.
package in.srain.cube.views.ptr;

import android.view.View;

public class d {
    /** checkContentCanBePulledDown: true while the content is scrolled to its top. */
    public static boolean b(e frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
