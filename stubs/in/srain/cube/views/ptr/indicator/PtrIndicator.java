// Stand-in for the pull-to-refresh position indicator, handed to the UI handlers; the app reads
// nothing from it.
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
}
