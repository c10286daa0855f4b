/*
 * Maps BugExam objects to BUG_EXAM rows and back for greenDAO's AbstractDao, which drives every
 * insert, update and load through these overrides. Column order is the contract they share.
 * Properties numbers the columns 0 to 12, and createTable lays them out in that order. Both
 * bindValues overloads bind them to parameters 1 to 13, and readEntity reads them at offset plus 0
 * to 12. Adding or moving a column means changing all of these together.
 */
package com.welnevia.app.kwmhg.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevia.app.kwmhg.bean.BugExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUG_EXAM", written by hand in the shape greenDAO 3.3.0's generator produces (no
 * generator runs in this build). Key: id.
 */
public class BugExamDao extends AbstractDao<BugExam, Long> {

    /**
     * createTable and dropTable spell the name out again, so a rename must touch all three.
     */
    public static final String TABLENAME = "BUG_EXAM";

    /**
     * Properties of entity BugExam, for QueryBuilder.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity reads at offset plus that number; id
         * alone is the primary key (true) and lives in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class rather than Long.class marks a column that is NOT NULL in createTable and is
         * always bound.
         */
        public final static Property Hgid = new Property(1, long.class, "hgid", false, "HGID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Option = new Property(3, String.class, "option", false, "OPTION");
        public final static Property Analysis = new Property(4, String.class, "analysis", false, "ANALYSIS");
        public final static Property Reference_answer = new Property(5, String.class, "reference_answer", false, "REFERENCE_ANSWER");
        public final static Property Kind = new Property(6, int.class, "kind", false, "KIND");
        public final static Property Course = new Property(7, int.class, "course", false, "COURSE");
        public final static Property Note = new Property(8, String.class, "note", false, "NOTE");
        public final static Property Number_exercises = new Property(9, int.class, "number_exercises", false, "NUMBER_EXERCISES");
        public final static Property Dense_volume_type = new Property(10, int.class, "dense_volume_type", false, "DENSE_VOLUME_TYPE");
        public final static Property Erroranswer = new Property(11, String.class, "erroranswer", false, "ERRORANSWER");
        public final static Property Date = new Property(12, String.class, "date", false, "DATE");
    }

    public BugExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is even if its columns differ.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, the value updateKeyAfterInsert copies
        // back; AUTOINCREMENT keeps the ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BUG_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HGID\" INTEGER NOT NULL ," + // 1: hgid
                "\"CONTENT\" TEXT," + // 2: content
                "\"OPTION\" TEXT," + // 3: option
                "\"ANALYSIS\" TEXT," + // 4: analysis
                "\"REFERENCE_ANSWER\" TEXT," + // 5: reference_answer
                "\"KIND\" INTEGER NOT NULL ," + // 6: kind
                "\"COURSE\" INTEGER NOT NULL ," + // 7: course
                "\"NOTE\" TEXT," + // 8: note
                "\"NUMBER_EXERCISES\" INTEGER NOT NULL ," + // 9: number_exercises
                "\"DENSE_VOLUME_TYPE\" INTEGER NOT NULL ," + // 10: dense_volume_type
                "\"ERRORANSWER\" TEXT," + // 11: erroranswer
                "\"DATE\" TEXT);"); // 12: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUG_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BugExam entity) {
        // Required because the statement is reused. Null fields are skipped below rather than
        // bound, and only this clear makes them NULL instead of the previous entity's value.
        // Parameter indexes are the column ordinal plus one, as SQL parameters start at 1.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so an insert lets SQLite choose the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters are bound without a check, so these columns never receive NULL.
        stmt.bindLong(2, entity.getHgid());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(4, option);
        }
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(5, analysis);
        }
        String reference_answer = entity.getReference_answer();
        if (reference_answer != null) {
            stmt.bindString(6, reference_answer);
        }
        stmt.bindLong(7, entity.getKind());
        stmt.bindLong(8, entity.getCourse());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
        stmt.bindLong(10, entity.getNumber_exercises());
        stmt.bindLong(11, entity.getDense_volume_type());
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(12, erroranswer);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement, the overload AbstractDao uses with a
     * standard Android database; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BugExam entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHgid());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(4, option);
        }
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(5, analysis);
        }
        String reference_answer = entity.getReference_answer();
        if (reference_answer != null) {
            stmt.bindString(6, reference_answer);
        }
        stmt.bindLong(7, entity.getKind());
        stmt.bindLong(8, entity.getCourse());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
        stmt.bindLong(10, entity.getNumber_exercises());
        stmt.bindLong(11, entity.getDense_volume_type());
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(12, erroranswer);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BugExam readEntity(Cursor cursor, int offset) {
        // Arguments follow BugExam's constructor order, which must equal the column order.
        // Nullable columns are tested with isNull because getLong would turn a NULL id into 0
        // rather than null. NOT NULL columns are read directly.
        return new BugExam( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // hgid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // analysis
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reference_answer
                cursor.getInt(offset + 6), // kind
                cursor.getInt(offset + 7), // course
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // note
                cursor.getInt(offset + 9), // number_exercises
                cursor.getInt(offset + 10), // dense_volume_type
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // erroranswer
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // date
        );
    }

    @Override
    public void readEntity(Cursor cursor, BugExam entity, int offset) {
        // Refills an existing object in place, as greenDAO's refresh does; it must set the same
        // fields as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHgid(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnalysis(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReference_answer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKind(cursor.getInt(offset + 6));
        entity.setCourse(cursor.getInt(offset + 7));
        entity.setNote(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNumber_exercises(cursor.getInt(offset + 9));
        entity.setDense_volume_type(cursor.getInt(offset + 10));
        entity.setErroranswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(BugExam entity, long rowId) {
        // rowId is the value SQLite gave the new row, which is the _id key here: an insert that
        // returns 7 leaves getId() at 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BugExam entity) {
        // Null for a null entity and for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BugExam entity) {
        // Unlike getKey, this dereferences entity, so it must not be called with null; false means
        // the object has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
