package com.peldetra.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetra.application.Presentation.Activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The start command (README: mvn -B test -Dtest=StartApp; left out of the normal test run). The
 * host's part only: it starts the API server stand-in with the sample data, points the app's
 * server settings at it, launches LaunchActivity under Robolectric and follows it until the next
 * screen shows, writing a PNG of each screen shown to target/screens/ and printing its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = LocalServer.start("stubs/apiserver/sample.json");
        File dir = new File("target/screens");
        dir.mkdirs();
        // The native graphics runtime looks up its java.nio classes on first pixel-buffer use, which
        // fails on the app's worker threads; a first use here, on the test's thread, does it once.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // The finally block stops the server even when launching or capturing a screen throws.
        try {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            show(launch, new File(dir, "1-" + name(launch) + ".png"));
            Intent next = null;
            Application app = RuntimeEnvironment.getApplication();
            // This polls up to 200 times with 50 ms real sleeps (about 10 s) for a started
            // activity. The sleeps let work on the app's worker threads finish between looper
            // runs.
            for (int i = 0; i < 200 && next == null; i++) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(app).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A dialog showing before any next screen ends the run with a capture of that
                // dialog.
                if (next == null && dialog != null && dialog.isShowing()) {
                    show(dialog.getWindow().getDecorView(), "dialog on " + name(launch), new File(dir, "2-dialog.png"));
                    return;
                }
                Thread.sleep(50);
            }
            if (next == null) {
                System.out.println("No next screen was started.");
                return;
            }
            // The next screen is built from the recorded intent, so its extras reach it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            // This gives the next screen about 2 s (40 x 50 ms) to load before the capture.
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            show(screen, new File(dir, "2-" + name(screen) + ".png"));
        } finally {
            server.stop();
        }
    }

    static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    static void show(Activity activity, File png) throws Exception {
        show(activity.getWindow().getDecorView(), name(activity), png);
    }

    static void show(View root, String title, File png) throws Exception {
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectText(root, texts);
        System.out.println("Screen " + title + " (" + png.getPath() + "): " + texts);
    }

    static void collectText(View view, List<String> texts) {
        // isShown also checks ancestors, so hidden views and everything under a hidden parent are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }
}
