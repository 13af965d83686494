/*
 * Describes charging piles: PileDetails holds a list of PileListBean, and each PileListBean holds
 * its own list of ListBean entries. Every field carries a Gson @SerializedName naming its JSON
 * key, so Gson fills the private fields by reflection instead of through the setters. Only
 * getConnState does any work, turning the stored integer connection state into a Chinese display
 * label. Every other accessor reads or writes a single field.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PileDetails extends BaseData implements Serializable {



    /**
     * The explicit key keeps the JSON name "pileList" fixed even if the Java field is renamed. The
     * list is null when the key is absent.
     */
    @SerializedName("pileList")
    private List<PileListBean> pileList;

    public List<PileListBean> getPileList() {
        return pileList;
    }

    public void setPileList(List<PileListBean> pileList) {
        this.pileList = pileList;
    }

    /**
     * This class is nested, static and Serializable, so serializing a PileDetails with a populated
     * list does not fail on its elements.
     */
    public static class PileListBean implements Serializable{

        /**
         * Maps the stored code to a label: 1 gives "在线" (online) and 2 gives "掉线" (offline). 0 and
         * any other value, for example 5 or -1, give "未知" (unknown). The switch always overwrites
         * the initial assignment, and no accessor returns the raw int.
         */
        public String getConnState() {
            String s="未知";
            switch (connState){
                case 0:s="未知";break;
                case 1:s="在线";break;
                case 2:s="掉线";break;
                default:s="未知";break;
            }
            return s;
        }

        /**
         * Takes the raw int while the getter returns a String, so a value read with getConnState
         * cannot be passed back here.
         */
        public void setConnState(int connState) {
            this.connState = connState;
        }

        @SerializedName("connState")
        private int connState;
        @SerializedName("pileCode")
        private String pileCode;
        @SerializedName("pileNo")
        private String pileNo;
        @SerializedName("ratedPower")
        private String ratedPower;
        @SerializedName("ratedVoltage")
        private String ratedVoltage;
        @SerializedName("list")
        private List<ListBean> list;

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }

        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
        }

        public String getRatedVoltage() {
            return ratedVoltage;
        }

        public void setRatedVoltage(String ratedVoltage) {
            this.ratedVoltage = ratedVoltage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry in a pile's list carries its own state, formatted state text, state icon
         * reference and soc.
         */
        public static class ListBean implements Serializable{

            @SerializedName("chargeType")
            private String chargeType;
            @SerializedName("ePileCode")
            private String ePileCode;
            /**
             * interNo is an int while realInterNo is a String. They are separate fields and
             * neither is derived from the other.
             */
            @SerializedName("interNo")
            private int interNo;
            @SerializedName("realInterNo")
            private String realInterNo;
            @SerializedName("soc")
            private int soc;
            @SerializedName("state")
            private String state;
            @SerializedName("stateFormat")
            private String stateFormat;
            @SerializedName("stateIcon")
            private String stateIcon;

            public String getChargeType() {
                return chargeType;
            }

            public void setChargeType(String chargeType) {
                this.chargeType = chargeType;
            }

            public String getePileCode() {
                return ePileCode;
            }

            public void setePileCode(String ePileCode) {
                this.ePileCode = ePileCode;
            }

            public int getInterNo() {
                return interNo;
            }

            public void setInterNo(int interNo) {
                this.interNo = interNo;
            }

            public String getRealInterNo() {
                return realInterNo;
            }

            public void setRealInterNo(String realInterNo) {
                this.realInterNo = realInterNo;
            }

            public int getSoc() {
                return soc;
            }

            public void setSoc(int soc) {
                this.soc = soc;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStateFormat() {
                return stateFormat;
            }

            public void setStateFormat(String stateFormat) {
                this.stateFormat = stateFormat;
            }

            public String getStateIcon() {
                return stateIcon;
            }

            public void setStateIcon(String stateIcon) {
                this.stateIcon = stateIcon;
            }

            /**
             * Quotes String fields and prints ints bare, so a null String shows as 'null'.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "chargeType='" + chargeType + '\'' +
                        ", ePileCode='" + ePileCode + '\'' +
                        ", interNo=" + interNo +
                        ", realInterNo='" + realInterNo + '\'' +
                        ", soc=" + soc +
                        ", state='" + state + '\'' +
                        ", stateFormat='" + stateFormat + '\'' +
                        ", stateIcon='" + stateIcon + '\'' +
                        '}';
            }
        }
    }
}
