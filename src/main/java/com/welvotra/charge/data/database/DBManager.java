/*
 * Static holder for the application Context that database code needs: install must run first, as
 * getAppContext throws IllegalAccessError while none is set.
 */
package com.welvotra.charge.data.database;

import android.content.Context;

/**
 * 保存数据库使用的应用Context
 */
public class DBManager
{
	private static Context mAppContext;

	public static void install(Context context)
	{
		mAppContext = context;
	}

	public static Context getAppContext()
	{
		if (mAppContext == null)
			throw new IllegalAccessError("You should install DBManager first!");
		return mAppContext;
	}
}
