/*
 * Request body that bundles three separately built entities (the installed app, the device and the
 * OS) into one check-in payload. Each field is independent and stays null if its setter is never
 * called. Nothing here checks that all three are set.
 */
package com.peldetra.application.Data.Entity.RequestBody;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.InstalledApp;
import com.peldetra.application.Data.Entity.OSEntity;

public class ClientCheckinRequest {
    InstalledApp installedApp;
    Device device;
    OSEntity os;

    public Device getDevice() {
        return device;
    }

    public InstalledApp getInstalledApp() {
        return installedApp;
    }

    public OSEntity getOs() {
        return os;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setInstalledApp(InstalledApp installedApp) {
        this.installedApp = installedApp;
    }

    public void setOs(OSEntity os) {
        this.os = os;
    }
}
