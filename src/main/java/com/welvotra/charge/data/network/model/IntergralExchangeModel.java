/*
 * Reply whose result list holds Intergral items. Each item itself extends BaseData and carries
 * counts, a point value, discount fields and expiry fields, with dates kept as strings and type
 * codes as integers.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;

public class IntergralExchangeModel  extends BaseData{
    private static final long serialVersionUID = 8254595083113573445L;


    public List<Intergral> result;

    public static class Intergral extends BaseData{

        public int remainCount;
        public String rule;
        public String discount;
        public int couponType;
        public int expireType;
        public int point;
        public int discountType;
        public String expireBeginDate;
        public String expireEndDate;
        public String discountName;
        public String expireDate;
        public int   exchange ;
        public int type;
        public int excUseType;
        public int id;

    }


}
