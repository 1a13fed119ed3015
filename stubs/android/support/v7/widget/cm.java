// Stand-in for RecyclerView.LayoutManager (obfuscated name cm): tells the RecyclerView how many
// columns the list has and how many each item takes; a plain manager lays out one column.
package android.support.v7.widget;

public abstract class cm {
    RecyclerView view;

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }
}
