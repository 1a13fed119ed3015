// Stand-in for the pull-to-refresh base's pull-position listener (obfuscated name j): given the
// frame's scroll offset while it is pulled and as it returns (negative from the start, positive
// from the end, 0 at rest).
package com.b.a.a;

import android.view.View;

public interface j<V extends View> {
    void a(int value);
}
