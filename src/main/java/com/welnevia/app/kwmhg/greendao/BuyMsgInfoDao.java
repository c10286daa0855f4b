/*
 * Maps BuyMsgInfo objects to rows of a four-column table whose integer key SQLite assigns, for
 * greenDAO's AbstractDao to drive. DaoMaster calls createTable and dropTable. The base class calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows back
 * into objects, and updateKeyAfterInsert to copy the new row id onto the object. Column order is
 * shared by Properties, the CREATE TABLE text, the bind indexes and the cursor reads, so all four
 * must change together.
 */
package com.welnevia.app.kwmhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmhg.bean.BuyMsgInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUY_MSG_INFO", written by hand in the shape greenDAO 3.3.0's generator produces (no
 * generator runs in this build). Key: id.
 */
public class BuyMsgInfoDao extends AbstractDao<BuyMsgInfo, Long> {

    public static final String TABLENAME = "BUY_MSG_INFO";

    /**
     * Properties of entity BuyMsgInfo, for QueryBuilder.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. The Long type lets the id stay
         * null until the row is stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property TimeStr = new Property(2, String.class, "timeStr", false, "TIME_STR");
        public final static Property UserImg = new Property(3, String.class, "userImg", false, "USER_IMG");
    }

    public BuyMsgInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUY_MSG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"TIME_STR\" TEXT," + // 2: timeStr
                "\"USER_IMG\" TEXT);"); // 3: userImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUY_MSG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuyMsgInfo entity) {
        // Bindings are cleared first so that a null field is left unbound and goes in as SQL NULL,
        // instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT column gets the next
        // row id, which updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(3, timeStr);
        }
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(4, userImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuyMsgInfo entity) {
        // Bind indexes are 1-based, so property ordinal n goes to index n + 1; for example,
        // userImg, ordinal 3, is bound at 4.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(3, timeStr);
        }
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(4, userImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuyMsgInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 0 userName
        // is read from column 1; with offset 5 it is read from column 6.
        return new BuyMsgInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // timeStr
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userImg
        );
    }

    @Override
    public void readEntity(Cursor cursor, BuyMsgInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BuyMsgInfo entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so the returned rowId is the new "_id".
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuyMsgInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuyMsgInfo entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
