/*
 * Stand-in for Glide (entry point). Loads a local path, a file:// or http(s) URL or a resource id
 * off the main thread, decodes it with BitmapFactory (resized when asked) and hands the result to
 * an ImageView or a target on the main looper. Downloads are kept in a disk cache under the app's
 * cache dir; a download-only load hands the cached file to its target.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest load per view; a result for a view arrives only while its load is still the latest. */
    private static final Map<View, Object> PENDING = new WeakHashMap<>();

    final Context context;

    Glide(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new instance in this stub, while Glide.get returns one shared instance for
     * the process.
     */
    public static Glide get(Context context) {
        return new Glide(context);
    }

    /**
     * The activity only serves as a context here; Glide ties the requests to the activity's
     * lifecycle and pauses or clears them with it.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager(new Glide(activity));
    }

    public static RequestManager with(Context context) {
        return new RequestManager(new Glide(context));
    }

    /** Drops the pending load into this view, so its result is not shown. */
    public static void clear(View view) {
        // Only the pending entry is dropped in this stub; the decode keeps running and its result
        // is discarded, whereas Glide cancels the request itself.
        synchronized (PENDING) {
            PENDING.remove(view);
        }
    }

    /** Deletes the disk cache. */
    public void clearDiskCache() {
        // There is no thread check here, while Glide throws when this is called on the main
        // thread.
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Shows the placeholder; an id that is no drawable or colour shows none. */
    void placeholder(ImageView view, int id) {
        if (id == 0) {
            return;
        }
        try {
            view.setImageDrawable(context.getDrawable(id));
        } catch (RuntimeException e) {
            Log.w("image-loader", "no placeholder for id " + id);
        }
    }

    void load(final Object model, final int width, final int height, final View view, final Target<Bitmap> target) {
        final Object token = new Object();
        if (view != null) {
            synchronized (PENDING) {
                PENDING.put(view, token);
            }
        }
        EXECUTOR.execute(() -> {
            // Each load decodes anew, since this stub keeps no memory cache, unlike Glide.
            final Bitmap bitmap = decode(model, width, height);
            // On a failed decode nothing reaches the target in this stub, while Glide calls the
            // target's onLoadFailed.
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (view != null) {
                        synchronized (PENDING) {
                            if (PENDING.get(view) != token) {
                                return;
                            }
                            PENDING.remove(view);
                        }
                    }
                    target.onResourceReady(bitmap, null);
                });
            }
        });
    }

    void download(final Object model, final Target<File> target) {
        EXECUTOR.execute(() -> {
            try {
                final File file = model instanceof String ? file((String) model) : null;
                if (file != null) {
                    new Handler(Looper.getMainLooper()).post(() -> target.onResourceReady(file, null));
                }
            } catch (IOException e) {
                Log.w("image-loader", "download failed: " + model, e);
            }
        });
    }

    private Bitmap decode(Object model, int width, int height) {
        try {
            if (model instanceof Integer) {
                return fit(resource((Integer) model), width, height);
            }
            File file = model instanceof String ? file((String) model) : null;
            if (file == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (options.outWidth / (options.inSampleSize * 2) >= width
                        && options.outHeight / (options.inSampleSize * 2) >= height) {
                    options.inSampleSize *= 2;
                }
            }
            return fit(BitmapFactory.decodeFile(file.getPath(), options), width, height);
        } catch (IOException | RuntimeException e) {
            Log.w("image-loader", "load failed: " + model, e);
            return null;
        }
    }

    private Bitmap resource(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        if (bitmap == null) {
            // Not a bitmap file (e.g. a shape or a colour): draw the drawable.
            Drawable drawable = context.getDrawable(id);
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    private static Bitmap fit(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The local file behind a path or URL; http(s) URLs are downloaded into the disk cache first. */
    private File file(String source) throws IOException {
        if (source == null) {
            return null;
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return cached(source);
        }
        File file = new File(source.startsWith("file://") ? Uri.parse(source).getPath() : source);
        return file.isFile() ? file : null;
    }

    private File cached(String url) throws IOException {
        File dir = cacheDir();
        File file = new File(dir, key(url));
        if (file.isFile()) {
            return file;
        }
        dir.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File part = File.createTempFile("part", null, dir);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                part.delete();
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private File cacheDir() {
        return new File(context.getCacheDir(), "image_cache");
    }

    private static String key(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
