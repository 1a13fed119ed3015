/*
 * Plain data holder for an app build's name, integer internal version, download URL and release
 * version string.
 */
package com.peldetra.application.Data.Entity;

public class LatestApp {
    String name;
    /**
     * releaseVersion is a separate string field, and neither value is derived from the other here.
     */
    int internalVersion;
    String downloadUrl;
    String releaseVersion;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getInternalVersion() {
        return internalVersion;
    }

    public String getName() {
        return name;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInternalVersion(int internalVersion) {
        this.internalVersion = internalVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }
}
