/*
 * Lists four drop regions for a dragged cell: RIGHT, BOTTOM, CORNER and NOPE.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

public enum DropRegion {
    RIGHT,
    BOTTOM,
    CORNER,
    NOPE,
}
