/*
 * Holds an operating system's type and version as two strings, both null until set, with a getter
 * and setter each.
 */
package com.peldetra.application.Data.Entity;

/**
 * Operating system part of the check-in body.
 */
public class OSEntity {
    String type;
    String version;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
