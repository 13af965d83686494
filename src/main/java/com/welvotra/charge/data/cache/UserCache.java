/*
 * Keeps the signed-in user in memory for the process and saves it in the "UserCache"
 * SharedPreferences under "user", as JSON passed through StringCodec.encode on a background task.
 * setUser marks the session logged in and starts the save only when the user has userInfo and a
 * cookie; loadCookie restores the user from that entry. cookie and token are copied from the user
 * the first time they are read and reset by clearCookie. updateUserInfo merges fresh fields into
 * the cached user and reuses setUser for login state, token and saving.
 */
package com.welvotra.charge.data.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.data.network.model.RoadPlanLocationEntity;
import com.welvotra.charge.data.network.model.User;
import com.welvotra.charge.util.StringCodec;
import com.zcsy.lib.log.Logger;
import com.zcsy.sdk.util.JsonUtil;

public class UserCache
{
	/**
	 * 磁盘缓存用户信息所用的SharedPreferences名称
	 */
	private static final String CACHE_NAME = "UserCache";
	public String cookie = "";
	public String token = "";

	private UserCache()
	{
		mPreferences = YdApplication.getApp().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
	}

	public static UserCache getInstance()
	{
		return SingletonInstance.mInstance;
	}

	public static class SingletonInstance
	{
		private final static UserCache mInstance = new UserCache();
	}

	private User mUser;
	private User.UserInfo mUserInfo;
	private User.ChargingLimitMoney mChargingLimitMoney;
	private SharedPreferences mPreferences;
	private boolean isLogined = false;

	public User getUser()
	{
		return this.mUser;
	}

	/**
	 *
	 * @Title: setUser
	 * @Description: 设置user详细信息，并保存到磁盘
	 * @param user
	 * @return void
	 */
	public void setUser(User user)
	{
		mUser = user;
		// user must not be null, since its fields are read at once.
		mUserInfo = user.userInfo;
		mChargingLimitMoney = user.chargingLimitMoney;
		// Without userInfo or a cookie the user is still held in memory, but isLogined keeps its
		// previous value and nothing is saved.
		if (mUserInfo != null && mUser.getCookie() != null)
		{
			isLogined = true;
			saveCookie();
			saveToken();
		}
	}

	private void saveToken()
	{
		// Overwrites any earlier token with the new one; an absent authInfo leaves the old token
		// in place.
		if (mUser != null && mUser.authInfo != null )
			token = mUser.authInfo.token;
	}

	/**
	 *
	 * @Title: clear
	 * @Description: 清楚当前user存储
	 * @return void
	 */
	public void clear()
	{
		// Runs under the same monitor as the background save, so a save cannot be writing the user
		// while it is being cleared.
		synchronized (this)
		{
			mUser = null;
			mUserInfo = null;
			mChargingLimitMoney = null;
			isLogined = false;
			clearCookie();
		}

	}

	/**
	 *
	 * @Title: updateUserInfo
	 * @Description: 由于user中某些字段经常改变，因此需要增量更新，而不是每次都setUser
	 * @param user
	 * @return void
	 */
	public void updateUserInfo(User user)
	{
		// Before login or after clear no user is cached and the call does nothing; otherwise the
		// cached object is kept and each listed field is copied from the argument before setUser
		// runs.
		if (mUser != null)
		{
			mUser.has_debt = user.has_debt;
			mUser.has_contract_no = user.has_contract_no;
			mUser.state = user.state;
			mUser.default_pay = user.default_pay;
			mUser.ucenter_id = user.ucenter_id;
			mUser.create_time = user.create_time;
			mUser.head = user.head;
			mUser.nick = user.nick;
			mUser.money = user.money;
			mUser.cardCode = user.cardCode;
			mUser.consumptionType = user.consumptionType;
			mUser.userType = user.userType;
			mUser.totalPoint = user.totalPoint;
			mUser.remainCouponCount = user.remainCouponCount;
			mUser.remindLines = user.remindLines;
			mUser.credit = user.credit;
			mUser.balance = user.balance;
			mUser.bal_time = user.bal_time;
			mUser.can_refund = user.can_refund;
			mUser.is_white = user.is_white;
			mUser.is_report = user.is_report;
			mUser.white_user = user.white_user;
			mUser.qq_openid = user.qq_openid;
			mUser.wx_openid = user.wx_openid;
			mUser.weibo_openid = user.weibo_openid;
			mUser.mycar = user.mycar;
			mUser.bill_sum = user.bill_sum;
			mUser.wallet = user.wallet;
			mUser.movecar_phone = user.movecar_phone;
			mUser.userInfo = user.userInfo;
			mUser.authInfo = user.authInfo;
			mUser.chargingLimitMoney = user.chargingLimitMoney;
			setUser(mUser);
		}
	}

