/*
 * Shows the doctor-message tab: a list of the last chat with each followed doctor, under a header
 * linking to doctors and contacts. For a logged-in user it first draws chats stored by
 * ChatLastDBManager, then requests fresh ones through LastChatTask; onBack saves the reply to the
 * database and redraws. Each redraw also asks MainActivity to refresh its unread badge. EventBus
 * pushes either update one chat locally or re-request, and login changes arrive through
 * onRefreshData, which, like onResume, returns early until the view exists.
 */
package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.db.ChatLastDBManager;
import com.app.net.api.chat.LastChatTask;
import com.app.net.res.chat.FollowMessageVo;
import com.app.net.res.chat.TableChatLast;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.chat.ChatActivity;
import com.app.ui.activity.hospital.doc.DocsActivity;
import com.app.ui.adapter.main.ChatLastAdapter;
import com.app.ui.event.PushChatEvent;
import com.app.ui.pager.BasePager2;
import com.app.ui.tag.IndexTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-医生消息
 *
 */
public class MainPager extends BasePager2 implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ChatLastAdapter adapter;
	RefreshMoreList lv;
	LastChatTask chatLastManager;

	/***
	 * 构造函数
	 * @param baseActivity 基类
	 */
	public MainPager(BaseActivity baseActivity) {
		super(baseActivity);
	}

	@Override
	protected View createContentView() {
		View view= LayoutInflater.from(activity).inflate(R.layout.pager_main_doc,null);
		lv=view.findViewById(R.id.lv);
		lv.setOnLoadingListener(new LoadingListener());
		addHead(lv);
		adapter=new ChatLastAdapter();
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

		chatLastManager=new LastChatTask(this);
		Pat logUser= application.getPat();
		// Without a user nothing is loaded; onRefreshData fills the list after login.
		if(logUser!=null){
			loadingLocalityData();
			doRequest();
		}
		// Unregistered in onDestroy; both onBack event handlers only run between these calls.
		EventBus.getDefault ().register (this);
		return view;
	}

	public void doRequest() {
		chatLastManager.request ();
	}
	/**
	 * 加头部
	 */
	private void addHead(ListView lv) {
		View view=LayoutInflater.from(activity).inflate(R.layout.main_doc_head, null);
		view.findViewById(R.id.docs_tv).setOnClickListener(this);//医生
		view.findViewById(R.id.doc_contact_tv).setOnClickListener(this);//联系人
		lv.addHeaderView(view);
	}
	private void loadingLocalityData(){
		List<TableChatLast> chats= ChatLastDBManager.getChats();
		if(chats!=null){
			adapter.setData(chats);
			((MainActivity) activity).setUnreadChat ();
		}
	}
	@Override
	public void onResume() {
		Pat logUser= application.getPat();
		// 页面视图还未创建时不刷新
		if(logUser!=null && adapter!=null){
			// Reads through getUpdate rather than getChats; a null result leaves the list as it
			// was.
			List<TableChatLast> chats= ChatLastDBManager.getUpdate();
			if(chats!=null){
				adapter.setData(chats);
				((MainActivity) activity).setUnreadChat ();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Pat logUser= application.getPat();
		if(logUser==null){
			ToastUtils.showToast ("请登录");
			ActivityNavigator.startActivity(LoginActivity.class);
			return;
		}
		switch (v.getId()) {
			case R.id.docs_tv://医生
				ActivityNavigator.startActivity(DocsActivity.class);
				break;
			case R.id.doc_contact_tv://联系人
				activity.functionNotOpened ();
				break;
		}
	}

	@Override
	public void onBack(int what, Object baseData, String error, String debug) {
		switch (what) {
			case LastChatTask.SUCCESS_CODE_LAST_CHAT://消息列表

				List<TableChatLast> chats= (List<TableChatLast>) baseData;
				// A null reply is treated as no chats, so the list is cleared and an empty list is
				// passed to the database.
				if(chats==null){
					chats=new ArrayList<>();
				}
				adapter.setData(chats);
				ChatLastDBManager.insertInTx(chats);
				((MainActivity) activity).setUnreadChat ();
				break;
		}
		lv.OnRenovationComplete ();
		super.onBack(what, baseData, error, debug);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count the header row, so one is subtracted and a tap on the header (index -1)
		// is ignored; for example position 3 opens adapter item 2.
		int index=position-1;
		if(index>=0){
			FollowMessageVo bean= (FollowMessageVo) adapter.getItem(index);
			ActivityNavigator.startActivity(ChatActivity.class, bean.followDocpat);
		}

	}

	public void loginOut() {
		// Empties the list on logout so the previous user's chats are not shown.
		adapter.setData (new ArrayList <> ());
	}

	/**
	 * 登录或退出登录后刷新
	 */
	@Override
	public void onRefreshData() {
		// 页面视图还未创建时不刷新
		if (adapter == null) {
			return;
		}
		if (application.getPat() == null) {
			loginOut();
		} else {
			doRequest();
		}
	}

	class LoadingListener implements RefreshMoreList.OnLoadingListener{
		@Override
		public void onLoading(boolean isLoadMore) {
			doRequest ();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(PushChatEvent event) {
		if(event.toCompareTag (this)){
			switch (event.type) {
				case 1://新消息
					// A message for a chat not yet stored triggers a full reload; otherwise the
					// row gets the pushed text, the current time and its unread count plus one (2
					// becomes 3), is saved, and the whole list is re-read from the database.
					TableChatLast followMessage= ChatLastDBManager.getChat(event.followId);
					if(followMessage==null){
						doRequest ();
						return;
					}
					int unread=followMessage.getUnReadCount()+1;
					String msg=event.msg;
					followMessage.setChatMsg(msg);
					followMessage.setChatMsgType ("");
					followMessage.setChatMsgCreateTime(new Date());
					followMessage.setUnReadCount(unread);
					ChatLastDBManager.insertInTx(followMessage,false);
					List<TableChatLast> chats= ChatLastDBManager.getChats();
					adapter.setData(chats);
					((MainActivity) activity).setUnreadChat ();
					break;
				// Type 2 reloads from the server; other types are ignored.
				case 2:
					doRequest ();
					break;
			}
		}
	}

	/**
	 * 关注医生后刷新会话列表
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(IndexTag event) {
		// Reloads only when the tag targets this pager, so tags meant for other pages cause no
		// request.
		if (event.toCompareTag(this)) {
			doRequest();
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault ().unregister (this);
	}
}
