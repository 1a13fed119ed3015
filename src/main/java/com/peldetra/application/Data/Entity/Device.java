/*
 * Plain holder of device details: every field is a String that stays null until its setter runs,
 * and the resolution is the one value built from other input rather than set as given.
 */
package com.peldetra.application.Data.Entity;

/**
 * Description of this device, sent with check-in, login and sign-up.
 */
public class Device {
    String type;
    String model;
    String os;
    String rom;
    String ppi;
    String imei;
    String imsi;
    String resolution;

    /**
     * Joins width, an x, and height with no spaces, so 1080 and 1920 give 1080x1920; the class has
     * no String setter for resolution.
     */
    public void setResolution(int width, int height) {
        this.resolution = width + "x" + height;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public String getPpi() {
        return ppi;
    }

    public void setPpi(String ppi) {
        this.ppi = ppi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getResolution() {
        return resolution;
    }
}