	/**
	 * 获取用户昵称，用于提示
	 *
	 * @return 用户昵称，未登录时为空
	 */

	public CharSequence getUserName()
	{
		return mUser == null ? "" : mUser.nick;
	}

	public String getToken()
	{
		// After clearCookie the token is null, which TextUtils.isEmpty treats as empty, so the
		// next call refills it from authInfo.
		if (!TextUtils.isEmpty(token))
		{
			return token;
		}
		else
		{
			if (mUser != null && mUser.authInfo != null)
			{
				token = mUser.authInfo.token;
			}
			return token;
		}
	}

	public String getCookie()
	{
		// Same lazy fill as getToken, taken from the user's own cookie.
		if (!TextUtils.isEmpty(cookie))
		{
			return cookie;
		} else
		{
			if (mUser != null)
			{
				cookie = mUser.getCookie();
			}
			return cookie;
		}
	}

	public void clearCookie()
	{
		// Clearing removes every key in this file, the saved "user" included; the remove and empty
		// put then leave one entry named CACHE_NAME holding "".
		mPreferences.edit().clear().apply();
		mPreferences.edit().remove(CACHE_NAME).apply();
		mPreferences.edit().putString(CACHE_NAME, "").apply();
		cookie = null;
		token = null;
	}
	/**
	 *
	 * @Title: loadCookie
	 * @Description: 从SharedPreferences中加载用户信息
	 * @return boolean
	 */
	public boolean loadCookie()
	{
		// Reset first so that every failure path below returns false with isLogined false.
		isLogined = false;
		String loadCookie= mPreferences.getString("user", "");
		// An empty stored value decodes to the result tested below; an empty result skips parsing
		// and returns false.
		String result = StringCodec.decode(loadCookie);
		if (!TextUtils.isEmpty(result))
		{
			try
			{
				User user = JsonUtil.getInstance().fromJson(result, User.class);
				if (user != null && user.getCookie() != null)
				{
					// Only mUser is restored; mUserInfo and mChargingLimitMoney keep their old
					// values, while token and cookie are filled later by their getters.
					mUser = user;
					isLogined = true;
					return true;
				} else
				{
					return false;
				}
			} catch (Exception e)
			{
				// A parse failure is logged and falls through to return false.
				Logger.d("loadCookie", e.toString());
			}
		}
		return false;
	}

	@SuppressLint("StaticFieldLeak")
	private void saveCookie()
	{
		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected Void doInBackground(Void... params)
			{
				try {
					// mUser is read when the task runs, so the state saved is the latest one at
					// that moment. Nothing is saved once clear() has removed the user.
					synchronized (UserCache.this)
					{
						if (mUser == null)
						{
							return null;
						}
						String content = JsonUtil.getMapper().writeValueAsString(mUser);
						String encode = StringCodec.encode(content);
						mPreferences.edit().putString("user", encode).apply();
					}
				} catch (JsonProcessingException e)
				{
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}

	public boolean isLogined()
	{
		return isLogined;
	}


	//获取缓存中的家的位置用于规划 userinfo(可能为null)
	public RoadPlanLocationEntity getRoadPlanHomeLocation(){
		// Returns null without a user or with an empty address; the home coordinates are copied as
		// stored, unchecked.
		if (mUser != null && !TextUtils.isEmpty(mUser.address)){
			RoadPlanLocationEntity homeRoadLocation = new RoadPlanLocationEntity();
			homeRoadLocation.address=mUser.address;
			homeRoadLocation.longitude= mUser.home_lon;
			homeRoadLocation.latitude = mUser.home_lat;
			return homeRoadLocation;
		}
		return null;
	}

	//获取缓存中公司的位置用于规划 userinfo(可能为null)
	public RoadPlanLocationEntity getRoadPlanCompanyLocation(){
		// Same rule as the home location, using the company name and coordinates.
		if (mUser != null && !TextUtils.isEmpty(mUser.company)){
			RoadPlanLocationEntity CompantRoadLocation = new RoadPlanLocationEntity();
			CompantRoadLocation.address =mUser.company;
			CompantRoadLocation.longitude = mUser.company_lon;
			CompantRoadLocation.latitude = mUser.company_lat;
			return CompantRoadLocation;
		}
		return null;
	}
}
