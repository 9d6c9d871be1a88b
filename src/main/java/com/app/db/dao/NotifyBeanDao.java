package com.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.db.notify.NotifyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 NOTIFY_BEAN 的 DAO
 */
public class NotifyBeanDao extends AbstractDao<NotifyBean, Long> {

    public static final String TABLENAME = "NOTIFY_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsultId = new Property(1, String.class, "consultId", false, "CONSULT_ID");
        public final static Property NotifyId = new Property(2, int.class, "notifyId", false, "NOTIFY_ID");
    }

    public NotifyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NOTIFY_BEAN\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,\"CONSULT_ID\" TEXT,\"NOTIFY_ID\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyBean entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.consultId != null) {
            stmt.bindString(2, entity.consultId);
        }
        stmt.bindLong(3, entity.notifyId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NotifyBean readEntity(Cursor cursor, int offset) {
        NotifyBean entity = new NotifyBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotifyBean entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.consultId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.notifyId = cursor.getInt(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(NotifyBean entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(NotifyBean entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(NotifyBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
