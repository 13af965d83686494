/*
 * Pairs an id with a time value; the one-argument constructor leaves time at 0, and toString
 * renders both as ShowItemIfo{id='…', time=…}.
 */
package com.welvotra.charge.data.network.model;

public class ShowItemIfo {
    public String id;
    public long time;
    public ShowItemIfo(String id, long time){
        this.id=id;
        this.time=time;
    }
    public ShowItemIfo(String id){
        this.id=id;
    }
    @Override
    public String
    toString() {
        return "ShowItemIfo{" +
                "id='" + id + '\'' +
                ", time=" + time +
                '}';
    }
}
