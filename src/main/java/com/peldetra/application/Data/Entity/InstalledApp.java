/*
 * Plain data holder for the installed app's name, an integer internal version and two upgrade
 * strings. ClientCheckinRequest carries one of these alongside device and OS data.
 */
package com.peldetra.application.Data.Entity;

public class InstalledApp {
    String name;
    /**
     * This is an int, as in LatestApp, so the two versions compare with plain numeric operators.
     */
    int internalVersion;
    String upgradePolicy;
    String upgradePrompt;

    public int getInternalVersion() {
        return internalVersion;
    }

    public String getName() {
        return name;
    }

    public String getUpgradePolicy() {
        return upgradePolicy;
    }

    public String getUpgradePrompt() {
        return upgradePrompt;
    }

    public void setInternalVersion(int internalVersion) {
        this.internalVersion = internalVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpgradePolicy(String upgradePolicy) {
        this.upgradePolicy = upgradePolicy;
    }

    public void setUpgradePrompt(String upgradePrompt) {
        this.upgradePrompt = upgradePrompt;
    }
}
