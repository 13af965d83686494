/*
 * Reply data listing entries with the same four string fields as CarrActiveModel's entries, in a
 * separate Serializable class; both levels fix their serialVersionUID.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class CarrinfoListModel extends BaseData {

	private static final long serialVersionUID = 8177965733468268985L;

	public List<Carrinfo> lists;

	public static class Carrinfo implements Serializable {

		private static final long serialVersionUID = 6398600837402144082L;
		public String carr_id;

		public String carr_name;

		public String icon_dim;

		public String icon_light;

	}
}
