/*
 * Five long ids, for message, bill, receipt, comp and the record itself, each 0 when unset.
 */
package com.welvotra.charge.data.network.model;

public class LatestNoticeModel extends BaseData {

    public long msg_id;
    public long bill_id;
    public long receipt_id;
    public long comp_id;
    public long id;

}
