/*
 * Stand-in for Glide's per-screen entry: picks what to load.
 */
package com.bumptech.glide;

public class RequestManager {
    final Glide loader;

    RequestManager(Glide loader) {
        this.loader = loader;
    }

    /** A local path, a file:// URL or an http(s) URL. */
    public DrawableTypeRequest load(String source) {
        return new DrawableTypeRequest(loader, source);
    }

    /** A resource id. */
    public DrawableTypeRequest load(Integer resourceId) {
        return new DrawableTypeRequest(loader, resourceId);
    }
}
