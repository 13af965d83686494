/*
 * ORMLite row of table group_info: a name plus an id that the database assigns on insert.
 */
package com.welvotra.charge.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 分组
 */
@DatabaseTable(tableName = "group_info")
public class DBGroup {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String name;
}
