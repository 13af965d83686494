/*
 * Wraps one boxed Boolean result, which is null rather than false when never set.
 */
package com.welvotra.charge.data.network.model;

public class CheckMobileModel extends BaseData {
    private static final long serialVersionUID = 8177965733468268985L;
    public Boolean result;
}
