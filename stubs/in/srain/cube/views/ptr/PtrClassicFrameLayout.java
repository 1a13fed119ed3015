// Stand-in for the pull-to-refresh frame with its classic header: a PtrFrameLayout whose header,
// unless the layout gives one, is a text line.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header == null) {
            TextView label = new TextView(getContext());
            label.setText("\u21bb");
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 24, 0, 24);
            setHeaderView(label);
        }
    }
}
