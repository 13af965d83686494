/*
 * Same pattern for route-planning waypoint history in DBRoadplanWayHistory: createOrUpdate on
 * insert, delete by id, a list capped at 20 rows with the highest ids, and clear wiping the table.
 * SQL errors are printed, and query yields null on failure.
 */
package com.welvotra.charge.data.database.dao;

import android.content.Context;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBRoadplanWayHistory;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 负责统一处理DBRoadplanWayHistory相关数据库操作
 *
 */

public class RoadplanWayHistoryDao {
    private final long SQ_LIMIT_COUNT = 20;
    private DBHelper helper;
    private Dao<DBRoadplanWayHistory, Integer> roadplanWayHistoryDaoOpe;

    public RoadplanWayHistoryDao(Context application) {
        this.helper = DBHelper.getHelper();
        this.roadplanWayHistoryDaoOpe = this.helper.getDao(DBRoadplanWayHistory.class);
    }

    public void insert(DBRoadplanWayHistory item) {
        try {
            // createOrUpdate updates the row with the item's id when it exists, otherwise inserts
            // a new one.
            roadplanWayHistoryDaoOpe.createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(DBRoadplanWayHistory item) {
        try {
            roadplanWayHistoryDaoOpe.deleteById(item.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DBRoadplanWayHistory> query() {
        List<DBRoadplanWayHistory> list = null;
        try {
            // Descending id order with the limit keeps the list to 20 rows; rows beyond that
            // remain stored.
            list = roadplanWayHistoryDaoOpe.queryBuilder().orderBy("id", false).limit(SQ_LIMIT_COUNT).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;

    }

    public void clear() {
        try {
            // A delete builder without conditions removes every row.
            roadplanWayHistoryDaoOpe.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
