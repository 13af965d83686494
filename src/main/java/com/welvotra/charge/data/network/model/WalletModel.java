/*
 * Wallet response data held in public fields, read directly with no accessors.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;

public class WalletModel extends BaseData {
    public String wallet_money;
    public long assure_money;
    public int is_assure;
    public long money;

    public List<String> cost;


}
