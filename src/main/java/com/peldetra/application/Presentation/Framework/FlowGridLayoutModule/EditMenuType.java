/*
 * Names the four kinds of edit menu: picture, video, text and cover.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

public enum EditMenuType {
    PIC_EDIT_MENU, VIDEO_EDIT_MENU, TEXT_EDIT_MENU, COVER_EDIT_MENU
}
