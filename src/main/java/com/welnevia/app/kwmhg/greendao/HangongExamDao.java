/*
 * Maps HangongExam objects to a ten-column table keyed by an integer dg_id that the caller
 * supplies. The table has nullable text fields and four required integer fields. DaoMaster calls
 * createTable and dropTable. The base DAO calls the bindValues overloads to fill statements in
 * column order, the readEntity overloads to rebuild objects from cursors, and updateKeyAfterInsert
 * after each insert. Because the key is a primitive long, it is always bound and always read
 * without a null check. Ordinals in Properties, the column list, the 1-based bind indexes and the
 * cursor offsets must move together.
 */
package com.welnevia.app.kwmhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmhg.bean.HangongExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HANGONG_EXAM", written by hand in the shape greenDAO 3.3.0's generator produces (no
 * generator runs in this build). Key: dg_id.
 */
public class HangongExamDao extends AbstractDao<HangongExam, Long> {

    public static final String TABLENAME = "HANGONG_EXAM";

    /**
     * Properties of entity HangongExam, for QueryBuilder.
     */
    public static class Properties {
        /**
         * The key uses primitive long, so an entity always carries a value, 0 if never set. Its
         * column is "DG_ID" rather than "_id".
         */
        public final static Property Dg_id = new Property(0, long.class, "dg_id", true, "DG_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Option = new Property(2, String.class, "option", false, "OPTION");
        public final static Property Analysis = new Property(3, String.class, "analysis", false, "ANALYSIS");
        public final static Property Reference_answer = new Property(4, String.class, "reference_answer", false, "REFERENCE_ANSWER");
        /**
         * The int properties cannot hold null, which matches their NOT NULL columns.
         */
        public final static Property Kind = new Property(5, int.class, "kind", false, "KIND");
        public final static Property Course = new Property(6, int.class, "course", false, "COURSE");
        public final static Property Note = new Property(7, String.class, "note", false, "NOTE");
        public final static Property Number_exercises = new Property(8, int.class, "number_exercises", false, "NUMBER_EXERCISES");
        public final static Property Dense_volume_type = new Property(9, int.class, "dense_volume_type", false, "DENSE_VOLUME_TYPE");
    }

    public HangongExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DG_ID is INTEGER PRIMARY KEY, so it serves as SQLite's rowid, and an insert keeps the
        // value bound for it. There is no AUTOINCREMENT here.
        db.execSQL("CREATE TABLE " + constraint + "\"HANGONG_EXAM\" (" + //
                "\"DG_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dg_id
                "\"CONTENT\" TEXT," + // 1: content
                "\"OPTION\" TEXT," + // 2: option
                "\"ANALYSIS\" TEXT," + // 3: analysis
                "\"REFERENCE_ANSWER\" TEXT," + // 4: reference_answer
                "\"KIND\" INTEGER NOT NULL ," + // 5: kind
                "\"COURSE\" INTEGER NOT NULL ," + // 6: course
                "\"NOTE\" TEXT," + // 7: note
                "\"NUMBER_EXERCISES\" INTEGER NOT NULL ," + // 8: number_exercises
                "\"DENSE_VOLUME_TYPE\" INTEGER NOT NULL );"); // 9: dense_volume_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HANGONG_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HangongExam entity) {
        stmt.clearBindings();
        // The key is bound on every write. A second plain insert with the same dg_id violates the
        // primary key, while insertOrReplace overwrites that row.
        stmt.bindLong(1, entity.getDg_id());
        // Text fields are bound only when non-null; the earlier clearBindings leaves skipped ones
        // as SQL NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(3, option);
        }
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(4, analysis);
        }
        String reference_answer = entity.getReference_answer();
        if (reference_answer != null) {
            stmt.bindString(5, reference_answer);
        }
        // The int fields are bound with bindLong, which widens them to 64 bits. A field never set
        // is stored as 0.
        stmt.bindLong(6, entity.getKind());
        stmt.bindLong(7, entity.getCourse());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        stmt.bindLong(9, entity.getNumber_exercises());
        stmt.bindLong(10, entity.getDense_volume_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HangongExam entity) {
        // Binds the same columns in the same order as the DatabaseStatement overload, for the
        // platform statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDg_id());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(3, option);
        }
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(4, analysis);
        }
        String reference_answer = entity.getReference_answer();
        if (reference_answer != null) {
            stmt.bindString(5, reference_answer);
        }
        stmt.bindLong(6, entity.getKind());
        stmt.bindLong(7, entity.getCourse());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        stmt.bindLong(9, entity.getNumber_exercises());
        stmt.bindLong(10, entity.getDense_volume_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public HangongExam readEntity(Cursor cursor, int offset) {
        // Each field is read at offset + ordinal. With offset 0, kind comes from column 5; with
        // offset 10, it comes from column 15. Text columns map SQL NULL to null, and int columns
        // are read directly.
        return new HangongExam( //
                cursor.getLong(offset + 0), // dg_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // analysis
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reference_answer
                cursor.getInt(offset + 5), // kind
                cursor.getInt(offset + 6), // course
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // note
                cursor.getInt(offset + 8), // number_exercises
                cursor.getInt(offset + 9) // dense_volume_type
        );
    }

    @Override
    public void readEntity(Cursor cursor, HangongExam entity, int offset) {
        // Every field of the given object is overwritten from the cursor row, so no earlier value
        // survives.
        entity.setDg_id(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnalysis(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReference_answer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKind(cursor.getInt(offset + 5));
        entity.setCourse(cursor.getInt(offset + 6));
        entity.setNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumber_exercises(cursor.getInt(offset + 8));
        entity.setDense_volume_type(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(HangongExam entity, long rowId) {
        // Because DG_ID is the rowid, rowId equals the dg_id that was bound, so this writes back
        // the value the entity already had.
        entity.setDg_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HangongExam entity) {
        if (entity != null) {
            // The primitive dg_id is boxed; the result is null only when the entity itself is
            // null.
            return entity.getDg_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HangongExam entity) {
        // This always throws: a primitive key has no unset state to test, so any base-class path
        // that asks this DAO whether an entity has a key ends in UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() by dg_id on loaded or inserted entities.
        return true;
    }
}
