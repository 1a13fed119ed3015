// Stand-in for the support library's FragmentManager: it only ties fragments shown by a pager
// adapter to their host activity.
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Adds the fragment to the host (getActivity() returns the activity) and makes its view. */
    public View add(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        // This runs at once, unlike a library transaction's deferred commit.
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        return fragment.view;
    }
}
