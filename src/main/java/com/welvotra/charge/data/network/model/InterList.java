/*
 * Plain holder of name, code, type, state and a string connState, with no logic.
 */
package com.welvotra.charge.data.network.model;

public class InterList {
    public String name;
    public String code;
    public int type;
    public int state;
    public String connState;
}
