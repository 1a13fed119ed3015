// Stand-in for the pull-to-refresh position indicator (obfuscated name b.a_2), handed to the UI
// handlers; the app reads nothing from it.
package in.srain.cube.views.ptr.b;

public class a_2 {
}
