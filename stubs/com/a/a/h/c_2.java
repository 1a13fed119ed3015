package com.a.a.h;

/**
 * Stand-in for the image loader's request type; the app only names it.
 */
public interface c_2 {
}
