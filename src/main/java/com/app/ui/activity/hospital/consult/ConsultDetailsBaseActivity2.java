/*
 * Base screen for one consultation's details and chat: it loads the consultation, then its message
 * history, and lets the patient send text, voice and picture replies or trigger business actions
 * such as cancelling. Every network response comes back through onBack, which unpacks it and hands
 * it to protected hook methods that are empty here and are meant to be overridden.
 * initRequestManager must run before any message is sent or a photo result arrives, because only
 * it creates the reply, upload and photo helpers. The history helper is created only after the
 * first successful details response, and the history reset and refresh listener use it from then
 * on. Keyboard, photo and adapter callbacks all end in setReplyMasg with a type code (1 text, 2
 * image path, 3 voice url) or in sendMsg when a message is resent.
 */
package com.app.ui.activity.hospital.consult;

import android.content.Intent;
import android.text.TextUtils;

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
import com.app.bean.photo.PhotoItem;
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

public class ConsultDetailsBaseActivity2 extends NormalActionBar{

    private ConsultReply replyManager;
    private UploadTask uploadingManager;
    private PhotoManager photoManager;
    private ConsultDetails detailsManager;
    /**
     * Stays null until the first successful details response creates it in onBack; it is public so
     * subclasses can read its paging state.
     */
    public ConsultMessageList consultReplyHistoryManager;
    private ConsultBusiness obtainManager;
    private CancelConsult cancelconsultManager;
    private ChatKeyboardLayout chatKeyBoardLayout;
    /**
     * Holds the last details response so it survives after the setConsultData hook returns.
     */
    private ConsultInfoDTO consultInfoDTO;

    /***
     * 初始化请求管理
     */
    protected void initRequestManager() {
        // Only this method creates the reply, upload and photo helpers; the details helper is
        // created lazily in doRequestDetails instead.
        replyManager = new ConsultReply(this);
        uploadingManager = new UploadTask(this);
        photoManager = new PhotoManager(this);

        obtainManager = new ConsultBusiness(this);
        cancelconsultManager = new CancelConsult(this);
    }

    /***
     * 初始化键盘
     *
     * @param chatKeyBoardLayout
     */
    protected void initkeyBoardLayout(ChatKeyboardLayout chatKeyBoardLayout) {
        this.chatKeyBoardLayout = chatKeyBoardLayout;
        // The keyboard layout needs the activity and the chat_popup_in view as its anchor before
        // it can show its panels.
        chatKeyBoardLayout.bindActivity(this, findViewById(R.id.chat_popup_in));
        chatKeyBoardLayout.setOnKeyboardListener(new KeyboardListener());
    }

    /***
     * 业务请求
     * @param action 业务类型
     * @param consultId
     */
    protected void doRequestBusiness(int action, String consultId) {
        // The progress dialog is closed in onBack when the matching response arrives.
        dialogShow();
        switch (action) {
            // For actions 1 and 2 the action number goes to ConsultBusiness unchanged, and its
            // string form becomes the request tag that onBack reads back in the BUSINESS_CODE
            // branch.
            case 1:
            case 2:
                if (obtainManager == null) {
                    obtainManager = new ConsultBusiness(this);
                }
                obtainManager.setBusinessAction(action, consultId);
                obtainManager.request(String.valueOf(action));
                break;
            case 3:
                if (cancelconsultManager == null) {
                    cancelconsultManager = new CancelConsult(this);
                }
                // Cancelling passes an empty reason; a CANCEL_CODE response is reported as
                // businessSucceed(3).
                cancelconsultManager.setCancelInfo(consultId, "");
                cancelconsultManager.request(String.valueOf(action));
                break;
            case 4:
                if (obtainManager == null) {
                    obtainManager = new ConsultBusiness(this);
                }
                // Action 4 sends business action 3 but is tagged "4", so onBack can tell it apart
                // from actions 1 and 2, show a toast and report businessSucceed(4).
                obtainManager.setBusinessAction(3, consultId);
                obtainManager.request(String.valueOf(action));
                break;
            default:
                break;
        }
    }


/*********************** 获取详情 *******************************/

