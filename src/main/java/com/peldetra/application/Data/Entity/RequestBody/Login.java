/*
 * Holds the login request fields with plain getters and setters; nothing here checks which
 * credential pair is filled, so any unset field stays null.
 */
package com.peldetra.application.Data.Entity.RequestBody;

import com.peldetra.application.Data.Entity.Device;

/**
 * Login body: mobile and password, or origin and union id, with the device.
 */
public class Login {
    String mobile;
    String password;
    String origin;
    String unionId;
    /**
     * Uses the same Device type as the sign-up body, so one device description fits both requests.
     */
    Device device;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
