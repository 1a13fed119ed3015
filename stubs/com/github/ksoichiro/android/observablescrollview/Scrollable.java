// Stand-in for ObservableScrollView's Scrollable: a view that reports its scroll to callbacks.
package com.github.ksoichiro.android.observablescrollview;

public interface Scrollable {
}
