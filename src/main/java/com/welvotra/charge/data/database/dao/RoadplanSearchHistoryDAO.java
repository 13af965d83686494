/*
 * Keeps route-planning search history in the DBRoadplanSearchHistory table: insert uses
 * createOrUpdate, delete removes by id, query lists at most 20 rows with the highest ids, and
 * clear empties the table. Errors are printed; query then returns null.
 */
package com.welvotra.charge.data.database.dao;

import android.content.Context;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBRoadplanSearchHistory;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 负责统一处理DBRoadplanSearchHistory相关数据库操作
 *
 */

public class RoadplanSearchHistoryDAO {
    private final int SQ_LIMIT_COUNT = 20;
    private DBHelper helper;
    private Dao<DBRoadplanSearchHistory, Integer> roadplanSearchHistoryDaoOpe;

    public RoadplanSearchHistoryDAO(Context context) {
        this.helper = DBHelper.getHelper();
        this.roadplanSearchHistoryDaoOpe = this.helper.getDao(DBRoadplanSearchHistory.class);
    }

    public void insert(DBRoadplanSearchHistory item) {
        try {
            roadplanSearchHistoryDaoOpe.createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(DBRoadplanSearchHistory item) {
        try {
            // Deletes by the item's id; an id with no row deletes nothing.
            roadplanSearchHistoryDaoOpe.deleteById(item.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DBRoadplanSearchHistory> query() {
        List<DBRoadplanSearchHistory> list = null;
        try {
            // Sorting id descending and limiting to SQ_LIMIT_COUNT returns up to 20 rows; older
            // rows stay in the table, just not listed.
            list = roadplanSearchHistoryDaoOpe.queryBuilder().orderBy("id", false).limit((long) SQ_LIMIT_COUNT).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;

    }

    public void clear() {
        try {
            roadplanSearchHistoryDaoOpe.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
