// Stand-in for the support library's LinearLayoutManager under its real name: a vertical list
// (the only orientation the app asks for).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends ax {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context);
    }
}
