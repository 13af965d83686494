package com.welvotra.charge.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地搜索关键字: a place with its name and address, each also in full and initial-letter pinyin,
 * so LocalKeywordsDao can match any of them.
 */
@DatabaseTable(tableName = "local_keywords")
public class DBLocalKeywords {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "address")
    public String address;
    @DatabaseField(columnName = "name_pingyin")
    public String namePingyin;
    @DatabaseField(columnName = "name_pingyin_short")
    public String namePingyinShort;
    @DatabaseField(columnName = "address_pingyin")
    public String addressPingyin;
    @DatabaseField(columnName = "address_pingyin_short")
    public String addressPingyinShort;
}
