/*
 * Inserts DBGroup rows through the ORMLite Dao from DBHelper; addUser returns create's row count,
 * or -1 when it throws SQLException.
 */
package com.welvotra.charge.data.database.dao;

import com.welvotra.charge.data.database.DBHelper;
import com.welvotra.charge.data.database.model.DBGroup;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class GroupDao {

    private Dao<DBGroup, Integer> userDaoOpe;

    public GroupDao() {
        DBHelper helper = DBHelper.getHelper();
        this.userDaoOpe = helper.getDao(DBGroup.class);
    }


    /**
     * 添加分组对象
     */
    public int addUser(DBGroup user) {
        int result = -1;
        try {
            result = userDaoOpe.create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

}
