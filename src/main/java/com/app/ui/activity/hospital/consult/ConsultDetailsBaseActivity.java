/*
 * Holds the shared request and reply logic behind the consultation details screens and leaves the
 * display to subclasses through empty hook methods. Subclasses call initRequestManager and then
 * doRequestDetails. Every network result arrives in onBack, which dismisses the progress dialog
 * and dispatches on the result code to the hooks. A details response stores the ConsultInfoDTO,
 * points the reply manager at that consultation and creates the message list manager, which then
 * loads history or reports an empty list. Text and voice from the keyboard, and photos returned in
 * onActivityResult, go to setReplyMasg as types 1, 3 and 2; sendMsg either uploads a file or posts
 * a reply.
 */
package com.app.ui.activity.hospital.consult;

import android.content.Intent;

import com.app.bean.photo.PhotoItem;
import com.app.net.consult.CancelConsult;
import com.app.net.consult.ConsultBusiness;
import com.app.net.consult.ConsultDetails;
import com.app.net.consult.ConsultMessageList;
import com.app.net.consult.ConsultReply;
import com.app.net.loading.UploadTask;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.consult.ConsultMessage;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.consult.ConsultReplyAdapter1;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.photo.PhotoManager;
import com.gj.eye.patient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话相关交互
 */
public class ConsultDetailsBaseActivity extends NormalActionBar {

    /**
     * Set by initkeyBoardLayout and null until a subclass calls it.
     */
    protected ChatKeyboardLayout chatKeyBoardLayout;

    /**
     * uploadingManager, photoManager and replyManager are created only in initRequestManager.
     * sendMsg, the keyboard photo actions, onActivityResult and the details branch of onBack all
     * need it to have run first.
     */
    private UploadTask uploadingManager;
    private PhotoManager photoManager;

    private ConsultReply replyManager;
    private ConsultBusiness obtainManager;
    private CancelConsult cancelconsultManager;
    private ConsultDetails detailsManager;
    /**
     * Created on the first details response and kept afterwards, so its consult id comes from that
     * first response. While it is null, setReplyHistoryMsgRest does nothing.
     */
    private ConsultMessageList consultReplyHistoryManager;

    /**
     * The last details payload received in onBack, or null before the first one arrives.
     */
    private ConsultInfoDTO consultInfoDTO;//会话详情

    /**
     * 初始化请求类
     */
    protected void initRequestManager() {
        replyManager = new ConsultReply(this);
        uploadingManager = new UploadTask(this);
        photoManager = new PhotoManager(this);
        obtainManager = new ConsultBusiness(this);
        cancelconsultManager = new CancelConsult(this);
    }

