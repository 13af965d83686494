/*
 * Reply data holding a list of banners and an int banner_version, plus fixed int codes for banner
 * placements.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class BannerModel extends BaseData {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
	 * changing it makes old data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 9142088162403822998L;

	/**
	 * Codes run 1 to 5 and then 11 to 13; a new code must take a value not already used here.
	 */
	public static final int ACTIVITIES_SPLASH = 1;

	public static final int ACTIVITIES_MAP_TOP = 2;

	public static final int ACTIVITIES_DIALOG = 3;

	public static final int ACTIVITIES_DISCOVER = 4;

	public static final int ACTIVITIES_APPLY_BUILD_PILE = 5;

	public static final int ACTIVITIES_SCIENTIFIC_KNOWLEDGE = 11;

	public static final int ACTIVITIES_HANDLING_GUIDELINE = 12;

	public static final int ACTIVITIES_AVART_BACKGROUND = 13;

	public List<Banner> lists;

	public int banner_version;

	public static class Banner implements Serializable {
		private static final long serialVersionUID = 235309751866411822L;

		public String desc;

		public String banurl;

		public String details;

		public String title;

		public String type;

		public String start_time;

		public String end_time;

		public String create_time;

		public int push;

		/**
		 * Dumps every field on one line; strings are wrapped in quotes, so a null field prints as
		 * 'null'.
		 */
		@Override
		public String toString() {
			return "Banner{" +
					"desc='" + desc + '\'' +
					", banurl='" + banurl + '\'' +
					", details='" + details + '\'' +
					", title='" + title + '\'' +
					", type='" + type + '\'' +
					", start_time='" + start_time + '\'' +
					", end_time='" + end_time + '\'' +
					", create_time='" + create_time + '\'' +
					", push=" + push +
					'}';
		}
	}
}
