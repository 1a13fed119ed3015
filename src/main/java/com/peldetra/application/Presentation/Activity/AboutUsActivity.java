/*
 * Shows the about-us screen. onCreate sets the layout, plays an enter transition, wires the back
 * button to an AboutUsCloseListener, and builds a ButtonBar with an image-button icon,
 * resource-based margins and an AboutUsBackListener. finish is overridden so that every close
 * plays the matching exit transition, whichever listener triggers it.
 */
package com.peldetra.application.Presentation.Activity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.R;
import com.peldetra.application.util.ButtonBar;
import com.peldetra.application.util.ButtonBarBuilder;

public class AboutUsActivity extends BaseActivity {

    ImageButton backButton;
    ButtonBar toolbarHelper;

    @Override
    public void finish() {
        super.finish();
        // Android applies this animation pair to the closing transition only when it is called
        // right after super.finish().
        overridePendingTransition(2130968588, 2130968591);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903065);
        overridePendingTransition(2130968592, 2130968588);

        backButton = (ImageButton) findViewById(R.id.about_us_back_button);
        backButton.setOnClickListener(new AboutUsCloseListener(this));

        // The builder is configured by chained calls, and nothing exists until build(). setMargins
        // receives four pixel offsets read from dimension resources.
        ButtonBarBuilder button = new ButtonBarBuilder();
        button.with(this)
                .setMargins(getResources().getDimensionPixelOffset(2131165331),
                        getResources().getDimensionPixelOffset(2131165333),
                        getResources().getDimensionPixelOffset(2131165332),
                        getResources().getDimensionPixelOffset(2131165330))
                .setType("type_image_button")
                .setIcon(2130837703)
                .setListener(new AboutUsBackListener(this));
        // The built bar is kept in a field for the activity's lifetime.
        toolbarHelper = button.build();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
