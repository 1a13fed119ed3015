// Stand-in for the support library's ViewPager.OnPageChangeListener (obfuscated name de).
package android.support.v4.view;

public interface de extends ViewPager.OnPageChangeListener {
}
