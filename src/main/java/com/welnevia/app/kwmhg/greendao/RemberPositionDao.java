/*
 * Maps RemberPosition objects to a table with an integer id that SQLite assigns and three required
 * integer fields: level, type and position. DaoMaster creates and drops the table. The base DAO
 * calls the binders for inserts and updates, the readers for query results, and
 * updateKeyAfterInsert to set the generated id. Column ordinals stay aligned across Properties,
 * the SQL, the bind indexes and the cursor reads.
 */
package com.welnevia.app.kwmhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmhg.bean.RemberPosition;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMBER_POSITION", written by hand in the shape greenDAO 3.3.0's generator produces (no
 * generator runs in this build). Key: id.
 */
public class RemberPositionDao extends AbstractDao<RemberPosition, Long> {

    public static final String TABLENAME = "REMBER_POSITION";

    /**
     * Properties of entity RemberPosition, for QueryBuilder.
     */
    public static class Properties {
        /**
         * The id is a boxed Long, so null marks an unsaved object; the three int properties map to
         * NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
    }

    public RemberPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"REMBER_POSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"POSITION\" INTEGER NOT NULL );"); // 3: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMBER_POSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemberPosition entity) {
        // Clearing first means a null id is left unbound, so SQLite assigns the key on insert
        // instead of reusing a value bound for an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive ints are bound every time, so a field that was never set is stored as 0,
        // not NULL.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemberPosition entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the "_id" column in the cursor is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RemberPosition readEntity(Cursor cursor, int offset) {
        // Fields are read at offset + ordinal. For example, with offset 2, level comes from column
        // 3 and position from column 5.
        return new RemberPosition( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // level
                cursor.getInt(offset + 2), // type
                cursor.getInt(offset + 3) // position
        );
    }

    @Override
    public void readEntity(Cursor cursor, RemberPosition entity, int offset) {
        // Overwrites all four fields of the given object from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(RemberPosition entity, long rowId) {
        // The returned rowId is the new "_id", since that INTEGER PRIMARY KEY column is SQLite's
        // rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RemberPosition entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemberPosition entity) {
        // The entity must not be null, because it is dereferenced here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on rows once their id is known.
        return true;
    }
}
