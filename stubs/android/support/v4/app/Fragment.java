// Stand-in for the support library's Fragment, with the members the app calls and overrides. Its
// life cycle is driven by the pager adapter that shows it
// (CacheFragmentStatePagerAdapter): view created, view created callback, resumed; paused on removal.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity activity;
    View view;
    private Bundle arguments;

    /** Arguments read back through getArguments(); set by whoever creates the fragment. */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The arguments, or null. */
    public final Bundle getArguments() {
        return arguments;
    }

    /** The host activity, or null while not added. */
    public final Activity getActivity() {
        return activity;
    }

    /** The view made by onCreateView, or null. */
    public View getView() {
        return view;
    }

    /** Starts an activity from the host. */
    public void startActivity(Intent intent) {
        // When not attached, this throws NullPointerException; the library throws
        // IllegalStateException instead.
        activity.startActivity(intent);
    }

    /** Creates the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is created. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
