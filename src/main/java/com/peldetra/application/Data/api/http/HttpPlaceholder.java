/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.peldetra.application.Data.api.http;

class HttpPlaceholder {

}