    /**
     * 会话详情
     */
    protected void doRequestDetails(String consultId) {
        // One manager is reused across calls and only its consult id changes. doRequest depends on
        // this field being set here first.
        if (detailsManager == null)
            detailsManager = new ConsultDetails(this);
        detailsManager.setConsultId(consultId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Only reloads details, so a retry through doRequest repeats the last consult id set by
        // doRequestDetails.
        detailsManager.request();
    }

    /**
     * 会话消息类reset
     */
    protected void setReplyHistoryMsgRest() {
        if (consultReplyHistoryManager == null)
            return;
        consultReplyHistoryManager.resetPage();
        consultReplyHistoryManager.request();
    }

    /**
     * 业务逻辑请求
     */
    protected void doRequestBusiness(int d, String consultId) {
        // The dialog is shown for every value of d, and onBack dismisses it on any result. A d
        // outside 1 to 4 sends no request.
        dialogShow();
        switch (d) {
            case 1:
            case 2:
                if (obtainManager == null)
                    obtainManager = new ConsultBusiness(this);
                // For 1 and 2, d is passed through as the business action. The request is tagged
                // with d as a string, and the BUSINESS_CODE branch of onBack compares object2 with
                // these same strings.
                obtainManager.setBusinessAction(d, consultId);
                obtainManager.request(String.valueOf(d));
                break;
            case 3://取消咨询
                if (cancelconsultManager == null)
                    cancelconsultManager = new CancelConsult(this);
                // Cancels with an empty second argument. Its CANCEL_CODE result reports
                // businessSucceed(3, null).
                cancelconsultManager.setCancelInfo(consultId, "");
                cancelconsultManager.request(String.valueOf(d));
                break;
            case 4://赞
                if (obtainManager == null)
                    obtainManager = new ConsultBusiness(this);
                // A d of 4 sends business action 3 but keeps the tag "4", so onBack shows the
                // toast and reports businessSucceed(4, null). For example, doRequestBusiness(4,
                // id) calls setBusinessAction(3, id) and then request("4").
                obtainManager.setBusinessAction(3, consultId);
                obtainManager.request(String.valueOf(d));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化输入框layout
     */
    protected void initkeyBoardLayout(ChatKeyboardLayout chatKeyBoardLayout) {
        this.chatKeyBoardLayout = chatKeyBoardLayout;
        // The popup view with id chat_popup_in is looked up in this activity, so the layout must
        // already contain it when this is called.
        chatKeyBoardLayout.init(this, findViewById(R.id.chat_popup_in));
        chatKeyBoardLayout.setOnKeyboardListener(new ChatKeyboardListener());
    }

    /**
     * 会话详情返回时调用
     */
    protected void setConsultData(ConsultInfoDTO consultInfo) {}

    /**
     * 业务请求成功时调用
     */
    protected void businessSucceed(int d, ConsultInfo consultInfo) {};

    /**
     * 设置会话消息列表
     */
    protected void setReplyHistoryMasg(List<ConsultReplyRes> replyRess, boolean isHistory, boolean isReconect, boolean isClearHisMasg) {}

    /**
     * 向服务器发送数据
     */
    public void sendMsg(ConsultMessage replyMsg) {
        // Example: a PIC message with is7NError set re-uploads the file at localityPath, tagged
        // with its sendId. A message of any other type, or a PIC message without the flag, posts
        // replyContent with its type through replyManager.
        String type = replyMsg.replyContentType;
        if ("PIC".equals(type) && replyMsg.is7NError) {
            File file = new File(replyMsg.localityPath);
            uploadingManager.setUploadFile(file);
            uploadingManager.setConsultImageModule();
            uploadingManager.request(replyMsg.sendId);
        } else if ("AUDIO".equals(type) && replyMsg.is7NError) {
            File file = new File(replyMsg.localityPath);
            uploadingManager.setUploadFile(file);
            uploadingManager.setConsultAudioModule();
            uploadingManager.request(replyMsg.sendId);
        } else {
            replyManager.setReplyContent(replyMsg.replyContent, type);
            replyManager.request(replyMsg.sendId);
        }
    }

    /**
     * 会话消息发送
     */
    protected void consultReply(String replyId, boolean isError) {}

    /*
         * 输入框监听
         */
    class ChatKeyboardListener implements ChatKeyboardLayout.ChatKeyboardListener {
        @Override
        public void onKeyboardShown(boolean visible, int oldHeight) {
        }

        @Override
        public void onTextInputChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextSend(String message) {
            // Typed text becomes message type 1 and voice recordings become type 3. Photos picked
            // from the gallery or camera come back as type 2 in onActivityResult.
            setReplyMasg(1, message);
        }

        @Override
        public void onPhotoClick() {
            // Opens the gallery with 1 and null as arguments; the chosen photos are read back in
            // onActivityResult through photoManager.
            photoManager.openGallery(1, null);
        }

        @Override
        public void onCameraClick() {
            photoManager.openCamera();
        }

        @Override
        public void onVoiceSend(String path, int length) {
            // The recording length is not passed on; only the file path goes to setReplyMasg.
            setReplyMasg(3, path);
        }
    }

    /**
     * 消息列表加载事件监听
     */
    class ListRefreshListener implements ListRefreshCustom.ListRefreshListener {
        /**
         * Requests the next page from the manager's current paging state and ignores
         * isClearHisMasg. It depends on a details response having already created
         * consultReplyHistoryManager.
         */
        @Override
        public void onLoading(boolean isClearHisMasg) {
            //请求检查回复信息
            consultReplyHistoryManager.request();
        }
    }

    /**
     * 消息列表图片选择事件监听
     */
    class ConsultAdapterListener implements ConsultReplyAdapter1.OnClickAdapter {
        @Override
        public void onShowImage(ArrayList<String> pics) {
            // The preview always opens at index 0 of the list.
            photoManager.previewImages(pics, 0);
        }

        @Override
        public void onMsgAgainSend(ConsultMessage replyMessage) {
            // Resending goes through sendMsg, so a PIC or AUDIO message with is7NError set is
            // uploaded again instead of being posted as a reply.
            sendMsg(replyMessage);
        }
    }

    /**
     * 音频或者图片上传失败
     */
    protected void uploadingFaile(AttaRes attaRes, String attaFileName, boolean is7NOnError){};

    /**
     * 添加消息
     */
    protected void setReplyMasg(int type, String message){};

    @Override
    public void onBack(int what, Object object, String object1, String object2) {
        // Dismissed first for every result code, including codes this switch does not handle.
        dialogDismiss();
        switch (what) {
            case UploadTask.UPLOAD_TASK_ID://上传成功
                // On UPLOAD_TASK_ID the AttaRes and object2 go to uploadingFaile with true. On the
                // ALT code there is no AttaRes and the flag is false, so the hook must branch on
                // that flag.
                uploadingFaile((AttaRes) object, object2, true);
                break;
            case UploadTask.UPLOAD_TASK_ID_ALT://上传失败
                uploadingFaile(null, object2, false);
                break;
            case ConsultReply.REPLY_CODE://会话回复
                consultReply(object2, true);
                break;
            case ConsultReply.REPLY_CODE_WITH_ARG://回复失败刷新
                consultReply(object2, false);
                break;
            case ConsultMessageList.MESSAGE_LIST_CODE://获取消息列表
                // isFirstPage is passed as isHistory and hasNextPage as isReconect. On the error
                // code below, the hook gets a null list with every flag false.
                setReplyHistoryMasg((List<ConsultReplyRes>) object, consultReplyHistoryManager.isFirstPage(), consultReplyHistoryManager.hasNextPage(), true);
                loadingSucceed();
                break;
            case ConsultMessageList.MESSAGE_LIST_CODE_WITH_ARG://获取消息列表错误
                loadingFailed();
                setReplyHistoryMasg(null, false, false, false);
                break;
            case ConsultDetails.DETAILS_CODE://会话详情
                consultInfoDTO = (ConsultInfoDTO) object;
                setConsultData(consultInfoDTO);
                ConsultInfo consultInfo = consultInfoDTO.consultInfo;
                // Later replies go to this consultation's id and type, and replyManager must
                // already exist from initRequestManager.
                replyManager.setReplyTarget(consultInfo.id, consultInfo.consultType);
                if (consultReplyHistoryManager == null) {
                    consultReplyHistoryManager = new ConsultMessageList(ConsultDetailsBaseActivity.this);
                    consultReplyHistoryManager.setConsultId(consultInfoDTO.getConsultId());
                }
                // Without history no request is sent. The hook gets an empty list marked as the
                // first page with no next page, and loading is reported as succeeded at once.
                if (consultInfoDTO.isReplyHistory()) {//代表有消息历史
                    consultReplyHistoryManager.request();
                } else {
                    setReplyHistoryMasg(new ArrayList<ConsultReplyRes>(), true, false, true);
                    loadingSucceed();
                }
                break;
            case ConsultDetails.DETAILS_CODE_WITH_ARG:
                loadingFailed();
                break;
            case ConsultBusiness.BUSINESS_CODE:
                // Business actions 1 and 2 are both reported as businessSucceed(1, null), and only
                // the tag "4" shows the toast.
                if (object2.equals("1") || object2.equals("2"))
                    businessSucceed(1, null);
                if (object2.equals("4")) {
                    ToastUtils.showToast("点赞成功");
                    businessSucceed(4, null);
                }
                break;
            case CancelConsult.CANCEL_CODE:
                businessSucceed(3, null);
                break;
        }
        super.onBack(what, object, object1, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // photoManager turns this activity result into a photo list. A null or empty list adds no
         // messages.
         List<PhotoItem> photos = photoManager.onActivityResult(requestCode, resultCode, data);
        if (photos != null && photos.size() != 0) {
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i).path;
                // Paths that no longer exist on disk are logged and skipped, and each remaining
                // path is added as a type 2 message in list order. For example, three photos where
                // the second file is missing add two messages.
                if (!new File(path).exists()) {
                    Logger.log("照片不存在", path + "");
                    continue;
                }
                setReplyMasg(2, path);
            }
        }
    }

}
