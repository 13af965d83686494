/*
 * Carries the chosen car's id and license number, set once in the constructor and only readable
 * through getters after that.
 */
package com.welvotra.charge.data.event;

/**
 * 选中充电车辆
 */
public class CarListEvent {
    private int id;
    private String licenseNumber;

    public CarListEvent(int id, String licenseNumber) {
        this.id = id;
        this.licenseNumber = licenseNumber;
    }

    public int getId() {
        return id;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }
}
