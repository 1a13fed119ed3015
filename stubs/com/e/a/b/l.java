package com.e.a.b;

/**
 * Stand-in for the uploader's progress handler: the fraction sent, 0 to 1.
 */
public interface l {
    void a(String key, double percent);
}
