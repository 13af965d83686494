/*
 * Carries a brand name and a model name in two public mutable fields that the constructor sets.
 */
package com.welvotra.charge.data.event;

/**
 * 添加车辆
 */
public class AddCarEvent {
    public String brandName;
    public String modelName;

    public AddCarEvent(String brandName, String modelName) {
        this.brandName = brandName;
        this.modelName = modelName;
    }
}
