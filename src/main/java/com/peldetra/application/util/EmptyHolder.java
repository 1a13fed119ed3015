/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.peldetra.application.util;

class EmptyHolder {
}
