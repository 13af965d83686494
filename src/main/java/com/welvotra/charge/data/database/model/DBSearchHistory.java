/*
 * Maps one search keyword to a row of the search_history table.
 */
package com.welvotra.charge.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索历史
 */
@DatabaseTable(tableName = "search_history")
public class DBSearchHistory {
    /**
     * The database assigns this id when the row is created.
     */
    @DatabaseField(generatedId = true)
    public int id;
    /**
     * With no columnName given, the column takes the field's name, "keyword".
     */
    @DatabaseField
    public String keyword;
}
