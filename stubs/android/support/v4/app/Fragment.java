// Stand-in for the support library's Fragment, under the obfuscated member names the app calls and
// overrides. Its life cycle is driven by the pager adapter that shows it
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

    /** Arguments read back through b(); set by whoever creates the fragment. */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The arguments, or null. */
    public final Bundle b() {
        return arguments;
    }

    /** The host activity, or null while not added. */
    public final Activity c() {
        return activity;
    }

    /** The view made by a(LayoutInflater, ViewGroup, Bundle), or null. */
    public View h() {
        return view;
    }

    /** Starts an activity from the host. */
    public void a(Intent intent) {
        activity.startActivity(intent);
    }

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Resumed. */
    public void i() {
    }

    /** Paused. */
    public void j() {
    }
}
