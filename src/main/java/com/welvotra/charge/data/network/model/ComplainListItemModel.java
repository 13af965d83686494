/*
 * Self-nesting item: a type id, a type value and child items of the same class.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;

public class ComplainListItemModel extends BaseData {
    public Integer type_id;
    public String type_val;
    public List<ComplainListItemModel> lists;
}
