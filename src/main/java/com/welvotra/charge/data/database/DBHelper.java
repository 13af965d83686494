/*
 * Opens the app's SQLite database through ORMLite as a lazily created singleton bound to the
 * application context. onCreate builds one table per class in TABLES. onUpgrade drops every listed
 * table and then calls onCreate, so any version change loses all stored rows. getDao wraps the
 * inherited lookup so callers get null instead of an SQLException.
 */
package com.welvotra.charge.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.data.database.model.DBCache;
import com.welvotra.charge.data.database.model.DBGroup;
import com.welvotra.charge.data.database.model.DBLocalKeywords;
import com.welvotra.charge.data.database.model.DBRoadplanSearchHistory;
import com.welvotra.charge.data.database.model.DBRoadplanWayHistory;
import com.welvotra.charge.data.database.model.DBSearchHistory;

import java.sql.SQLException;

/**
 * ORMLite helper of the app database. One instance serves the whole process; every table is
 * created on first open and rebuilt empty when the version changes.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "welvotra.db";
    /**
     * Raising this value makes the next open run onUpgrade, which empties every table.
     */
    private static final int DB_VERSION = 1;

    /**
     * Each class listed here gets its table in onCreate and is dropped in onUpgrade.
     */
    private static final Class<?>[] TABLES = {DBCache.class, DBGroup.class, DBLocalKeywords.class,
            DBSearchHistory.class, DBRoadplanSearchHistory.class, DBRoadplanWayHistory.class};

    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * synchronized, so two threads asking at the same time still share one instance.
     */
    public static synchronized DBHelper getHelper() {
        if (instance == null) {
            instance = new DBHelper(YdApplication.getApp());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // An exception ends the loop, so the tables after the failing one are not created;
                // the error is only printed.
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The true argument ignores errors, such as a table that does not exist.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs after the drops, even when one of them threw.
        onCreate(database, connectionSource);
    }

    /**
     * Same as the inherited getDao, but returns null instead of throwing.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        try {
            return super.getDao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
