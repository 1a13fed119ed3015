// Stand-in for GridLayoutManager.SpanSizeLookup (obfuscated name au).
package android.support.v7.widget;

public abstract class au {
    /** getSpanSize: columns taken by the item at position. */
    public abstract int a(int position);
}
