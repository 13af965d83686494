/*
 * Orders car brand models by their chr key: "@" comes before every other key, "#" after every
 * other key, and the rest follow String order.
 */
package com.welvotra.charge.common.util;

import com.welvotra.charge.data.network.model.CarBrandListModel.CarBrandModel;

import java.util.Comparator;

public class CarBrandComparator implements Comparator {

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareBrand((CarBrandModel) arg0, (CarBrandModel) arg1);
    }

    public int compareBrand(CarBrandModel b1, CarBrandModel b2) {
        if (b1.chr.equals(b2.chr)) {
            return 0;
        } else if (b1.chr.equals("@") || b2.chr.equals("#")) {
            return -1;
        } else if (b1.chr.equals("#") || b2.chr.equals("@")) {
            return 1;
        } else {
            return b1.chr.compareTo(b2.chr);
        }
    }
}
