/*
 * Holds a mileage, a fuel gauge reading and a current path, all kept as read-only Strings with no
 * parsing.
 */
package com.example.ywt.work.bean;

public class SelectCarLocationBean {
    private String mileage;
    private String fuelGauge;
    private String currentPath;
    public String getMileage() { return mileage; }
    public String getFuelGauge() { return fuelGauge; }
    public String getCurrentPath() { return currentPath; }
}
