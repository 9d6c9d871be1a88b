package com.app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.net.res.chat.TableChatLast;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * 表 TABLE_CHAT_LAST（会话列表）的 DAO；每个医生一行，insertOrReplace 按 DOC_ID 覆盖
 */
public class TableChatLastDao extends AbstractDao<TableChatLast, Long> {

    public static final String TABLENAME = "TABLE_CHAT_LAST";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UnReadCount = new Property(1, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property DocId = new Property(2, String.class, "docId", false, "DOC_ID");
        public final static Property DocName = new Property(3, String.class, "docName", false, "DOC_NAME");
        public final static Property DocHead = new Property(4, String.class, "docHead", false, "DOC_HEAD");
        public final static Property DocDept = new Property(5, String.class, "docDept", false, "DOC_DEPT");
        public final static Property IsVip = new Property(6, boolean.class, "isVip", false, "IS_VIP");
        public final static Property FollowDocpatId = new Property(7, String.class, "followDocpatId", false, "FOLLOW_DOCPAT_ID");
        public final static Property ChatMsg = new Property(8, String.class, "chatMsg", false, "CHAT_MSG");
        public final static Property ChatMsgSenderType = new Property(9, String.class, "chatMsgSenderType", false, "CHAT_MSG_SENDER_TYPE");
        public final static Property ChatMsgType = new Property(10, String.class, "chatMsgType", false, "CHAT_MSG_TYPE");
        public final static Property ChatMsgCreateTime = new Property(11, Date.class, "chatMsgCreateTime", false, "CHAT_MSG_CREATE_TIME");
        public final static Property IsAttention = new Property(12, boolean.class, "isAttention", false, "IS_ATTENTION");
    }

    public TableChatLastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TABLE_CHAT_LAST\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,\"UN_READ_COUNT\" INTEGER NOT NULL ,\"DOC_ID\" TEXT UNIQUE ,"
                + "\"DOC_NAME\" TEXT,\"DOC_HEAD\" TEXT,\"DOC_DEPT\" TEXT,\"IS_VIP\" INTEGER NOT NULL ,"
                + "\"FOLLOW_DOCPAT_ID\" TEXT,\"CHAT_MSG\" TEXT,\"CHAT_MSG_SENDER_TYPE\" TEXT,\"CHAT_MSG_TYPE\" TEXT,"
                + "\"CHAT_MSG_CREATE_TIME\" INTEGER,\"IS_ATTENTION\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CHAT_LAST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableChatLast entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                stmt.bindLong(i + 1, (Long) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableChatLast entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * 按列顺序的值：文字为 String，数字、布尔和时间为 Long，空为 null
     */
    private static Object[] values(TableChatLast e) {
        Date time = e.getChatMsgCreateTime();
        return new Object[]{e.getId(), (long) e.getUnReadCount(), e.getDocId(), e.getDocName(), e.getDocHead(),
                e.getDocDept(), e.getIsVip() ? 1L : 0L, e.getFollowDocpatId(), e.getChatMsg(),
                e.getChatMsgSenderType(), e.getChatMsgType(), time == null ? null : time.getTime(),
                e.getIsAttention() ? 1L : 0L};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TableChatLast readEntity(Cursor cursor, int offset) {
        return new TableChatLast(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.getString(offset + 2),
                cursor.getString(offset + 3),
                cursor.getString(offset + 4),
                cursor.getString(offset + 5),
                cursor.getShort(offset + 6) != 0,
                cursor.getString(offset + 7),
                cursor.getString(offset + 8),
                cursor.getString(offset + 9),
                cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)),
                cursor.getShort(offset + 12) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, TableChatLast entity, int offset) {
        TableChatLast read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setUnReadCount(read.getUnReadCount());
        entity.setDocId(read.getDocId());
        entity.setDocName(read.getDocName());
        entity.setDocHead(read.getDocHead());
        entity.setDocDept(read.getDocDept());
        entity.setIsVip(read.getIsVip());
        entity.setFollowDocpatId(read.getFollowDocpatId());
        entity.setChatMsg(read.getChatMsg());
        entity.setChatMsgSenderType(read.getChatMsgSenderType());
        entity.setChatMsgType(read.getChatMsgType());
        entity.setChatMsgCreateTime(read.getChatMsgCreateTime());
        entity.setIsAttention(read.getIsAttention());
    }

    @Override
    protected final Long updateKeyAfterInsert(TableChatLast entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableChatLast entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(TableChatLast entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
