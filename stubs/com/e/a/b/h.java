package com.e.a.b;

/**
 * Stand-in for the uploader's record-key generator; the app's implementation adds nothing to it.
 */
public interface h {
}