    /***
     * 请求详情数据
     *
     * @param consultId
     */
    protected void doRequestDetails(String consultId, boolean isWaitReceiveConsult) {
        // The helper is created once and reused; doRequest resends with whatever id and choice
        // were last set here, so doRequest needs this method to have run at least once.
        if (detailsManager == null) {
            detailsManager = new ConsultDetails(this);
        }
        detailsManager.setConsultIdAndChoice(consultId, isWaitReceiveConsult);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Used both for the first load and for reloads triggered through the base class.
        detailsManager.request();
    }

    /**
     * Hook called with each successful details response, before the reply target and history are
     * set up.
     */
    protected void setConsultData(ConsultInfoDTO consultInfoDTO) {

    }


    /************* 历史消息 *****************/

    /***
     * 判断是否已医生选择
     *
     * @param mManager
     */
    protected void setIsChoice(ConsultMessageList mManager) {

    }

    /***
     * 重新请求历史消息
     */
    protected void setReplyHistoryMsgRest(){
        if (consultReplyHistoryManager == null) {
            return;
        }
        // Resetting the page first makes the next request fetch the first page, so isFirstPage()
        // is true when its response reaches onBack.
        consultReplyHistoryManager.resetPage();
        consultReplyHistoryManager.request();
    }

    /***
     * 设置消息列表
     *
     * @param replyList
     * @param isSucceed
     * @param isHavReplyList
     */
    protected void setReplyHistoryMasg(List<ConsultReplyRes> replyList, boolean isSucceed, boolean isHavReplyList, boolean isLastPage) {

    }

    /************* 发送消息 *****************/
    protected void businessSucceed(int action, ConsultInfo consultInfo) {
    }


    /***
     * 发送消息键盘监听
     */
    class KeyboardListener implements ChatKeyboardLayout.ChatKeyboardListener{

        @Override
        public void onKeyboardShown(boolean shown, int keyboardHeightInPx) {
            showKeyboard(shown);
        }

        @Override
        public void onTextInputChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onCameraClick() {
            photoManager.openCamera();
        }

        @Override
        public void onPhotoClick() {
            // Picked images come back through onActivityResult below.
            photoManager.openGallery(1, null);
        }

        @Override
        public void onVoiceSend(String url, int time) {
            // The voice recording's url is sent as a type 3 message, and typed text as type 1.
            setReplyMasg(3, url);
        }

        @Override
        public void onTextSend(String content) {
            setReplyMasg(1, content);
        }
    }

    protected void setReplyMasg(int typeMsg, String content) {

    }

    protected void showKeyboard(boolean show) {

    }

    /***
     * 请求历史消息 刷新接口
     */
    class RefreshListener implements ListRefreshCustom.ListRefreshListener {

        @Override
        public void onLoading(boolean isTop) {
            // isTop is ignored; the request goes through the same helper without resetPage, so its
            // own paging state decides which page is loaded.
            consultReplyHistoryManager.request();
        }
    }

    /***
     * 选择相片、拍照后返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty list, for example when nothing was picked, ends processing.
        List<PhotoItem> pic = photoManager.onActivityResult(requestCode, resultCode, data);
        if (pic == null || pic.size() == 0) {
            return;
        }
        for (int i = 0; i < pic.size(); i++) {
            PhotoItem selectItem = pic.get(i);
            String imagePath = selectItem.path;
            File file = new File(imagePath);
            // Paths with no file on disk are logged and skipped, so one bad item does not stop the
            // rest from being sent as type 2 messages.
            if (!file.exists()) {
                Logger.log("",""+imagePath);
                continue;
            }
            setReplyMasg(2, imagePath);
        }
    }
    /**
     * Hook for the reply result; sendId is the request tag, which identifies the message that was
     * sent.
     */
    protected void consultReply(String sendId, boolean isSuccess){

    }
    class ConsultMessageListener implements ConsultReplyAdapter1.OnClickAdapter {
        @Override
        public void onMsgAgainSend(ConsultMessage message) {
            sendMsg(message);
        }

