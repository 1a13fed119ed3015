/*
 * Stand-in for the uploader's record-key generator; the app's implementation adds nothing to it.
 */
package com.e.a.b;

public interface h {
}
