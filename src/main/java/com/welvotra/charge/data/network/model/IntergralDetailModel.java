/*
 * Reply whose result list holds records of three strings, intergralTypeStr, intergralTimeStr and
 * intergralStr, all used as received.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class IntergralDetailModel  extends BaseData{
    private static final long serialVersionUID = 1311547715277633900L;


    public List<IntergralDetailModelInfo> result;

    public static class IntergralDetailModelInfo implements Serializable{
        private static final long serialVersionUID = 112782693042500546L;
        public String intergralTypeStr;
        public String intergralTimeStr;
        public String intergralStr;


    }


}
