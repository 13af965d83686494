/*
 * Reply data listing entries that each hold an id, a name and two icon strings; the entries are
 * Serializable.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class CarrActiveModel extends BaseData {

	public List<CarrActive> lists;

	public static class CarrActive implements Serializable {
		public String icon_light;

		public String carr_id;

		public String carr_name;

		public String icon_dim;
	}
}
