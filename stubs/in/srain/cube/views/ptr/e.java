// Stand-in for the pull-to-refresh frame under its obfuscated name e (the type the obfuscated
// handlers receive); the behaviour is in PtrFrameLayout, which extends it.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class e extends ViewGroup {
    e(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
