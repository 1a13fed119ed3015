// Stand-in for the pull-to-refresh base's OnRefreshListener2 (obfuscated name l): a is a refresh
// pulled from the start, b one pulled from the end.
package com.b.a.a;

import android.view.View;

public interface l<V extends View> {
    void a(c_2<V> refreshView);

    void b(c_2<V> refreshView);
}
