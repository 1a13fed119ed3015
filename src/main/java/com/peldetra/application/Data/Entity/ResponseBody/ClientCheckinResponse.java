/*
 * Pairs an InstalledApp with a LatestApp in one result object. Each is set and read through its
 * own accessor, and either stays null until its setter runs.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.InstalledApp;
import com.peldetra.application.Data.Entity.LatestApp;

public class ClientCheckinResponse {
    InstalledApp installedApp;
    LatestApp latestApp;

    public InstalledApp getInstalledApp() {
        return installedApp;
    }

    public LatestApp getLatestApp() {
        return latestApp;
    }

    public void setInstalledApp(InstalledApp installedApp) {
        this.installedApp = installedApp;
    }

    public void setLatestApp(LatestApp latestApp) {
        this.latestApp = latestApp;
    }
}