        @Override
        public void onShowImage(ArrayList<String> paths) {
            // The preview always opens at the first image of the list.
            photoManager.previewImages(paths, 0);
        }
    }
    public void sendMsg(ConsultMessage message){
        String type = message.replyContentType;
        // A picture or voice message whose upload failed is uploaded again from its local file;
        // the upload result then reaches uploadingFaile with sendId as its tag.
        if ("PIC".equals(type) && message.is7NError) {
            File file = new File(message.localityPath);
            uploadingManager.setUploadFile(file);
            uploadingManager.setConsultImageModule();
            uploadingManager.request(message.sendId);
        } else if ("AUDIO".equals(type) && message.is7NError) {
            File file = new File(message.localityPath);
            uploadingManager.setUploadFile(file);
            uploadingManager.setConsultAudioModule();
            uploadingManager.request(message.sendId);
        } else {
            // Text, and media that are not flagged as failed uploads, are sent again as a reply
            // tagged with sendId, so the consultReply hook can match the result to the message.
            replyManager.setReplyContent(message.replyContent, type);
            replyManager.request(message.sendId);
        }
    }

    @Override
    public void onBack(int action, Object obj, String message,String tag) {
        // Runs for every response, successful or not.
        dialogDismiss();
        switch (action) {
            case ConsultDetails.DETAILS_CODE://咨询详情获取成功
                consultInfoDTO = (ConsultInfoDTO) obj;
                setConsultData(consultInfoDTO);
                ConsultInfo consultInfo = consultInfoDTO.consultInfo;
                // Sets the consultation id and type that later replies are sent to.
                replyManager.setReplyTarget(consultInfo.id, consultInfo.consultType);
                if (consultReplyHistoryManager == null) {
                    consultReplyHistoryManager = new ConsultMessageList(this);
                }
                consultReplyHistoryManager.setConsultId(consultInfoDTO.getConsultId());
                setIsChoice(consultReplyHistoryManager);
                boolean isReplyHistory = consultInfoDTO.isReplyHistory();
                // With no reply history and no refuse reason, no history request is made and an
                // empty, finished first page is reported instead; for example isReplyHistory false
                // and refuseReason "" give an empty list, while any refuse reason forces a reload.
                if (!isReplyHistory && TextUtils.isEmpty(consultInfo.refuseReason)) {
                    setReplyHistoryMasg(new ArrayList<ConsultReplyRes>(), true, false, true);
                    loadingSucceed();
                } else {
                    setReplyHistoryMsgRest();
                }
                break;
            case ConsultDetails.DETAILS_CODE_WITH_ARG://咨询详情获取失败
                loadingFailed();
                break;
            case UploadTask.UPLOAD_TASK_ID://图片上传成功，刷新列表
                uploadingFaile((AttaRes)obj, tag, true);
                break;
            case UploadTask.UPLOAD_TASK_ID_ALT://图片上传失败
                uploadingFaile(null, tag, false);
                break;
            case ConsultReply.REPLY_CODE://咨询回复成功，刷新列表
                consultReply(tag,true);
                break;
            case ConsultReply.REPLY_CODE_WITH_ARG://咨询回复失败，不刷新列表
                consultReply(tag, false);
                break;
            case ConsultMessageList.MESSAGE_LIST_CODE://历史消息获取成功
                List<ConsultReplyRes> replyList = (List<ConsultReplyRes>)obj;
                // Read after the page has arrived, so the flags describe the page that was just
                // loaded.
                boolean isSucceed=consultReplyHistoryManager.isFirstPage();
                boolean isHavReplyList=consultReplyHistoryManager.hasNextPage();
                setReplyHistoryMasg(replyList, isSucceed, isHavReplyList, true);
                loadingSucceed();
                break;
            case ConsultMessageList.MESSAGE_LIST_CODE_WITH_ARG://历史消息获取失败
                loadingFailed();
                setReplyHistoryMasg(null, false, false,false);
                break;
            case CancelConsult.CANCEL_CODE:
                businessSucceed(3, null);
                break;
            case ConsultBusiness.BUSINESS_CODE:
                // tag is the action string from doRequestBusiness; action 3 is not handled here
                // because it goes through CancelConsult.
                if(tag.equals("1") || tag.equals("2")) {
                    businessSucceed(1, null);
                }
                if(tag.equals("4")){
                    ToastUtils.showToast("");
                    businessSucceed(4, null);
                }
                break;
        }
        // The base class always gets an empty tag, whatever tag the response carried.
        super.onBack(action, obj, message,"");
    }

    /***
     * 上传图片结果
     *
     * @param obj
     * @param message
     * @param isTry
     */
    protected void uploadingFaile(AttaRes obj, String message, boolean isTry) {
    }
}
