/*
 * Holds five text values, each with a getter and a setter and no constructor beyond the default
 * one. Every field, the count and the time included, is a String and stays null until its setter
 * runs.
 */
package com.lannorel.musicsync.pojo;

/**
 * One device entry of the "LocationData" tree shown on the admin screens.
 */
public class LocationData {

    private String deviceId;
    private String deviceName;
    private String deviceTime;
    private String userType;
    /**
     * Kept as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String count;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
