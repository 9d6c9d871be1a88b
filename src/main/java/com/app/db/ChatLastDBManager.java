/*
 * Keeps one "last message" row per conversation in a greenDAO table. Insert methods store or
 * replace rows. Update methods change the text, time, unread count or follow id of the first row
 * matched by doctor id or follow id. Query methods return the unread total and the sorted list.
 * Most writes set the static isUpdate flag, and getUpdate hands out the fresh list once and clears
 * it. A poller therefore sees each change a single time.
 */
package com.app.db;

import android.text.TextUtils;

import com.app.db.dao.DaoSession;
import com.app.db.dao.TableChatLastDao;
import com.app.net.res.chat.FollowMessage;
import com.app.net.res.chat.TableChatLast;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 聊天数据库操作
 */
public class ChatLastDBManager extends BaseDBManager {
	/**
	 * Cached DAO, built on first use by getInstance from a new session of the shared DaoMaster.
	 */
	private static TableChatLastDao dao;
	/**
	 * Dirty flag read and cleared by getUpdate. Most writes set it true, the boolean overloads set
	 * the caller's value, and the plain list insert clears it.
	 */
	private static boolean isUpdate;
	private static TableChatLastDao getInstance() {
		if (dao == null) {
			DaoSession session = getDM().newSession();
			dao = session.getChatLastDao();
		}
		return dao;
	}

	// 增
	public static void insertInTx(List<TableChatLast> chats, boolean update) {
		// The flag is set before the branch, so even the table-wiping path leaves it as the caller
		// chose.
		isUpdate = update;
		// A null or empty list means there are no conversations, so the table is cleared rather
		// than left unchanged.
		if (chats == null || chats.size() == 0) {
			deleteAll();
		}else {
			getInstance().insertOrReplaceInTx(chats);
		}
	}
	// 增
	public static void insertInTx(List<TableChatLast> chats) {
		// Unlike the overload above, an empty list is ignored here, and a bulk load clears the
		// flag instead of reporting a change.
		if (chats != null && chats.size() != 0) {
			getInstance().insertOrReplaceInTx(chats);
			isUpdate = false;
		}
	}
	// 增
	public static void insertInTx(TableChatLast chat) {
		insertInTx(chat, true);
	}
	// 增
	public static void insertInTx(TableChatLast chat,boolean update) {
		if (chat != null) {
			getInstance().insertOrReplaceInTx(chat);
			isUpdate = update;
		}
	}
	// 增
	public static void insertInTx(FollowMessage chat,DocRes doc,FollowDocpat followDocpat) {
		if (chat != null && doc !=null && followDocpat !=null) {
			TableChatLast bean = new TableChatLast();
			bean.userDoc = doc;
			bean.followMessage = chat;
			bean.followDocpat = followDocpat;
			getInstance().insertOrReplaceInTx(bean);
			isUpdate = true;
		}
	}

	/**
	 * 保存聊天页的最后一条消息（列表末尾为最新）
	 */
	public static void insertInTx(List<FollowMessage> messages, DocRes doc, FollowDocpat followDocpat) {
		// The list's last element is taken as newest: of three messages only messages.get(2) is
		// stored. A null or empty list does nothing.
		if (messages != null && messages.size() != 0) {
			insertInTx(messages.get(messages.size() - 1), doc, followDocpat);
		}
	}

	/**
	 * 推送来的新消息：更新该会话的最后一条消息，未读数加 1
	 */
	public static void saveMessage(String followId, String msg) {
		// An unknown followId yields null, so a push for a conversation missing from the table is
		// dropped.
		TableChatLast chat = getChat(followId);
		if (chat != null) {
			chat.setChatMsg(msg);
			chat.setChatMsgCreateTime(new Date());
			// Each push adds one unread message; setUpdateRead resets the count to zero.
			chat.setUnReadCount(chat.getUnReadCount() + 1);
			getInstance().update(chat);
			isUpdate = true;
		}
	}

	/**
	 * 获取所以未读 消息
	 * 
	 * @return
	 */
	public static int getUnread() {
		int unread = 0;
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		// Only rows with at least one unread message are summed, e.g. counts 2 and 3 give 5.
		List<TableChatLast> chats = qb.where(TableChatLastDao.Properties.UnReadCount.ge("1")).list();
		if (chats == null) {
			chats = new ArrayList<TableChatLast>();
		}
		for (int i = 0; i < chats.size(); i++) {
			int u = chats.get(i).getUnReadCount();
			unread = unread + u;
		}
		return unread;
	}

