/*
 * Gives every database manager subclass one shared DaoMaster, opened lazily over a writable
 * database from the application context.
 */
package com.app.db;

import com.app.db.dao.DaoMaster;
import com.app.ui.activity.base.BaseApplication;

/**
 * 数据库操作基类
 */
public abstract class BaseDBManager {
	/** 此项目数据库 */
	private static DaoMaster daoMaster;

	public static DaoMaster getDM() {
		// The first call opens the database; later calls return the cached master held in the
		// static field.
		if (daoMaster == null) {
			DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(BaseApplication.context, "ma", null);
			daoMaster = new DaoMaster(helper.getWritableDatabase());
		}
		return daoMaster;
	}
}
