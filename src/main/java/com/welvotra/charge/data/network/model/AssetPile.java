/*
 * Holds five public fields with matching getters and setters; two three-argument constructors each
 * fill a different subset, told apart by whether the first argument is a String or an int.
 */
package com.welvotra.charge.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class AssetPile extends BaseData {

    public int site_id;  // 站点信息
    public int pile_id;// 桩ID
    public int repile_id;

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getPile_id() {
        return pile_id;
    }

    public void setPile_id(int pile_id) {
        this.pile_id = pile_id;
    }

    public int getRepile_id() {
        return repile_id;
    }

    public void setRepile_id(int repile_id) {
        this.repile_id = repile_id;
    }

    public String getPile_no() {
        return pile_no;
    }

    public void setPile_no(String pile_no) {
        this.pile_no = pile_no;
    }

    public int getInter_type() {
        return inter_type;
    }

    public void setInter_type(int inter_type) {
        this.inter_type = inter_type;
    }

    public String pile_no; // 桩编号
    public int inter_type;


    /**
     * Static, so one list is shared by every instance and every caller for the life of the class;
     * nothing in this class adds to it or clears it.
     */
    public static List<String> rtnPilesStr = new ArrayList<>();


    public AssetPile() {

    }

    /**
     * Leaves pile_id and repile_id at 0.
     */
    public AssetPile(String pile_no, int site_id, int inter_type) {
        this.pile_no = pile_no;
        this.site_id = site_id;
        this.inter_type = inter_type;
    }

    /**
     * Leaves pile_no null and inter_type 0; for example new AssetPile(3, 7, 9) sets site 3, pile 7
     * and repile 9.
     */
    public AssetPile(int site_id, int pile_id, int repile_id) {
        this.site_id = site_id;
        this.pile_id = pile_id;
        this.repile_id = repile_id;
    }


    /**
     * Prints four of the five fields and leaves out pile_no.
     */
    @Override
    public String toString() {
        return "AssetPile{" +
                "repile_id=" + repile_id +
                ", pile_id=" + pile_id +
                ", inter_type=" + inter_type +
                ", site_id='" + site_id + '\'' +
                '}';
    }
}
