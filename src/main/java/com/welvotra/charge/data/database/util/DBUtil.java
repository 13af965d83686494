/*
 * Caches values in the DBCache table through an ORMLite Dao, keyed by a string. It keeps two
 * encodings apart. saveCache and getCache store Java-serialized objects as Base64 text via
 * SerializeObject. saveCacheByJson and getCacheByJson store Gson JSON and read it back through
 * JsonUtil. A key must be read with the same pair that wrote it, since each reader parses the
 * stored text only its own way. Every method catches all exceptions, prints them and returns false
 * or null instead.
 */
package com.welvotra.charge.data.database.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBCache;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.zcsy.sdk.util.JsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 数据库相关操作
 */
public class DBUtil {

    /**
     * 保存数据到缓存
     *
     * @param key   缓存的key
     * @param value 需要序列化保存的对象
     * @return 是否保存成功
     */
    public static boolean saveCache(final String key, final Serializable value) {
        // Stays false when the key is empty or any step throws.
        boolean isSuccess = false;
        try {
            if (!TextUtils.isEmpty(key)) {
                // objectToString returns null if serialization fails, and that null is still
                // written with success reported, so true only means the row was saved.
                String valueStr = SerializeObject.objectToString(value);

                DBCache cache = new DBCache();
                cache.setKey(key);
                cache.setValue(valueStr);

                Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(DBCache.class);
                dao.createOrUpdate(cache);

                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static void saveCacheAsync(final String key, final Serializable value) {
        // Runs saveCache off the calling thread; the Boolean result is dropped, so callers get no
        // signal of failure.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                return saveCache(key, value);
            }
        }.execute();
    }

    /**
     * 通过key获取数据
     *
     * @param key 缓存的key
     * @return 反序列化后的对象，没有或出错时为null
     */
    public static Object getCache(final String key) {
        Object result = null;
        String stringRet = "";
        try {
            Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(DBCache.class);
            List<DBCache> list = dao.queryBuilder()
                    .where()
                    .eq("key", key)
                    .query();

            // Only the first matching row is used if several rows share the key.
            if (list != null && list.size() != 0) {
                stringRet = list.get(0).value;

                // A null result here covers both a missing key and stored text that fails to
                // decode.
                result = SerializeObject.stringToObject(stringRet);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //保存json数据到数据库中
    public static boolean saveCacheByJson(String appKey, final Object object) {
        boolean isSuccess = false;
        try {
            if (!TextUtils.isEmpty(appKey)) {
                Gson mGson = new Gson();
                String jsonStr = mGson.toJson(object);

                DBCache cache = new DBCache();
                cache.setKey(appKey);
                // An empty JSON result is stored as empty text.
                cache.setValue(TextUtils.isEmpty(jsonStr) ? "" : jsonStr);

                Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(DBCache.class);
                dao.createOrUpdate(cache);

                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    //获取数据库缓存的json数据
    public static Object getCacheByJson(String appKey, final Class clazz) {
        Object result = null;
        String jsonStr = "";
        try {
            //数据库获取缓存数据

            Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(DBCache.class);
            List<DBCache> list = dao.queryBuilder()
                    .where()
                    .eq("key", appKey)
                    .query();

            if (list != null && list.size() != 0) {

                jsonStr = list.get(0).value;
                result = JsonUtil.getInstance().json2obj(jsonStr,clazz);
            }

        }  catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
