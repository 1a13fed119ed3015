package com.peldetra.application.Presentation.Framework;

import android.app.Activity;

/**
 * Common base of the app's screens; they use only the Activity API it inherits.
 */
public class BaseActivity extends Activity {
}
