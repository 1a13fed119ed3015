/*
 * Stand-in for Glide's disk cache choice. The stand-in always keeps downloaded files in its disk
 * cache.
 */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    /**
     * Only ALL here; Glide also has NONE, SOURCE and RESULT.
     */
    ALL
}
