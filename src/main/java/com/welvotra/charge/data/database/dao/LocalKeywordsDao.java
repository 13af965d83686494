/*
 * Stores local search keywords in the DBLocalKeywords table and searches them. addKeywordsList
 * writes a batch with createOrUpdate inside one transaction on DBHelper's connection source, so
 * the rows are committed together; queryStationByKeywords does a substring match over six name,
 * address and pinyin columns. deleteAllKeywords and queryAllKeywordsSum empty and count the table.
 * SQL errors are printed and become -1, 0 or null.
 */
package com.welvotra.charge.data.database.dao;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBLocalKeywords;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class LocalKeywordsDao {

    private Dao<DBLocalKeywords, Integer> localKeywordsDaoOpe;

    public LocalKeywordsDao()
    {
        DBHelper helper = DBHelper.getHelper();
        this.localKeywordsDaoOpe = helper.getDao(DBLocalKeywords.class);
    }


    /**
     * 添加本地关键字对象
     */
    public int addKeywords(DBLocalKeywords localKeywords)
    {
        // Stays -1 when create throws; otherwise create's count of inserted rows.
        int result = -1;
        try {
            result = localKeywordsDaoOpe.create(localKeywords);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<DBLocalKeywords> queryStationByKeywords(String keywords)
    {
        List<DBLocalKeywords> list = null;
        try
        {
            // For example "abc" becomes "%abc%", matching any value that contains abc; a '%' or
            // '_' inside keywords acts as a LIKE wildcard, and null keywords gives "%null%".
            String pattern =  '%'+keywords+'%';
            //模糊查询
            QueryBuilder<DBLocalKeywords,Integer> queryBuilder = localKeywordsDaoOpe.queryBuilder();//后台查询builder，每次都生成一个实例
            // The or() calls join the six like clauses, so a row matches when any one column
            // contains the pattern.
            Where<DBLocalKeywords,Integer> where =queryBuilder.where();
            where.like("name", pattern);
            where.or();
            where.like("address",pattern);
            where.or();
            where.like("name_pingyin",pattern);
            where.or();
            where.like("name_pingyin_short",pattern);
            where.or();
            where.like("address_pingyin", pattern);
            where.or();
            where.like("address_pingyin_short", pattern);
            PreparedQuery<DBLocalKeywords> preparedQuery = queryBuilder.prepare();//创建prepareSql,进行查询过滤
            list= localKeywordsDaoOpe.query(preparedQuery);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        // null when the query threw.
        return list;
    }

    public int deleteAllKeywords()
    {
        int result = -1;

        try
        {
            DeleteBuilder<DBLocalKeywords, Integer> db = localKeywordsDaoOpe.deleteBuilder();
            // The delete has no where clause, so every row goes; result is the number removed.
            result = db.delete();
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    public int queryAllKeywordsSum()
    {
        int result = 0;

        try
        {
            // Counts by loading every row; 0 for an empty table or on error.
            List<DBLocalKeywords> list = localKeywordsDaoOpe.queryForAll();
            if (list!=null)
            {
                result = list.size();
            }
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 在一个事务中批量添加本地缓存搜索信息的集合
     *
     * @param keywordsList
     */
    public void addKeywordsList(final List<DBLocalKeywords> keywordsList)
    {
        try {
           // The transaction commits when call returns normally and is rolled back when the loop
           // throws.
           TransactionManager.callInTransaction(DBHelper.getHelper().getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBLocalKeywords report : keywordsList) {
                        localKeywordsDaoOpe.createOrUpdate(report);
                    }
                    return null;
                }
            });
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }
}
