/*
 * Holds the operating configuration in memory for the whole process and writes the whole model as
 * JSON into the "operateconfig" preferences on a background task each time a non-null model is
 * set. The getters read memory only and return null until setOperateConfig has run.
 * updateOperateConfigInfo swaps the detail into the cached model and goes through setOperateConfig
 * again, so the new detail is saved too.
 */
package com.welvotra.charge.data.cache;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.welvotra.charge.data.network.model.OperateConfigModel;
import com.welvotra.charge.data.persistent.PreferencesUtil;
import com.zcsy.sdk.util.JsonUtil;

public class OperateConfigCache
{
	public static OperateConfigCache getInstance()
	{
		return SingletonInstance.mInstance;
	}
	
	/**
	 * The instance is built by class initialisation the first time getInstance reaches this
	 * holder, so creation is lazy and happens once.
	 */
	public static class SingletonInstance{
		private static final OperateConfigCache mInstance = new OperateConfigCache(); 
	}
	
	private OperateConfigCache()
	{
		mPreferences = PreferencesUtil.get(PREF_NAME);
	}
	
	private OperateConfigModel mConfig;
	private OperateConfigModel.ConfigDetailBean configDetail;
	private PreferencesUtil mPreferences;

	private static final String PREF_NAME = "operateconfig";
	
	public OperateConfigModel getOperateConfigModel()
	{
		return this.mConfig;
	}
	
	public OperateConfigModel.ConfigDetailBean getOperateConfig()
	{
		return this.configDetail;
	}
	
	/**
	 *
	 * @Title: setOperateConfig
	 * @Description: 设置运营配置信息，并保存到磁盘
	 * @param config
	 * @return void
	 */
	public void setOperateConfig(OperateConfigModel config)
	{
		mConfig = config;
		configDetail = config.configDetail;
		if (mConfig != null)
		{
			saveCookie();
		}
	}
	
	/**
	 *
	 * @Title: clear
	 * @Description: 清除当前运营配置的内存信息及磁盘存储
	 * @return void
	 */
	public void clear()
	{
		mConfig = null;
		configDetail = null;
		// After everything in the store is cleared, the remove and put leave one entry,
		// "operateconfig", holding an empty string.
		mPreferences.clear();
		mPreferences.remove(PREF_NAME);
		mPreferences.put(PREF_NAME, "");
	}
	/**
	 *
	 * @Title: updateOperateConfigInfo
	 * @Description: 更新当前运营配置信息
	 * @param config
	 * @return void
	 */
	public void updateOperateConfigInfo(OperateConfigModel config)
	{
		// Does nothing when no configuration is cached yet; only the detail part of the argument
		// is taken.
		if (mConfig != null)
		{
			mConfig.configDetail = config.configDetail;
			setOperateConfig(mConfig);
		}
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
					// mConfig is read when the task runs, so the JSON is the latest model at that
					// moment; a serialization error is only printed.
					mPreferences.put(PREF_NAME, JsonUtil.getMapper().writeValueAsString(mConfig));
				} catch (JsonProcessingException e)
				{
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}
}
