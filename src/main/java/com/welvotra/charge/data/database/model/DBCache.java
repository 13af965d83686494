package com.welvotra.charge.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cached value, keyed by its cache key. The key is the row id, so createOrUpdate replaces the
 * value stored under the same key.
 */
@DatabaseTable(tableName = "cache")
public class DBCache {
    @DatabaseField(id = true, columnName = "key")
    public String key;
    /**
     * The serialized value, as SerializeObject writes it.
     */
    @DatabaseField(columnName = "value")
    public String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
