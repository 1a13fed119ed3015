/*
 * Stand-in for the image loader's request type; the app only names it.
 */
package com.a.a.h;

public interface c_2 {
}
