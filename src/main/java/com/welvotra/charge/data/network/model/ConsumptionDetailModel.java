/*
 * Reply holding a list of transaction records; each Serializable record keeps type, creation time,
 * trade number and money as unparsed strings.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class ConsumptionDetailModel extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;


    public List<ConsumptionDetailModelInfo> lists;

    public static class ConsumptionDetailModelInfo implements Serializable{
        private static final long serialVersionUID = 112782693042500546L;
        public String type;
        public String createTime;
        public String tradeNo;
        public String money;


    }
}
