/*
 * Shows one follow-up conversation between the patient and a doctor, loading history page by page
 * and sending text, photo and voice messages. The static followId names the open conversation;
 * onNewIntent chooses it, and the ValueTag event handler and onDestroy read or clear it. Results
 * from the list, send and upload tasks all arrive in onBack and are dispatched by postCode. Photos
 * and voice notes are uploaded first; the upload result puts the file URL into the message and
 * passes it to sedMsg again, which then sends it through ChatSendTask.
 */
package com.app.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.bean.photo.PhotoItem;
import com.app.db.DbHelper;
import com.app.db.ChatLastDBManager;
import com.app.db.notify.NotifyDBManager;
import com.app.net.api.chat.ChatListTask;
import com.app.net.api.chat.ChatSendTask;
import com.app.net.loading.UploadTask;
import com.app.net.res.chat.ChatOtherRes;
import com.app.net.res.chat.ChatRes;
import com.app.net.res.chat.FollowMessage;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.action.MeDocActionBar;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.adapter.chat.ChatAdapter;
import com.app.ui.tag.ValueTag;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.photo.PhotoManager;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends MeDocActionBar {

	/**
	 * Static, so it outlives the activity instance; onDestroy resets it to "" so a later
	 * onNewIntent does not see a finished conversation as the open one.
	 */
	public static String followId;

	@BindView(R.id.tag_tv)
	TextView tagTv;

	@BindView(R.id.list_lv)
	ListRefreshCustom chatLv;

	@BindView(R.id.chat_key_board_layout)
	ChatKeyboardLayout chatKeyLayout;

	private PhotoManager photoManager;

	private ChatListTask chatListManager;
	private ChatSendTask chatSendManager;
	private UploadTask uploadingManager;

	private boolean isLoadingChat;  //判断是不是在加载数据

	private DocRes doc;
	/**
	 * doc and followDocpat are filled by setDoc when the first page arrives; option and
	 * onBackPressed read them.
	 */
	FollowDocpat followDocpat;

	private ChatAdapter adapter;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_pat_chat, true);
		ButterKnife.bind(this);
		initChatView();
		onNewIntent(getIntent());
		EventBus.getDefault().register(this);
	}

	private void initChatView() {
		setBarColor();
		setBarBack();
		TextView footer = new TextView(this);
		// Adds 100 px of transparent space below the last message.
		footer.setHeight(100);
		footer.setBackgroundColor(0);
		chatLv.addFooterView(footer);

		photoManager = new PhotoManager(this);  //照相管理器

		adapter = new ChatAdapter(this, photoManager);
		chatLv.setAdapter(adapter);

		chatLv.setHeadType(2);
		chatLv.setOnLoadingListener(new LoadingListener());

		//初始化聊天键盘
		chatKeyLayout.init(this, findViewById(R.id.chat_popup_in));
		chatKeyLayout.setOnKeyboardListener(new KeyboardListener());
		// Kept hidden until setDoc decides from the VIP status whether input is allowed.
		chatKeyLayout.setVisibility(View.GONE);

		tagTv.setOnClickListener(this);
	}

	class LoadingListener implements ListRefreshCustom.ListRefreshListener {
		@Override
		public void onLoading(final boolean isTop) {
			doRequest();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		refreshIntent(intent);
		if (chatListManager == null) {
			chatListManager = new ChatListTask(this);
			chatSendManager = new ChatSendTask(this);
			uploadingManager = new UploadTask(this);
		}

		// Captures the conversation that was open before this intent, before the "bean" extra can
		// overwrite followId.
		String openId = followId;
		FollowDocpat bundleFollowDocpat = (FollowDocpat) getObjectExtra("bean");
		if (bundleFollowDocpat != null) {
			// The "bean" extra sets followId first; the "followId" extra is compared with the
			// conversation that was open before this intent.
			ChatActivity.followId = bundleFollowDocpat.id;
		}

		String lastId = getStringExtra("followId");
		// Example: with "A" open, a "followId" extra of "A" only reloads from the first page; an
		// extra of "B" switches followId to "B" and points both tasks at it; no extra keeps the
		// current followId but still retargets and reloads.
		if (!TextUtils.isEmpty(lastId) && lastId.equals(openId)) {
			chatListManager.resetPage();
			doRequest();
		} else {
			if (!TextUtils.isEmpty(lastId)) {
				followId = lastId;
			}
			if (isLoadingChat) {
				loadingRest();
			}

			isLoadingChat = false;
			chatListManager.setFollowId(followId);
			chatSendManager.setFollowId(followId);
			doRequest();
		}
	}

	@Override
	protected void doRequest() {
		chatListManager.request();
	}

	@Override
	public void onBackPressed() {
		// The keyboard layout gets the first chance to handle back; only when it declines is the
		// current message list saved with the doctor and conversation records.
		if (this.chatKeyLayout.consumeBack()) {
			return;
		} else {
			ChatLastDBManager.insertInTx(adapter.getData(),doc,followDocpat);
		}

		// When this is the task root, MainActivity is started so going back does not leave the
		// app.
		if (this.isTaskRoot()) {
			ActivityNavigator.startActivity(MainActivity.class);
			finish();
		} else {
			this.finish();
		}
	}

	private void setSelectLast() {
		this.chatLv.setSelection(adapter.getCount());
	}

	public void sedMsg(FollowMessage message) {
		String msgType = message.getMsgType();
		// The is7NError checks must stay before the plain PIC and AUDIO branches: a flagged
		// message is uploaded first, and the upload result clears the flag and calls this again to
		// send the URL. Types other than TEXT, PIC and AUDIO are ignored.
		if ("PIC".equals(msgType) && message.is7NError) {
			File file = new File(message.localityPath);
			uploadingManager.setUploadFile(file);
			uploadingManager.setConsultImageTag(message.sendId);
			uploadingManager.request(message.sendId);
		} else if ("TEXT".equals(msgType)) {
			chatSendManager.setMessage(msgType, message.msgContent, message.sendId, null);
		} else if ("PIC".equals(msgType)) {
			chatSendManager.setMessage(msgType, message.msgContent, message.sendId, null);
		} else if ("AUDIO".equals(msgType)&&message.is7NError) {
			File file = new File(message.localityPath);
			uploadingManager.setUploadFile(file);
			uploadingManager.setConsultAudioTag(message.sendId);
			uploadingManager.request(message.sendId);
		} else if ("AUDIO".equals(msgType)) {
			chatSendManager.setMessage(msgType, message.msgContent, message.sendId, String.valueOf(message.duration));
		}
	}

	@Override
	public void onBack(int postCode, Object data, String msg, String flag) {
		switch (postCode) {
			case ChatListTask.SUCCESS_CODE_LIST:  //操作成功 // 加载聊天对话
				ChatRes chatRes = (ChatRes) data;
				List<FollowMessage> messageList = chatRes.list;
				// The first page replaces the list, sets up the doctor header, deletes this
				// conversation's notifications and lowers the unread total by the count
				// setUpdateRead returns; later pages hold older messages and are inserted at index
				// 0.
				if (chatListManager.isFirstPage()) {
					this.setDoc(chatRes.obj);
					NotifyDBManager.deleteNotify(this, followId);
					DbHelper.addFollowMsgCount(-ChatLastDBManager.setUpdateRead(followId));
					adapter.setData(messageList);
				} else {
					adapter.addAll(0, messageList);
				}
				chatLv.setRefreshEnabled(!chatListManager.hasNextPage());
				chatLv.finishRefresh();
				isLoadingChat = false;
				// Scrolls to the last message of the batch just loaded; for a prepended page of 20
				// that is position 19, just above the messages already shown.
				chatLv.scrollTo(messageList.size() - 1, false);
				loadingSucceed();
				break;
			case ChatListTask.ERROR_CODE_LIST_MSG: //操作失败
				loadingFailed();
				chatLv.finishRefresh();
				break;

			case ChatSendTask.SUCCESS_CODE_SEND:
				// flag carries the message's sendId, so the adapter can find which bubble to mark
				// sent or failed.
				adapter.setMsgSendState(flag, 0);
				// 发送消息成功
				break;
			case ChatSendTask.ERROR_CODE_SEND_MSG:
				// 发送消息失败
				adapter.setMsgSendState(flag, 2);
				break;

			case UploadTask.UPLOAD_TASK_ID: {
				AttaRes attaRes = (AttaRes) data;
				// flag is the sendId given to uploadingManager.request; if the message is no
				// longer in the adapter, a toast is shown and the method returns without calling
				// super.onBack.
				FollowMessage followMessage = adapter.getBean(flag);
				if (followMessage == null) {
					ToastUtils.showToast("上传失败");
					return;
				} else {
					followMessage.msgContent = attaRes.getUrl();
				}
				followMessage.is7NError = false;
				adapter.notifyDataSetChanged();
				this.sedMsg(followMessage);
			}
			break;
			case UploadTask.UPLOAD_TASK_ID_ALT:
				adapter.setUploadImageFailed(flag);
				break;
		}
		// Reached for every code, including ones no case handles, with the flag replaced by an
		// empty string.
		super.onBack(postCode, data, msg, "");
	}

	class KeyboardListener implements ChatKeyboardLayout.ChatKeyboardListener {
		@Override
		public void onCameraClick() {
			photoManager.openCamera();
		}

		@Override
		public void onPhotoClick() {
			photoManager.openGallery(1,null);
		}

		@Override
		public void onTextInputChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void onTextSend(String text) {
			if (TextUtils.isEmpty(text)) {
				ToastUtils.showToast("发送信息不能为空");
				return;
			}
			FollowMessage followMessage = adapter.getSendMsg("TEXT", text, 0);
			adapter.add(followMessage);
			setSelectLast();
			sedMsg(followMessage);
		}

		@Override
		public void onKeyboardShown(boolean show, int keyboardHeight) {
			if (!show) {
				return;
			}
			ChatActivity.this.setSelectLast();
		}

		@Override
		public void onVoiceSend(String audioPath, int audioLength) {
			if (TextUtils.isEmpty(audioPath)) {
				return;
			}
			File file = new File(audioPath);
			if (!file.exists()) {
				return;
			}
			// The message is added before its upload starts; the send happens later, when the
			// upload result reaches onBack under UPLOAD_TASK_ID.
			FollowMessage message = adapter.getSendMsg("AUDIO", audioPath, audioLength);
			adapter.add(message);
			uploadingManager.setUploadFile(file);
			uploadingManager.setConsultAudioModule();
			uploadingManager.request(message.sendId);

		}
	}

	/**
	 * 相机回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<PhotoItem> items = photoManager.onActivityResult(requestCode, resultCode, data);
		if (items == null || items.size() == 0) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			String path = items.get(i).path;
			File file = new File(path);
			// Missing files are logged and skipped, so the remaining selected photos are still
			// sent.
			if (!file.exists()) {
				Logger.log("照片不存在", "" + path);
				continue;
			}

			FollowMessage followMessage = adapter.getSendMsg("PIC", path, 0);
			adapter.add(followMessage);
			// Flagging the message makes sedMsg upload the file before anything is sent.
			followMessage.is7NError = true;
			this.sedMsg(followMessage);
		}
		// Scrolls once after all photos are added rather than once per photo.
		setSelectLast();
	}

	private void setDoc(ChatOtherRes chatOtherRes) {
		this.followDocpat = chatOtherRes.followDocpat;
		this.doc = chatOtherRes.userDocVO;
		// Without a doctor record the screen cannot work, so it closes and shows an error toast.
		if (this.doc == null) {
			finish();
			ToastUtils.showToast("数据发生错误");
			return;
		}
		Pat pat = chatOtherRes.userPat;

		this.setBarTvText(1, this.doc.docName);
		this.setBarTvText(2, "医生名片");
		this.setMeDocTag(followDocpat.getVipStatus());
		// A VIP conversation gets the input keyboard; otherwise the tag button is shown instead,
		// and tapping it opens the doctor card through option.
		if (followDocpat.getVipStatus()){
			tagTv.setVisibility(View.GONE);
			chatKeyLayout.setVisibility(View.VISIBLE);
		}else{
			tagTv.setVisibility(View.VISIBLE);
			chatKeyLayout.setVisibility(View.GONE);
		}
		this.adapter.setHeads(pat.patAvatar, doc.docAvatar,doc.getDefaultDocIcon());
		this.adapter.setDoc(doc);
	}

	@Override
	protected void onClick(int v) {
		if (v==R.id.tag_tv){
			option();
		}
	}

	@Override
	protected void option() {
		ActivityNavigator.startActivity(DocCardActivity.class, doc.id);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(ValueTag message) {
		// Only events for this activity and for the conversation now open are handled: type 1
		// reloads from the first page, type 3 closes the screen.
		if (!message.toCompareTag(this)){
			return;
		}
		if (!message.name.equals(followId)){
			return;
		}
		switch (message.type) {
			case 1:
				chatListManager.resetPage();
				doRequest();
				break;

			case 3:
				this.finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		followId="";
		EventBus.getDefault().unregister(this);
		// Stops any voice message still playing when the screen goes away.
		AudioPlayer.getInstance().clear();
	}

}
