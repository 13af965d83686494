/*
 * Reply data holding a list of car brands, each with its own list of car models; both nested
 * classes are Serializable, and fields without SerializedName, such as logo, are matched by their
 * field name.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarBrandListModel extends BaseData {


	private static final long serialVersionUID = 8177965733468268985L;
	@SerializedName("lists")
	public List<CarBrandModel> lists;

	public static class CarBrandModel implements Serializable {

		/**
		 * CarModel reuses this serialVersionUID value, which is allowed because the id is only
		 * checked against the same class.
		 */
		private static final long serialVersionUID = 6398600837402144082L;

		@SerializedName("id")
		public String id;

		@SerializedName("chr")
		public String chr;

		@SerializedName("name")
		public String name;
		/** 汽车品牌的logo标识 */
		public String logo;
		/**
		 * Null when the key is absent, in which case toString prints carmodels=null.
		 */
		@SerializedName("carmodels")
		public List<CarModel> carmodels;

		/**
		 * carmodels prints through List.toString, which calls CarModel.toString on each entry, so
		 * one brand's dump includes all its models.
		 */
		@Override
		public String toString() {
			return "CarBrandModel{" +
					"id='" + id + '\'' +
					", chr='" + chr + '\'' +
					", name='" + name + '\'' +
					", logo='" + logo + '\'' +
					", carmodels=" + carmodels +
					'}';
		}
	}

	public static class CarModel implements Serializable {

		private static final long serialVersionUID = 6398600837402144082L;

		@SerializedName("brandId")
		public String brandId;

		@SerializedName("id")
		public String id;

		@SerializedName("modelName")
		public String modelName;

		/**
		 * No SerializedName here, so Gson matches the JSON key by the field name state.
		 */
		public String state;



		@Override
		public String toString() {
			return "CarModel{" +
					"brandId='" + brandId + '\'' +
					", id='" + id + '\'' +
					", modelName='" + modelName + '\'' +
					", state='" + state + '\'' +
					'}';
		}
	}
}
