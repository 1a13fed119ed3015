/*
 * Request body that wraps only a Device, which is its whole payload.
 */
package com.peldetra.application.Data.Entity.RequestBody;

import com.peldetra.application.Data.Entity.Device;

public class BasicToken {
    Device device;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
