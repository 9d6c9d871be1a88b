package com.app.db;

import com.app.db.dao.TableNewMsgDao;
import com.app.net.res.eye.home.HomeVo;
import com.app.net.res.eye.home.MsgNew;
import com.app.ui.model.ConsultCountStats;
import com.app.utiles.other.NumberUtils;

/**
 * 未读数：消息（随访聊天）、咨询、加号，存在 TABLE_NEW_MSG 的一行里
 */
public class DbHelper extends BaseDBManager {

    private static final DbHelper instance = new DbHelper();
    private static TableNewMsgDao dao;

    public static DbHelper getInstance() {
        return instance;
    }

    private static TableNewMsgDao dao() {
        if (dao == null) {
            dao = getDM().newSession().getNewMsgDao();
        }
        return dao;
    }

    /**
     * 没有记录时各项为 0
     */
    public static ConsultCountStats getCountStats() {
        ConsultCountStats stats = dao().load(1L);
        if (stats == null) {
            stats = new ConsultCountStats();
            stats.id = 1L;
        }
        return stats;
    }

    public int getUnreadCount() {
        return getCountStats().unreadCount;
    }

    public static void save(MsgNew msg) {
        if (msg != null) {
            saveCounts(msg.countUnReadMessage, msg.noReadCConsultMessage, msg.noReadOutpatientMessage);
        }
    }

    public static void saveHome(HomeVo vo) {
        if (vo != null) {
            saveCounts(vo.countUnReadMessage, vo.noReadCConsultMessage, vo.noReadOutpatientMessage);
        }
    }

    private static void saveCounts(String unread, String consult, String plus) {
        ConsultCountStats stats = getCountStats();
        stats.unreadCount = NumberUtils.toInt(unread, 0);
        stats.consultCount = NumberUtils.toInt(consult, 0);
        stats.plusCount = NumberUtils.toInt(plus, 0);
        dao().insertOrReplace(stats);
    }

    public static void saveNoReadCount(int count) {
        ConsultCountStats stats = getCountStats();
        stats.consultCount = count;
        dao().insertOrReplace(stats);
    }

    /**
     * 消息未读数加 count（负数为减），不小于 0
     */
    public static void addFollowMsgCount(int count) {
        ConsultCountStats stats = getCountStats();
        stats.unreadCount = Math.max(0, stats.unreadCount + count);
        dao().insertOrReplace(stats);
    }

    /**
     * 加号未读数加 count（负数为减），不小于 0
     */
    public static void addPlusMsgCount(int count) {
        ConsultCountStats stats = getCountStats();
        stats.plusCount = Math.max(0, stats.plusCount + count);
        dao().insertOrReplace(stats);
    }
}
