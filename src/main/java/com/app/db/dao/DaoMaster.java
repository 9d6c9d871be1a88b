/*
 * Defines the schema of three greenDAO tables and opens sessions over it. createAllTables and
 * dropAllTables act on the same three DAO tables, the constructors register those three DAO
 * classes, and newSession passes their configs to DaoSession. openSession builds an OpenHelper,
 * whose onCreate builds the tables and whose onUpgrade drops and rebuilds them. As a result, any
 * change of SCHEMA_VERSION wipes stored rows the next time the database is opened.
 */
package com.app.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 主数据库管理类
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * 当前数据库版本
     */
    public static final int SCHEMA_VERSION = 8;

    /**
     * 创建数据库表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NotifyBeanDao.createTable(db, ifNotExists);
        TableChatLastDao.createTable(db, ifNotExists);
        TableNewMsgDao.createTable(db, ifNotExists);
    }

    /**
     * 删除数据库表
     *
     * @param db
     * @param ifExists
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        NotifyBeanDao.dropTable(db, ifExists);
        TableChatLastDao.dropTable(db, ifExists);
        TableNewMsgDao.dropTable(db, ifExists);
    }

    /**
     * 打开指定名称的数据库并创建会话
     *
     * @param context
     * @param name
     * @return
     */
    public static DaoSession openSession(Context context, String name) {
        // getWritableDb runs onCreate when the database file is new, or onUpgrade when its stored
        // version differs from SCHEMA_VERSION. Each call here builds a new helper and a new
        // DaoMaster.
        Database db = new DaoMaster.OpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase database) {
        this(new StandardDatabase(database));
    }

    /**
     * Every DAO that DaoSession looks up in daoConfigMap must be registered here. If one is
     * missing, get returns null and the session constructor throws on clone.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NotifyBeanDao.class);
        registerDaoClass(TableChatLastDao.class);
        registerDaoClass(TableNewMsgDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes each DaoSession cache the entities it loads, so one row read twice
        // through the same session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 创建数据库时建表的帮助类
     */
    public static abstract class DatabaseHelper extends DatabaseOpenHelper {
        public DatabaseHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * 升级数据库操作类，升级时删除所有表后重建
     */
    public static class OpenHelper extends DaoMaster.DatabaseHelper {
        public OpenHelper(Context context, String name) {
            super(context, name);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing on a table the older schema never had.
            // onCreate then builds all three tables with ifNotExists false.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
