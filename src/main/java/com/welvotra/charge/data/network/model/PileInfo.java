/*
 * Plain public-field holder for a pile's number, id, state, soc, rated power and a list of
 * InterList. Unlike most of its neighbours, it extends no class.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;


public class PileInfo{
    public String pile_no;
    public String pileId;

    public String movecar_phone;
    public int inter_type;
    public int state;
    public int  soc;
    public String ratedPower;
    public List<InterList> interList;
    public int offLine;
}
