/*
 * Search history over the DBSearchHistory table: add inserts a row, delete removes one by the
 * object's id, deleteAllSearchHistory empties the table, and querySearchHistory loads every row
 * and reverses the list. Add and delete return -1 when SQLException is thrown, and the query
 * returns null.
 */
package com.welvotra.charge.data.database.dao;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBSearchHistory;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class SearchHistoryDao {


    private Dao<DBSearchHistory, Integer> searchHistoryDaoOpe;

    public SearchHistoryDao()
    {
        DBHelper helper = DBHelper.getHelper();
        this.searchHistoryDaoOpe = helper.getDao(DBSearchHistory.class);
    }


    /**
     * 添加搜索历史对象
     *
     * @param searchHistory
     * @return 新增的行数，失败时为-1
     */
    public int addSearchHistory(DBSearchHistory searchHistory)
    {
        int result = -1;
        try {
            result = searchHistoryDaoOpe.create(searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除当个搜索对象
     * @param searchHistory
     * @return 删除的行数，失败时为-1
     */
    public int deleteSearchHistory(DBSearchHistory searchHistory)
    {
        int result = -1;
        try {
           // The row is matched by the id of the given object; a row count of 0 means no row had
           // it.
           result = searchHistoryDaoOpe.delete(searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 清除所有搜索对象
     */
    public void deleteAllSearchHistory()
    {
        try {
            // No where clause, so every search row is removed.
            DeleteBuilder<DBSearchHistory, Integer> deleteBuilder = searchHistoryDaoOpe.deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查找所有搜索对象，最新的在前
     *
     * @return 搜索对象列表，失败时为null
     */
    public List<DBSearchHistory> querySearchHistory()
    {
        List<DBSearchHistory> list = null;
        try
        {
            list =   searchHistoryDaoOpe.queryForAll();
            // The list from queryForAll is reversed in place, so the order the database returned
            // is flipped; newest first holds when that order is insertion order.
            Collections.reverse(list);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        return list;
    }

}
