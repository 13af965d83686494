/*
 * Carries live charging-session data in public fields. The numeric readings use mixed types
 * (double time, float time_elect, long money), while current, voltage and electory are Strings
 * that must be parsed before doing arithmetic.
 */
package com.welvotra.charge.data.network.model;


public class PileChargingData extends BaseData{
    private static final long serialVersionUID = 1760052189866814773L;


    public String msg;
    public String start_time;
    public double time;
    public int status;
    public String end_time;
    public String sid;
    public int soc;
    public float time_elect;
    public String electory;

    public long money;
    public String current;
    public String voltage;
    public String rest_time;
    public int couponCount;
    public ChargeRuleInfo ruleInfo;
}