	/**
	 * 查找所有聊天列表
	 * 
	 * @return
	 */
	public static List<TableChatLast> getChats() {
		List<TableChatLast> list;
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		// Rows whose follow id is empty are hidden, as are rows where it is null, because an SQL
		// comparison with NULL is never true.
		qb.where(TableChatLastDao.Properties.FollowDocpatId.notEq(""));
		// The newest conversation comes first.
		qb.orderDesc(TableChatLastDao.Properties.ChatMsgCreateTime);
		list = qb.list();
		return list;
	}

	/**
	 * 发送消息后通过，更新会话列表
	 * 
	 * @param msg
	 */
	public static void setUpdateChat(String docId, String msg, String msgSendType,String msgType,Date time) {
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		qb.where(TableChatLastDao.Properties.DocId.eq(docId));
		List<TableChatLast> list = qb.list();
		if (list != null && list.size() != 0) {
			TableChatLast chat = list.get(0);
			chat.setChatMsg(msg);
			chat.setChatMsgSenderType(msgSendType);
			chat.setChatMsgType(msgType);
			// Sending a message counts as reading the conversation, so its unread count drops to
			// zero.
			chat.setUnReadCount(0);
			chat.setChatMsgCreateTime(time);
			getInstance().update(chat);
			isUpdate = true;
		}
	}
	
	/**
	 * 通过发送关注/取消关注通信，更新会话列表
	 */
	public static void setUpdateDocAttention(String docId, String attentionId) {
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		qb.where(TableChatLastDao.Properties.DocId.eq(docId));
		List<TableChatLast> list = qb.list();
		if (list != null && list.size() != 0) {
			TableChatLast chat = list.get(0);
			// An empty attentionId means unfollow. The id is cleared so getChats hides the row,
			// and the message and time stay as they were.
			chat.setFollowDocpatId(attentionId);
			if (!TextUtils.isEmpty(attentionId)) {
				// 关注情况
				chat.setChatMsg("您好，我关注了您");
				// A follow stamps the current time, which moves the conversation to the top of
				// getChats.
				chat.setChatMsgCreateTime(new Date());
			} 
			getInstance().update(chat);
			isUpdate = true;
		}
	}

	/**
	 * 聊天记录获取session
	 */
	public static TableChatLast getChat(String followId) {
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		qb.where(TableChatLastDao.Properties.FollowDocpatId.eq(followId));
		List<TableChatLast> list = qb.list();
		if (list != null && list.size() != 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 聊天面板多少未读消息
	 */
	public static int setUpdateRead(String followId) {
		// Returns the count as it was before the reset, or 0 when no row matches.
		int unreadCount = 0;
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		qb.where(TableChatLastDao.Properties.FollowDocpatId.eq(followId));
		List<TableChatLast> list = qb.list();
		if (list != null && list.size() != 0) {
			TableChatLast chat = list.get(0);
			unreadCount = chat.getUnReadCount();
			// The row is written and flagged only when there was something to clear.
			if (unreadCount != 0) {
				chat.setUnReadCount(0);
				getInstance().update(chat);
				isUpdate = true;
			}
		}
		return unreadCount;
	}

	/**
	 * 删除聊天
	 */
	public static void setDeleteChat(String docId) {
		QueryBuilder<TableChatLast> qb = getInstance().queryBuilder();
		qb.where(TableChatLastDao.Properties.DocId.eq(docId));
		List<TableChatLast> list = qb.list();
		if (list != null && list.size() != 0) {
			TableChatLast chat = list.get(0);
			// Only the first row matching docId is removed, by its primary key.
			getInstance().deleteByKey(chat.getId());
			isUpdate = true;
		}
	}

	/**
	 * 监听会话各种操作，数据修改
	 */
	public static List<TableChatLast> getUpdate() {
		// A null result means nothing changed, which differs from an empty list meaning no
		// conversations.
		if (isUpdate) {
			List<TableChatLast> list = getChats();
			isUpdate = false;
			return list;
		}
		return null;
	}
	
	/**
	 * The isUpdate flag is left untouched here.
	 */
	public static void deleteAll() {
		getInstance().deleteAll();
	}
}
