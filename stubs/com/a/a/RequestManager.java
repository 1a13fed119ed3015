/*
 * Stand-in for the image loader's per-screen entry: picks what to load.
 */
package com.a.a;

public class RequestManager {
    final h_2 loader;

    RequestManager(h_2 loader) {
        this.loader = loader;
    }

    /** A local path, a file:// URL or an http(s) URL. */
    public LoadRequest a(String source) {
        return new LoadRequest(loader, source);
    }

    /** A resource id. */
    public LoadRequest a(Integer resourceId) {
        return new LoadRequest(loader, resourceId);
    }
}
