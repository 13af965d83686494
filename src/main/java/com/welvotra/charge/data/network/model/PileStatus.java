/*
 * Defines integer status codes for pile operations, alongside a response that carries msg, sid,
 * statusMsg, status and state. The codes are compile-time constants, so callers inline their
 * values and must be recompiled if a value changes.
 */
package com.welvotra.charge.data.network.model;


public class PileStatus extends BaseData{
    private static final long serialVersionUID = 6062818075292167107L;
    /**
     * The zero and positive codes run from 0 to 8, the negative codes from -1 to -12, and 1000
     * stands apart from both ranges.
     */
    public static final int PILE_STATUS_SUCCESS = 0;
    public static final int PILE_STATUS_ERROR_USING = 1;
    public static final int PILE_STATUS_ERROR_AWAIT = 2;
    public static final int PILE_STATUS_ERROR_FAULT = 3;
    public static final int PILE_STATUS_ERROR_DISCONNECTED = 4;
    public static final int PILE_STATUS_ERROR_NOCOMMAND = 5;
    public static final int PILE_STATUS_ERROR_ERROR = 6;
    public static final int PILE_STATUS_ERROR_NOTWHITE = 7;
    public static final int PILE_STATUS_ERROR_NOPAY = 8;
    public static final int PILE_STATUS_ERROR_OTHER = -1;
    public static final int PILE_STATUS_ERROR_NET = -2;
    public static final int PILE_STATUS_ERROR_UPDATE = -3;
    public static final int PILE_STATUS_ERROR_START = -4;
    public static final int PILE_STATUS_ERROR_STOP = -5;
    public static final int PILE_STATUS_ERROR_NODATA = -6;
    public static final int PILE_STATUS_ERROR_RULE = -7;
    public static final int PILE_STATUS_ERROR_STOP_TIMEOUT = -8;
    public static final int PILE_STATUS_ERROR_START_TIMEOUT = -9;
    public static final int PILE_STATUS_ERROR_UPDATE_APP = -10;
    /**
     * Shares -10 with PILE_STATUS_ERROR_UPDATE_APP, so a value of -10 cannot tell the two apart. A
     * switch can use only one of them as a case label.
     */
    public static final int PILE_STATUS_ERROR_NO_SUPPORT_NOW = -10;
    public static final int PILE_STATUS_ERROR_HAS_ORDER = -11;
    public static final int PILE_STATUS_ERROR_NO_CREDIT = -12;
    public static final int PILE_STATUS_ERROR_OFFLINE = 1000;


    public String msg;
    public String sid;
    public String statusMsg;
    public int status;
    public int state;
}
