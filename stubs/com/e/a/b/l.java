/*
 * Stand-in for the uploader's progress handler: the fraction sent, 0 to 1.
 */
package com.e.a.b;

public interface l {
    void a(String key, double percent);
}
