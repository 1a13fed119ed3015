// Stand-in for the pull-to-refresh base's OnPullEventListener (obfuscated name i): told of each
// state change of a pull.
package com.b.a.a;

import android.view.View;

public interface i<V extends View> {
    void a(c_2<V> refreshView, p state, h direction);
}
