/*
 * Holds one boxed Integer star value, so unlike an int field it is null when the constructor
 * receives null.
 */
package com.welvotra.charge.data.event;

/**
 * 评星样式 tab
 */
public class StarEvent {
    private Integer star_value;

    public Integer getStar_value() {
        return star_value;
    }

    public void setStar_value(Integer star_value) {
        this.star_value = star_value;
    }

    public StarEvent(Integer star_value) {
        this.star_value = star_value;
    }
}
