/*
 * Declares one no-argument refresh call for implementers.
 */
package com.peldetra.application.util;

public interface Refreshable {
    void refresh();
}
