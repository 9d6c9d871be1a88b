package com.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.ui.model.ConsultCountStats;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 TABLE_NEW_MSG（未读数）的 DAO
 */
public class TableNewMsgDao extends AbstractDao<ConsultCountStats, Long> {

    public static final String TABLENAME = "TABLE_NEW_MSG";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UnreadCount = new Property(1, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property ConsultCount = new Property(2, int.class, "consultCount", false, "CONSULT_COUNT");
        public final static Property PlusCount = new Property(3, int.class, "plusCount", false, "PLUS_COUNT");
    }

    public TableNewMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TABLE_NEW_MSG\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,\"UNREAD_COUNT\" INTEGER NOT NULL ,"
                + "\"CONSULT_COUNT\" INTEGER NOT NULL ,\"PLUS_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_NEW_MSG\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultCountStats entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.unreadCount);
        stmt.bindLong(3, entity.consultCount);
        stmt.bindLong(4, entity.plusCount);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultCountStats entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ConsultCountStats readEntity(Cursor cursor, int offset) {
        ConsultCountStats entity = new ConsultCountStats();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConsultCountStats entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.unreadCount = cursor.getInt(offset + 1);
        entity.consultCount = cursor.getInt(offset + 2);
        entity.plusCount = cursor.getInt(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(ConsultCountStats entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ConsultCountStats entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(ConsultCountStats entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
