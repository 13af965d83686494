/*
 * Key-value cache over the DBCache table: saveCache turns a Serializable into a string with
 * SerializeObject and writes it with createOrUpdate, and getCache finds rows by the "key" column
 * and rebuilds the object from the stored string. Both print any exception and report failure as
 * false or null.
 */
package com.welvotra.charge.data.database.dao;

import android.text.TextUtils;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBCache;
import com.welvotra.charge.data.database.util.SerializeObject;
import com.j256.ormlite.dao.Dao;

import java.io.Serializable;
import java.util.List;

public class CacheDao {


    private Dao<DBCache, Integer> dao;

    public CacheDao() {
        DBHelper helper = DBHelper.getHelper();
        this.dao = helper.getDao(DBCache.class);
    }


    /**
     * 序列化并保存缓存数据
     *
     * @param key   缓存的key
     * @param value 缓存的内容
     */
    public boolean saveCache(String key, Serializable value) {
        boolean success = false;
        try {
            // A null or empty key writes nothing and returns false.
            if (!TextUtils.isEmpty(key)) {
                String serValue = SerializeObject.objectToString(value);
                DBCache cache = new DBCache();
                cache.setKey(key);
                cache.setValue(serValue);

                if (this.dao != null) {
                    this.dao.createOrUpdate(cache);
                    // true only when a Dao exists and createOrUpdate returned without throwing.
                    success = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }


    /**
     * 通过key,获取缓存内容
     *
     * @param key key
     *
     * @return 缓存的对象，没有时为null
     */
    public Object getCache(String key) {

        Object object = null;
        try {
            List<DBCache> dbCacheList = dao.queryBuilder().where().eq("key", key).query();
            if (dbCacheList != null && dbCacheList.size() != 0) {
                // When several rows share the key, the first row returned is used.
                String string = dbCacheList.get(0).value;
                object = SerializeObject.stringToObject(string);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return object;
    }

}
