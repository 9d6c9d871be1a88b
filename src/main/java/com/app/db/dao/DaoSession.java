/*
 * Holds one DAO per table for a single session over a shared database. The constructor copies each
 * registered DaoConfig before giving it an identity scope. Each session therefore keeps its own
 * entity cache and DaoMaster's map stays untouched, while clearIdentityScope empties those three
 * caches.
 */
package com.app.db.dao;

import com.app.db.notify.NotifyBean;
import com.app.net.res.chat.TableChatLast;
import com.app.ui.model.ConsultCountStats;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final NotifyBeanDao notifyBeanDao;
    private final TableChatLastDao chatLastDao;
    private final TableNewMsgDao newMsgDao;

    private final DaoConfig notifyBeanScope;
    private final DaoConfig chatLastScope;
    private final DaoConfig newMsgScope;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // daoConfigMap must contain all three DAO classes; otherwise get returns null and clone
        // throws.
        notifyBeanScope = daoConfigMap.get(NotifyBeanDao.class).clone();
        notifyBeanScope.initIdentityScope(type);
        chatLastScope = daoConfigMap.get(TableChatLastDao.class).clone();
        chatLastScope.initIdentityScope(type);
        newMsgScope = daoConfigMap.get(TableNewMsgDao.class).clone();
        newMsgScope.initIdentityScope(type);
        notifyBeanDao = new NotifyBeanDao(notifyBeanScope, this);
        chatLastDao = new TableChatLastDao(chatLastScope, this);
        newMsgDao = new TableNewMsgDao(newMsgScope, this);

        // registerDao maps an entity class to its DAO for the session's generic calls;
        // TableNewMsgDao is registered under ConsultCountStats.
        registerDao(NotifyBean.class, notifyBeanDao);
        registerDao(TableChatLast.class, chatLastDao);
        registerDao(ConsultCountStats.class, newMsgDao);
    }

    /**
     * Drops cached entities, so later loads read their rows again from the database.
     */
    public void clearIdentityScope() {
        notifyBeanScope.clearIdentityScope();
        chatLastScope.clearIdentityScope();
        newMsgScope.clearIdentityScope();
    }

    public NotifyBeanDao getNotifyBeanDao() {
        return notifyBeanDao;
    }

    public TableChatLastDao getChatLastDao() {
        return chatLastDao;
    }

    public TableNewMsgDao getNewMsgDao() {
        return newMsgDao;
    }

}
