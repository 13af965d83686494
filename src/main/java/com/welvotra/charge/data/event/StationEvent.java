/*
 * Holds a single int positionPager, set at construction and readable or replaceable through its
 * getter and setter.
 */
package com.welvotra.charge.data.event;

public class StationEvent {
    private int positionPager;


    public int getPositionPager() {
        return positionPager;
    }

    public void setPositionPager(int positionPager) {
        this.positionPager = positionPager;
    }

    public StationEvent(int positionPager){
        this.positionPager =positionPager;
    }
}
