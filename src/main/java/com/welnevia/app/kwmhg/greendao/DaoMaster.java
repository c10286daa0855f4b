/*
 * Ties the six DAOs to one database and schema version. Static helpers create or drop every table.
 * The constructor registers each DAO class so the base class can build its configuration, and
 * newSession passes those configurations to a DaoSession. OpenHelper builds the tables when the
 * database is first created; DevOpenHelper rebuilds them on a version change.
 */
package com.welnevia.app.kwmhg.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), written by hand in the shape greenDAO 3.3.0's generator
 * produces: knows all DAOs and creates the tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes onUpgrade run on databases created at a lower
     * version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, existing tables are left as they are; with false, execSQL throws
        // on a table that already exists.
        HangongExamDao.createTable(db, ifNotExists);
        BugExamDao.createTable(db, ifNotExists);
        ShouChangExamDao.createTable(db, ifNotExists);
        RemberPositionDao.createTable(db, ifNotExists);
        DailyInfoDao.createTable(db, ifNotExists);
        BuyMsgInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HangongExamDao.dropTable(db, ifExists);
        BugExamDao.dropTable(db, ifExists);
        ShouChangExamDao.dropTable(db, ifExists);
        RemberPositionDao.dropTable(db, ifExists);
        DailyInfoDao.dropTable(db, ifExists);
        BuyMsgInfoDao.dropTable(db, ifExists);
    }

    /**
     * Each class registered here gets a DaoConfig in daoConfigMap. DaoSession looks up all six, so
     * every DAO it builds must be registered here too.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HangongExamDao.class);
        registerDaoClass(BugExamDao.class);
        registerDaoClass(ShouChangExamDao.class);
        registerDaoClass(RemberPositionDao.class);
        registerDaoClass(DailyInfoDao.class);
        registerDaoClass(BuyMsgInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a newly created database, so plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped before being recreated, so all stored rows are lost on any
            // version change, whatever oldVersion and newVersion are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
