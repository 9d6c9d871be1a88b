/*
 * Keeps notification records in a greenDAO table, looked up by consult id, and keeps shown system
 * notifications in step with it. All methods are static and share one DAO that is created lazily
 * by initInstance, which each method that touches the table calls first. getMaxNotifyId reports
 * the highest stored notification id. deleteNotify removes a consult's rows and cancels their
 * notifications, but only while the app is in the foreground.
 */
package com.app.db.notify;

import android.content.Context;
import android.text.TextUtils;

import com.app.db.BaseDBManager;
import com.app.db.dao.DaoSession;
import com.app.db.dao.NotifyBeanDao;
import com.app.db.dao.NotifyBeanDao.Properties;
import com.app.ui.notify.NotificationHelper;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.Logger;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class NotifyDBManager extends BaseDBManager {

	/**
	 * Shared by every method; stays null until initInstance first runs.
	 */
	private static NotifyBeanDao dao;
	
	/**
	 * Opens a session only when no DAO exists yet, so later calls reuse the first session's DAO.
	 */
	private static void initInstance() {
		if (dao == null) {
			DaoSession daoSession = getDM().newSession();
			dao = daoSession.getNotifyBeanDao();
		}
	}

	public static void insertInTx(NotifyBean notifyBean) {
		initInstance();
		dao.insert(notifyBean);
	}

    /**
     * Returns null for a null or empty id or when nothing matches; with several matches the first
     * row is taken, and no sort order is set.
     */
    public static NotifyBean getNotify(String consultId) {
        if (!TextUtils.isEmpty(consultId)) {
            initInstance();
            QueryBuilder<NotifyBean> qb = dao.queryBuilder();
            qb.where(Properties.ConsultId.eq(consultId));
            List<NotifyBean> list = qb.list();
            NotifyBean notifyBean = null;
            if (list != null && list.size() > 0) {
                notifyBean = list.get(0);
            }
            return notifyBean;
        } else {
            return null;
        }
    }
    
    /**
     * Sorts all rows by notifyId, highest first, and takes the first one. For example, ids 3, 7
     * and 5 give 7, and an empty table gives 0.
     */
    public static int getMaxNotifyId() {
        int id = 0;
        initInstance();
        QueryBuilder<NotifyBean> builder = dao.queryBuilder();
        builder.orderDesc(Properties.NotifyId);
        List<NotifyBean> list = builder.list();
        if (list != null && list.size() > 0) {
            id = list.get(0).getNotifyId();
        }
        Logger.log("NotifyDBManager", "最大的通知id：" + id);
        return id;
    }
    
    public static void deleteNotify(Context context, String consultId) {
        if (!TextUtils.isEmpty(consultId)) {
            // In the background nothing is deleted or cancelled, so the rows are kept.
            boolean isBg = AppInfo.getInstance().isBackground();
            if (!isBg) {
                initInstance();
                QueryBuilder<NotifyBean> builder = dao.queryBuilder();
                builder.where(Properties.ConsultId.eq(consultId));
                Query<NotifyBean> query = builder.build();
                // Every row with this consultId is removed, as several may share it.
                List<NotifyBean> list = query.list();
                for (NotifyBean bean : list) {
                    dao.delete(bean);
                    
                    // Cancels the notification with the same id so the shown notifications match
                    // the table.
                    NotificationHelper.getInstance(context).cancelById(bean.notifyId);
                }
            }
        }
        
    }
    
	/**
	 * Empties the table without cancelling any notifications already shown.
	 */
	public static void deleteAll(){
        initInstance();
        dao.deleteAll();
    }
	
}
