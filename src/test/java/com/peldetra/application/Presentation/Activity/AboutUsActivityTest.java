/*
 * Checks that About Us shows its toolbar back button, and that both this button and the page's own
 * back button finish the activity.
 */
package com.peldetra.application.Presentation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peldetra.application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsThePageAndBothBackButtonsCloseIt() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        View toolbarButton = activity.findViewById(R.id.title_bar_left_menu);
        assertEquals(View.VISIBLE, toolbarButton.getVisibility());
        assertFalse(activity.isFinishing());
        toolbarButton.performClick();
        assertTrue(activity.isFinishing());

        // A second activity is built for the page's own button because the first one is already
        // finishing.
        activity = Robolectric.setupActivity(AboutUsActivity.class);
        activity.findViewById(R.id.about_us_back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
