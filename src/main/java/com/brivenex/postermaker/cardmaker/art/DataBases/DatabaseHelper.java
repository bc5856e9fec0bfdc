package com.brivenex.postermaker.cardmaker.art.DataBases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's SQLite database of saved works, opened through OpenHelperManager.getHelper(context,
 * DatabaseHelper.class), which calls the (Context) constructor.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "works.db";
    private static final int DATABASE_VERSION = 1;

    private WorkDao workDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, WorkDetails.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only version 1 exists, so there is nothing to upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The DAO of the WorkDetails table, created on first use.
     */
    public WorkDao getWorkDao() throws SQLException {
        if (workDao == null) {
            workDao = getDao(WorkDetails.class);
        }
        return workDao;
    }
}
