/*
 * Carries a set of filter choices: eight boolean toggles, a list of selected type ids, an
 * Integer-to-Integer selection map and two strings. The eleven-argument constructor sets
 * everything except discount, which stays false until setDiscount is called. The no-argument
 * constructor leaves every boolean false and every reference null.
 */
package com.welvotra.charge.data.event;

import java.util.List;
import java.util.Map;

public class FilterEvent {

    private boolean pay;
    private boolean free;
    private boolean overground;
    private boolean underground;
    private boolean online;
    private boolean fast;
    private boolean slow;
    private boolean discount;
    /**
     * Stored by reference as passed, so later changes to the caller's list show through getIds.
     */
    private List<Integer> ids;//选中的类型ID
    /**
     * Also kept by reference. A null map from the no-argument constructor stays null until
     * setSelMap is called.
     */
    private Map<Integer, Integer> selMap;
    private String specialStr;//自然功能
    /**
     * This field is public and also has getCarrIds/setCarrIds, so it can change through either
     * path.
     */
    public String carrIds;//运营商

    public FilterEvent(){}

    public FilterEvent(boolean pay, boolean free, boolean overground, boolean underground, boolean online, boolean fast, boolean slow, List<Integer> ids, Map<Integer, Integer> selMap, String specialStr, String carrIds) {
        this.pay = pay;
        this.free = free;
        this.overground = overground;
        this.underground = underground;
        this.online = online;
        this.fast = fast;
        this.slow = slow;
        this.ids = ids;
        this.selMap = selMap;
        this.specialStr = specialStr;
        this.carrIds = carrIds;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isOverground() {
        return overground;
    }

    public void setOverground(boolean overground) {
        this.overground = overground;
    }

    public boolean isUnderground() {
        return underground;
    }

    public void setUnderground(boolean underground) {
        this.underground = underground;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isFast() {
        return fast;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public boolean isSlow() {
        return slow;
    }

    public void setSlow(boolean slow) {
        this.slow = slow;
    }



    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public Map<Integer, Integer> getSelMap() {
        return selMap;
    }

    public void setSelMap(Map<Integer, Integer> selMap) {
        this.selMap = selMap;
    }

    public String getSpecialStr() {
        return specialStr;
    }

    public void setSpecialStr(String specialStr) {
        this.specialStr = specialStr;
    }

    public String getCarrIds() {
        return carrIds;
    }

    public void setCarrIds(String carrIds) {
        this.carrIds = carrIds;
    }

    /**
     * discount has no constructor parameter, so this setter is the only way to turn it on after
     * construction.
     */
    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }
}
