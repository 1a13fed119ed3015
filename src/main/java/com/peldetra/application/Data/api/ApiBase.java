/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldetra.application.Data.api;

public class ApiBase {
}
