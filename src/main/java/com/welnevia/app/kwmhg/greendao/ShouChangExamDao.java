/*
 * Maps ShouChangExam objects to an eleven-column table: the same ten columns as HangongExam's
 * table, but keyed by "_id", plus a nullable DATE text. The key is a primitive long supplied by
 * the caller and bound on every write, so rows keep the id the object carries instead of getting a
 * generated one. DaoMaster creates or drops the table. The base DAO uses bindValues for writes,
 * readEntity and readKey to turn cursor rows into objects, and updateKeyAfterInsert after each
 * insert. Ordinals must stay aligned across Properties, the SQL, the binds and the reads.
 */
package com.welnevia.app.kwmhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmhg.bean.ShouChangExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOU_CHANG_EXAM", written by hand in the shape greenDAO 3.3.0's generator produces (no
 * generator runs in this build). Key: id.
 */
public class ShouChangExamDao extends AbstractDao<ShouChangExam, Long> {

    public static final String TABLENAME = "SHOU_CHANG_EXAM";

    /**
     * Properties of entity ShouChangExam, for QueryBuilder.
     */
    public static class Properties {
        /**
         * The key is a primitive long, so an unset id is 0. With no AUTOINCREMENT, two plain
         * inserts of objects that both leave id at 0 collide on the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Option = new Property(2, String.class, "option", false, "OPTION");
        public final static Property Analysis = new Property(3, String.class, "analysis", false, "ANALYSIS");
        public final static Property Reference_answer = new Property(4, String.class, "reference_answer", false, "REFERENCE_ANSWER");
        public final static Property Kind = new Property(5, int.class, "kind", false, "KIND");
        public final static Property Course = new Property(6, int.class, "course", false, "COURSE");
        public final static Property Note = new Property(7, String.class, "note", false, "NOTE");
        public final static Property Number_exercises = new Property(8, int.class, "number_exercises", false, "NUMBER_EXERCISES");
        public final static Property Dense_volume_type = new Property(9, int.class, "dense_volume_type", false, "DENSE_VOLUME_TYPE");
        /**
         * Date is stored as plain text; this DAO neither checks nor converts its format.
         */
        public final static Property Date = new Property(10, String.class, "date", false, "DATE");
    }

    public ShouChangExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT means SQLite stores the supplied id
        // as the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOU_CHANG_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"OPTION\" TEXT," + // 2: option
                "\"ANALYSIS\" TEXT," + // 3: analysis
                "\"REFERENCE_ANSWER\" TEXT," + // 4: reference_answer
                "\"KIND\" INTEGER NOT NULL ," + // 5: kind
                "\"COURSE\" INTEGER NOT NULL ," + // 6: course
                "\"NOTE\" TEXT," + // 7: note
                "\"NUMBER_EXERCISES\" INTEGER NOT NULL ," + // 8: number_exercises
                "\"DENSE_VOLUME_TYPE\" INTEGER NOT NULL ," + // 9: dense_volume_type
                "\"DATE\" TEXT);"); // 10: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOU_CHANG_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShouChangExam entity) {
        stmt.clearBindings();
        // The id is bound unconditionally, because a primitive cannot be null.
        stmt.bindLong(1, entity.getId());
        // Each text field is bound only when non-null; clearBindings leaves the skipped ones as
        // SQL NULL.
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
        // The int fields are widened to long for binding and are always present, so an unset field
        // is stored as 0.
        stmt.bindLong(6, entity.getKind());
        stmt.bindLong(7, entity.getCourse());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(8, note);
        }
        stmt.bindLong(9, entity.getNumber_exercises());
        stmt.bindLong(10, entity.getDense_volume_type());
        // date has ordinal 10, so it is bound at index 11, the last parameter.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShouChangExam entity) {
        // Binds the same columns in the same order as the DatabaseStatement overload.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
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
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ShouChangExam readEntity(Cursor cursor, int offset) {
        // Each field is read at offset + ordinal. With offset 0 date comes from column 10; with
        // offset 4 it comes from column 14.
        return new ShouChangExam( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // analysis
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reference_answer
                cursor.getInt(offset + 5), // kind
                cursor.getInt(offset + 6), // course
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // note
                cursor.getInt(offset + 8), // number_exercises
                cursor.getInt(offset + 9), // dense_volume_type
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // date
        );
    }

    @Override
    public void readEntity(Cursor cursor, ShouChangExam entity, int offset) {
        // Every field of the given object is overwritten, including date, which becomes null when
        // the column is NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnalysis(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReference_answer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKind(cursor.getInt(offset + 5));
        entity.setCourse(cursor.getInt(offset + 6));
        entity.setNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumber_exercises(cursor.getInt(offset + 8));
        entity.setDense_volume_type(cursor.getInt(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShouChangExam entity, long rowId) {
        // rowId equals the bound "_id" because that column is the rowid, so the entity's id is
        // unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShouChangExam entity) {
        if (entity != null) {
            // The primitive id is boxed; the result is null only for a null entity.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShouChangExam entity) {
        // This always throws: a primitive key has no unset state to report, so any base-class call
        // to hasKey on this DAO ends in UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on rows by their "_id".
        return true;
    }
}
