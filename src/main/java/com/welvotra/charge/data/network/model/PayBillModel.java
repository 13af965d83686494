/*
 * Adds one public long, balance, to what BaseData provides.
 */
package com.welvotra.charge.data.network.model;


public class PayBillModel extends BaseData {



    public long balance;

}
