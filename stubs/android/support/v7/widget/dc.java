// Stand-in for RecyclerView.ViewHolder (obfuscated name dc): holds the item view in field a.
package android.support.v7.widget;

import android.view.View;

public class dc {
    public final View a;
    int position = -1;
    int type;
    boolean bound;

    public dc(View itemView) {
        a = itemView;
    }
}
