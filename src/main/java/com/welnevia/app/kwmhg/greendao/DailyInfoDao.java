/*
 * Stores DailyInfo objects in a two-column table: an integer id that SQLite assigns and a nullable
 * day text. DaoMaster creates and drops the table. The base DAO uses the bindValues pair for
 * writes, the readEntity pair for query results and updateKeyAfterInsert to set the generated id.
 * The ordinals in Properties, the SQL columns, the bind indexes and the cursor reads must stay
 * aligned.
 */
package com.welnevia.app.kwmhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmhg.bean.DailyInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAILY_INFO", written by hand in the shape greenDAO 3.3.0's generator produces (no
 * generator runs in this build). Key: id.
 */
public class DailyInfoDao extends AbstractDao<DailyInfo, Long> {

    public static final String TABLENAME = "DAILY_INFO";

    /**
     * Properties of entity DailyInfo, for QueryBuilder.
     */
    public static class Properties {
        /**
         * The id is a boxed Long: null means the object has not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
    }

    public DailyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY\" TEXT);"); // 1: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyInfo entity) {
        // Clearing first means a null day is left unbound and stored as SQL NULL, not as a value
        // bound for an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, so an insert lets SQLite pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DailyInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. For example, with offset 3 the day comes from
        // column 4, and a NULL there yields a null day.
        return new DailyInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // day
        );
    }

    @Override
    public void readEntity(Cursor cursor, DailyInfo entity, int offset) {
        // Refills an existing object in place; every field is overwritten, so SQL NULL becomes
        // null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DailyInfo entity, long rowId) {
        // The returned rowId is the "_id" value, because that column is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailyInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DailyInfo entity) {
        // True once the object has an id, whether loaded, inserted or set by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
