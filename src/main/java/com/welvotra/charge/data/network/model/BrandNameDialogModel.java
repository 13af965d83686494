/*
 * Mutable holder of a name, an id and a checked flag set by its one constructor; it is not
 * Serializable.
 */
package com.welvotra.charge.data.network.model;

public class BrandNameDialogModel {

    public String name;
    public int id;
    public boolean isCheck;

    public BrandNameDialogModel(String name, int id, boolean isCheck) {
        this.name = name;
        this.id = id;
        this.isCheck = isCheck;
    }

}
