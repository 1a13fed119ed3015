package com.peldetra.application.Data.Entity.Works;

/**
 * Content of a shot; nothing sets it yet, so it is never written.
 */
public class ShotContent {
}
