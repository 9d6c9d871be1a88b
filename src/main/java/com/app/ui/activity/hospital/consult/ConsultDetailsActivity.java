/*
 * Shows one consultation with its reply history and keeps its bottom bar, title bar and list pages
 * in step with its status. The base activity loads the details and the reply pages, then calls
 * back into setConsultData, setReplyHistoryMasg, consultReply, uploadingFaile and businessSucceed.
 * Each of these updates the shared consultInfo and adapter, then redraws the bar through
 * setOperationShow. Status changes made on other screens arrive as LabelTag events in onBack.
 * Changes made here go out as TextTag events so the "mine" and featured list pagers can update
 * their rows. Privacy mode, taken from typeBack "1", hides patient details and most actions.
 */
package com.app.ui.activity.hospital.consult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.notify.NotifyDBManager;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.consult.ConsultMessage;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.res.doc.DocRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.activity.pat.record.RecordsActivity;
import com.app.ui.activity.pay.PayConsultActivity;
import com.app.ui.adapter.hospital.consult.ConsultReplyAdapter1;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.empty.TextViewUtils;
import com.app.ui.pager.hospital.doc.DocKnowPager;
import com.app.ui.pager.hospital.query.QueryConsultChoicenessPager;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.tag.LabelTag;
import com.app.ui.tag.TextTag;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.images.ImagesLayout;
import com.app.ui.view.list.ListRefreshCustom;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.date.DateUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also listens to list scrolling so a "check details" button can appear whenever the question
 * header has scrolled out of view.
 */
public class ConsultDetailsActivity extends ConsultDetailsBaseActivity implements AbsListView.OnScrollListener {

    @BindView(R.id.lv)
    ListRefreshCustom lv;
    @BindView(R.id.chat_key_board_layout)
    ChatKeyboardLayout chatKeyBoardLayout;
    @BindView(R.id.consult_again_tv)
    TextView consultAgainTv;
    // =====================状态修改 type=====================
    @BindView(R.id.consult_cancel_ll)
    LinearLayout consultCancelLl;
    @BindView(R.id.ask_doc_tv)
    TextView askDocTv;
    @BindView(R.id.option_types_ll)
    LinearLayout optionTypesLl;
    @BindView(R.id.option_pay_tv)
    TextView optionPayTv;
    @BindView(R.id.conslt_wait_tv)
    TextView consltWaitTv;
    @BindView(R.id.option_evaluate_ll)
    LinearLayout optionEvaluateLl;
    // =====================状态修改=====================
    @BindView(R.id.operation_choiceness_rl) // 精选回复Rl
    RelativeLayout operationChoicenessRl;
    @BindView(R.id.pat_name_tv)
    TextView patInfoTv;
    @BindView(R.id.consult_see_tv)
    TextView consultSeeTv;
    @BindView(R.id.consult_zan_tv)
    TextView consultZanTv;
    @BindView(R.id.check_detail_tv)
    TextView checkDetailTv;
    /**
     * Question header row, inflated once in initHeadView. It is only attached to the list once no
     * older replies remain, so it sits above the oldest message.
     */
    private View consultDetailsView;
    private ImagesLayout imagesLayout;
    private ImageView patHeadIv;
    private TextView patNameAccountTv;
    private TextView consultMsgTv;
    private TextView patIllNameTv;
    private TextView replyTv;
    /**
     * consultId is the consultation being shown. typeBack is the launch argument that picks both
     * privacy mode and the back navigation target.
     */
    private String consultId, typeBack;
    private ConsultReplyAdapter1 adapter;
    private Pat pat;
    private ConsultInfo consultInfo;
    private boolean isPrivacy;
    /**
     * Id of the answering doctor from userDocVo. It stays null until details arrive with a doctor,
     * and it is the id passed to DocCardActivity.
     */
    private String acceptDocId;
    /**
     * Remembers which dialog is open (1 cancel, 2 end) so onDialogRightOption knows which request
     * to send.
     */
    private int showType;
    /**
     * True while the question header is on screen. onScroll and the check-details button keep it
     * current.
     */
    private boolean isConsultDetailShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_details, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        initkeyBoardLayout(chatKeyBoardLayout);
        lv.setOnLoadingListener(new ListRefreshListener());
        chatKeyBoardLayout.setVoiceForbid(false);

        // The extras are read after the request manager is set up. initHeadView must run before
        // onNewIntent, because onNewIntent starts the details request whose callbacks fill the
        // header views.
        initRequestManager();
        consultId = getStringExtra("arg0");
        typeBack = getStringExtra("arg1");
        isPrivacy = "1".equals(typeBack);
        pat = baseApplication.getPat();
        initHeadView();
        // Reuses onNewIntent for the first load. consultId already holds arg0 at this point, so
        // the reset branch only runs when a different "consultId" extra is present.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // A "consultId" extra takes precedence over arg0.
        String consultIdNew = getStringExtra("consultId");
        if (TextUtils.isEmpty(consultIdNew)) {
            consultIdNew = getStringExtra("arg0");
        }
        // Only a genuinely different consultation resets loading and drops privacy mode. A
        // repeated or empty id just reloads the current one.
        if (!TextUtils.isEmpty(consultIdNew)
                && !consultIdNew.equals(consultId)) {
            loadingRest();
            consultId = consultIdNew;
            isPrivacy = false;
        }
        // Publishes the open consultation on the application object; onDestroy clears it again.
        baseApplication.currentConsultId = consultId;
        doRequestDetails(consultId);
    }

    // 初始化头部信息
    public void initHeadView() {
        adapter = new ConsultReplyAdapter1(this);
        adapter.setOnClickAdapter(new ConsultAdapterListener());
        lv.setAdapter(adapter);
        lv.setOnLoadingListener(new ListRefreshListener());
        lv.setOnScrollListener(this);

        // A 100-pixel transparent footer keeps the newest message from sitting flush against the
        // bottom bar and keyboard.
        TextView tv = new TextView(this);
        tv.setHeight(100);
        tv.setBackgroundColor(Color.TRANSPARENT);
        lv.addFooterView(tv);

        // consultDetailsView is only inflated here. setReplyHistoryMasg adds it as a list header
        // later.
        lv.setHeadType(2);
        adapter.setDoc(baseApplication.getPat());
        consultDetailsView = LayoutInflater.from(this).inflate(R.layout.item_head_consult_details, null);
        patIllNameTv = (TextView) consultDetailsView.findViewById(R.id.pat_ill_name_tv);
        consultMsgTv = (TextView) consultDetailsView.findViewById(R.id.consult_msg_tv);
        patHeadIv = (ImageView) consultDetailsView.findViewById(R.id.Pat_iv);
        patNameAccountTv = (TextView) consultDetailsView.findViewById(R.id.pat_name_account_tv);
        replyTv = (TextView) consultDetailsView.findViewById(R.id.reply_tv);
        imagesLayout = (ImagesLayout) consultDetailsView.findViewById(R.id.lmages_view);

        // The patient-name view is wired by hand because it is absent from the @OnClick list.
        // Image clicks fall through to super.onClick.
        patInfoTv.setOnClickListener(this);

        imagesLayout.setOnClickListener(this);
    }

    @Override
    protected void setConsultData(ConsultInfoDTO consultInfoDTO) {
        // Stored notifications for this consultation are deleted whenever its details arrive, then
        // the list jumps to the newest reply.
        NotifyDBManager.deleteNotify(this, consultId);
        setData(consultInfoDTO);
        setLastShow();
    }

    private void setLastShow() {
        // Selecting the position equal to the adapter count scrolls to the end of the list.
        lv.setSelection(adapter.getCount()); // 刷新到最底层
    }

    private void setData(ConsultInfoDTO consultInfoDTO) {
        consultInfo = consultInfoDTO.consultInfo;
        // With no logged-in patient, the empty string is compared against the consultation owner's
        // id.
        String patId = pat != null ? pat.id : "";
        Pat currentPat = consultInfoDTO.userPat;
        boolean isSelf = patId.equals(currentPat.id);
        adapter.setIsPrivacy(isPrivacy);

        // Name, gender and age are joined with three spaces. getConsulterName takes the privacy
        // flag, so the name is masked in privacy mode.
        patInfoTv.setText("" + consultInfo.getConsulterName(isPrivacy) + "   "
                + consultInfo.getGender() + "   " + consultInfo.consulterAge
                + "");
        patIllNameTv.setText(consultInfo.illnessName);
        consultMsgTv.setText(consultInfo.consultContent);
        ArrayList<String> urls = consultInfoDTO.getImageUrls();
        if (null != urls && urls.size() > 0) {
            imagesLayout.setPrivacy(isPrivacy);
            // Three images per row. Image opening is enabled only outside privacy mode.
            imagesLayout.setImages(this, urls, 3, !isPrivacy);
            imagesLayout.setVisibility(View.VISIBLE);
        } else {
            imagesLayout.setVisibility(View.GONE);
        }

        DocRes docRes = consultInfoDTO.userDocVo;
        // The title and doctor avatar depend on consultType. "PLATFORMPIC" and an empty type with
        // no doctor both show a blank title with no avatar. An empty type with a doctor shows that
        // doctor. Any other type leaves the bar as it was.
        if (consultInfo.consultType.equals("PLATFORMPIC"))
        {
            setBarTvText(1, "");
            setDocHead(false, "", "");
        }
        if (consultInfo.consultType.equals("")
                && docRes == null)
        {
            setBarTvText(1, "");
            setDocHead(false, "", "");
        }
        if (consultInfo.consultType.equals("")
                && docRes != null)
        {
            setBarTvText(1, docRes.docName);
            setDocHead(true, docRes.docAvatar, docRes.docGender);
        }

        if (docRes != null) {
            acceptDocId = docRes.id;
            // The department name is copied from the doctor onto consultInfo, overwriting whatever
            // the details response carried.
            consultInfo.deptName = docRes.deptName;
        }

        ImageLoader.loadImage(this, currentPat.patAvatar, R.mipmap.default_head_pat,
                patHeadIv);
        patNameAccountTv.setText(currentPat.getPatName(isPrivacy));
        // An unparsable reply count counts as 0.
        setReplyData(NumberUtils.toInt(consultInfo.getReplyCount(), 0),
                consultInfo.createTime);
        setOperationShow();

        // 发送比较
        TextTag textTag = new TextTag();
        textTag.setClsName(QueryConsultMePager.class);// 我的
        textTag.type = 1;
        textTag.title = consultInfo.id;
        textTag.hint = consultInfo.replyCount;
        EventBus.getDefault().post(textTag);
        if (consultInfo.isChoice) {
            textTag = new TextTag();
            textTag.setClsName(QueryConsultChoicenessPager.class, DocKnowPager.class);// 精彩回答
            textTag.type = 8;
            textTag.value = consultInfo.getReadCount();
            textTag.content = consultInfo.getPraiseCount();
            textTag.title = consultId;
            EventBus.getDefault().post(textTag);
        }
    }

    /**
     * Builds "date  |  count". For example, 5 replies gives the formatted date, the separator,
     * then "5". A count of 0 leaves only the date and separator, and a null date drops the date
     * part.
     */
    private void setReplyData(int count, Date date) {
        String s = "";
        if (date != null)
            s = DateUtils.formatDate(date) + "  |  ";
        s = s + (count == 0 ? "" : count + "");
        replyTv.setText(s);
    }

    // 底bar显示哪个条目
    private void setOperationShow() {
        // An unparsable or missing status becomes -2. No case matches -2, nor the unlisted status
        // 5, so the bar stays empty for those.
        int status = NumberUtils.toInt(consultInfo.consultStatus, -2);

        // Every bar element is hidden first, so at most one branch below makes something visible.
        consultCancelLl.setVisibility(View.GONE);
        optionTypesLl.setVisibility(View.GONE);
        optionEvaluateLl.setVisibility(View.GONE);
        consltWaitTv.setVisibility(View.GONE);
        consultAgainTv.setVisibility(View.GONE);
        operationChoicenessRl.setVisibility(View.GONE);
        chatKeyBoardLayout.setVisibility(View.GONE);
        // Privacy mode shows nothing for a non-featured consultation. A featured one is forced to
        // the finished state so its read and like counts show.
        if (isPrivacy && !consultInfo.isChoice)
            return;
        if (isPrivacy && consultInfo.isChoice)
            status = 6;
        switch (status) {
            case -1: // 已取消
                consultCancelLl.setVisibility(View.VISIBLE);
                break;
            case 0: // 待支付
                optionTypesLl.setVisibility(View.VISIBLE);
                // payFee is read as cents and divided by 100. For example, "2500" becomes 25.0
                // before formatting, and an unparsable fee becomes 0.
                double freeDouble = NumberUtils.toDouble(consultInfo.payFee,
                        0) / 100;
                optionPayTv.setText("" + MoneyFormatUtil.format(freeDouble) + "");
                break;
            case 1: // 待聊天
            case 2:
                consltWaitTv.setVisibility(View.VISIBLE);
                // The wait notice shows a deadline derived from the creation time.
                consltWaitTv.setText("请等待医生回复  "
                        + DateUtils.formatDeadline(consultInfo.createTime) + "未回复自动退款");
                break;
            case 3: // 待回复
                chatKeyBoardLayout.setVisibility(View.VISIBLE);
                // Only the replying state opens the keyboard and labels the right bar button "end
                // consultation", which option() handles.
                setBarTvText(2, "结束咨询");

                break;
            case 4: // 待评价
                setBarTvText(2, "");
                optionEvaluateLl.setVisibility(View.VISIBLE);
                break;
            case 6:// 已结束
                if (!isPrivacy) {
                    consultAgainTv.setVisibility(View.VISIBLE);
                } else {
                    operationChoicenessRl.setVisibility(View.VISIBLE);
                    consultSeeTv.setText(consultInfo.getReadCount());
                    consultZanTv.setText(consultInfo.getPraiseCount());
                }
                break;
        }
    }

    @Override
    protected void setReplyHistoryMasg(List<ConsultReplyRes> consultReplys,
                                       boolean isFrist, boolean isData, boolean isSucceed) {
        // The refresh spinner is stopped even when the load failed. A failed load leaves the list
        // untouched.
        lv.onRefreshComplete();
        if (!isSucceed)
            return;
        if (isFrist) {
            // A first page replaces all rows and removes the header, so the header is never added
            // twice. Later pages are older replies and are inserted at index 0, above the existing
            // ones.
            lv.removeHeaderView(consultDetailsView);
            adapter.setData(consultReplys);
            NotifyDBManager.deleteNotify(this, consultId);
        } else {
            adapter.addAll(0, consultReplys);
        }
        // isData means more history exists. Pull-to-refresh stays enabled for loading older pages,
        // and the header is attached only once isData is false.
        lv.setRefreshEnabled(!isData);
        if (!isData)
            lv.addHeaderView(consultDetailsView);
        if (consultReplys.size() > 1) {
            isConsultDetailShow = false;
        }
        lv.setLoadMoreState(consultReplys.size(), false);
    }

    @Override
    protected void setReplyMasg(int loadingType, String msg) {
        ConsultMessage consultMsg = null;
        switch (loadingType) {
            case 1: // 文本
                // The adapter builds a local message for the given type. Picture and audio
                // messages get is7NError set to true here, and uploadingFaile clears it once the
                // file upload succeeds.
                consultMsg = adapter.getSendMsg("TEXT", msg, 0);
                break;
            case 2: // 图片
                consultMsg = adapter.getSendMsg("PIC", msg, 0);
                consultMsg.is7NError = true;
                break;
            case 3: // 语音
                consultMsg = adapter.getSendMsg("AUDIO", msg, 0);
                consultMsg.is7NError = true;
                break;
        }
        // Any loadingType other than 1 to 3 sends nothing.
        if (consultMsg == null)
            return;
        ConsultReplyRes consultReplyRes = new ConsultReplyRes();
        consultReplyRes.consultMessage = consultMsg;
        // Outgoing rows are attributed to the logged-in patient.
        consultReplyRes.userPat = pat;
        adapter.add(consultReplyRes);
        sendMsg(consultMsg);
        setLastShow();
    }

    @Override
    protected void consultReply(String msg, boolean isSuccess) {
        // Send state passed to the adapter: 0 for sent, 2 for failed, keyed by msg.
        int isError = isSuccess ? 0 : 2;
        adapter.setMsgSendState(msg, isError);
        if (!isSuccess)
            return;
        // 增加回复数
        int replyint = NumberUtils.toInt(consultInfo.getReplyCount(), 0) + 1;
        consultInfo.replyCount = replyint + "";
        setReplyData(replyint, consultInfo.createTime);

        TextTag textTag = new TextTag();
        textTag.setClsName(QueryConsultMePager.class);// 我的
        textTag.type = 1;
        textTag.title = consultInfo.id;
        textTag.hint = consultInfo.replyCount;
        EventBus.getDefault().post(textTag);
    }

    @Override
    protected void uploadingFaile(AttaRes res, String localId, boolean isTrue) {
        // A failed upload only marks the row identified by localId as failed.
        if (!isTrue) {
            adapter.setUploadImageFailed(localId);
            return;
        }
        ConsultMessage consultMsg = adapter.getBean(localId);
        if (null == consultMsg) {
            ToastUtils.showToast("");
            return;
        }
        // 将url放进去
        consultMsg.replyContent = res.getUrl();
        consultMsg.is7NError = false;
        adapter.notifyDataSetChanged();
        sendMsg(consultMsg);
    }

    @Override
    protected void businessSucceed(int type, ConsultInfo consultInfo2) {
        // Type 1 is a finished end request: the status moves to 4, the evaluation screen opens,
        // and the "mine" pager gets type 2. Type 3 is a cancel and moves the status to -1. Type 4
        // is a like. Any other type, including 2, changes nothing here.
        switch (type) {

            case 1:
                /*直接进入评价页面*/
                consultInfo.consultStatus = "4";
                setOperationShow();
                ActivityNavigator.startActivity(ConsultEvaluateActivity.class, consultInfo.id, consultInfo.consultType);
                TextTag textTag = new TextTag();
                textTag.setClsName(QueryConsultMePager.class);// 我的
                textTag.title = consultInfo.id;
                textTag.type = 2;
                EventBus.getDefault().post(textTag);
                break;
            case 3:
                consultInfo.consultStatus = "-1";
                setOperationShow();
                // 发送比较
                textTag = new TextTag();
                textTag.setClsName(QueryConsultMePager.class);// 我的
                textTag.type = 5;
                textTag.title = consultInfo.id;
                EventBus.getDefault().post(textTag);
                break;
            case 4: // 点赞
                // The like count is incremented locally rather than re-read, for example "7"
                // becomes 8. The new read and praise counts then go out as type 8.
                int praiseCount = NumberUtils.toInt(consultInfo.getPraiseCount(), 0) + 1;
                consultInfo.praiseCount = String.valueOf(praiseCount);
                consultZanTv.setText(praiseCount + "");
                // 发送比较
                textTag = new TextTag();
                textTag.setClsName(QueryConsultChoicenessPager.class, DocKnowPager.class);// 精彩回答
                textTag.type = 8;
                textTag.value = consultInfo.getReadCount();
                textTag.content = consultInfo.getPraiseCount();
                textTag.title = consultId;
                EventBus.getDefault().post(textTag);
                break;
        }
    }

    @Override
    protected void optionTitle() {
        // The title is clickable only once an answering doctor is known.
        if (TextUtils.isEmpty(acceptDocId))
            return;
        ActivityNavigator.startActivity(DocCardActivity.class, acceptDocId);
    }

    @Override
    protected void option() {
        // The right bar button, labelled in the replying state, asks for confirmation before
        // ending.
        dialogHontShow(2);
    }

    @Override
    @OnClick({R.id.ask_doc_tv, R.id.consult_again_tv, R.id.option_consult_tv,
            R.id.check_detail_tv, R.id.consult_zan_tv, R.id.option_pay_tv,
            R.id.option_evaluate_tv, R.id.option_cancel_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pat_name_tv:
                // In privacy mode, tapping the patient line does nothing. Otherwise it opens the
                // records screen.
                if (isPrivacy)
                    return;
                // 点击触发补充信息
                ActivityNavigator.startActivity(RecordsActivity.class);
                break;
            case R.id.option_cancel_tv:
                dialogHontShow(1);
                break;
            case R.id.option_pay_tv:
                // Payment receives an empty first argument, the consultation id and the raw fee in
                // cents.
                ActivityNavigator.startActivity(PayConsultActivity.class, "",
                        consultInfo.id, consultInfo.payFee);
                break;
            case R.id.option_evaluate_tv:
                ActivityNavigator.startActivity(ConsultEvaluateActivity.class, consultInfo.id, consultInfo.consultType);
                break;
            case R.id.ask_doc_tv:
            case R.id.consult_again_tv:// 再次咨询
            case R.id.option_consult_tv:// 继续咨询
                // With a non-empty type outside privacy mode, only "PLATFORMPIC" opens the doctor
                // card; other types do nothing. An empty type or privacy mode always opens the
                // card, even if acceptDocId is still null.
                if (!consultInfo.consultType.equals("")
                        && !isPrivacy) {
                    if (consultInfo.consultType
                            .equals("PLATFORMPIC"))
                        ActivityNavigator.startActivity(DocCardActivity.class,
                                acceptDocId);
                    return;
                }

                ActivityNavigator.startActivity(DocCardActivity.class,
                        acceptDocId);
                break;
            case R.id.consult_zan_tv:
                doRequestBusiness(4, consultInfo.id);
                break;
            case R.id.check_detail_tv:
                // Jumps to position 0, where the header sits once fully loaded, and hides the
                // button. Repeat taps while the header is showing are ignored.
                if (!isConsultDetailShow) {
                    lv.setSelection(0);
                    isConsultDetailShow = true;
                    checkDetailTv.setVisibility(View.GONE);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // typeBack 1 is a plain back. 2 and 3 first bring the doctor query or doctor card screen
        // back with clear-top. Any other value only finishes, and the main screen is started when
        // this was the task's only activity.
        switch (NumberUtils.toInt(typeBack)) {
            case 1:
                super.onBackPressed();
                return;
            case 2:
                ActivityNavigator.startActivityClearTop(DocQueryActivity.class);
                break;
            case 3:
                ActivityNavigator.startActivityClearTop(DocCardActivity.class);
                break;
        }
        if (isTaskRoot()) {
            ActivityNavigator.startActivity(MainActivity.class);
        }
        finish();
    }

    private void dialogHontShow(int type) {
        showType = type;
        // The dialog is created once and reused; each call only changes its texts.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect
                    .setListener(new DialogOptionForwarder());
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setCountColor(0xff666666);
            dialogFunctionSelect.setButtonColors(0xff999999, 0xffff4859);
        }
        switch (type) {
            case 1:
                String wap = "";
                // The cancel prompt text is shown only when payStatus is not "1". For a paid
                // consultation the message is empty.
                if (!"1".equals(consultInfo.payStatus))// 是否支付了
                    wap = "是否取消咨询？";
                dialogFunctionSelect.setTexts("", wap, "取消", "确定");
                break;
            case 2:
                dialogFunctionSelect.setTexts("", "结束咨询后双方都无法继续回复，请酌情使用该功能。", "取消", "确定");
                break;

        }
        dialogFunctionSelect.show();
    }

    @Override
    public void onDialogRightOption(String... params) {
        super.onDialogRightOption(params);
        // Right button: cancel sends request type 3. End sends type 2 for "PLATFORMPIC"
        // consultations and type 1 otherwise.
        switch (showType) {
            case 1:
                doRequestBusiness(3, consultId);
                break;
            case 2:
                doRequestBusiness("PLATFORMPIC".equals(consultInfo.consultType) ? 2 : 1, consultId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(LabelTag labelTag) {
        // Ignores tags aimed at other classes or other consultations. This assumes consultId is
        // non-null.
        if (!labelTag.toCompareTag(getClass()))
            return;
        if (!consultId.equals(labelTag.name))
            return;
        switch (labelTag.type) {
            case 1: // 回复
                // A reply moves the waiting states 1 and 2 to replying (3) and always reloads the
                // history.
                String consultStatus = consultInfo.consultStatus;
                if ("1".equals(consultStatus) || "2".equals(consultStatus)) { // 修改状态
                    consultInfo.consultStatus = "3";
                    setOperationShow();
                }
                setReplyHistoryMsgRest(); // 刷新数据
                break;
            case 2: // 评价
                consultInfo.consultStatus = "4";
                setOperationShow();
                break;
            case 9: // 取消
                consultInfo.consultStatus = "-1";
                setOperationShow();
                break;
            // Type 10 is a cancel that also resets payStatus to "0", which changes the cancel
            // dialog text.
            case 10:
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";
                setOperationShow();
                break;
            case 6:
                consultInfo.consultStatus = "6";
                setOperationShow();
                break;
            case 7: // 支付
                consultInfo.consultStatus = "2";
                setOperationShow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Audio playback is cleared and the application's
        // current id is reset to empty.
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance().clear();
        baseApplication.currentConsultId = "";
    }

    // 获取显示的第一个Item的位置,可判断是否为listview头部
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Position 0 is the header once it is attached, otherwise the oldest loaded reply. The
        // button appears whenever that row is scrolled out of view.
        boolean isFirstItem = firstVisibleItem == 0;
        if (!isFirstItem) {
            isConsultDetailShow = false;
            checkDetailTv.setVisibility(View.VISIBLE);
            TextViewUtils.setTextWithDrawable(checkDetailTv, R.mipmap.arrow_top, "", 2);

        } else {
            isConsultDetailShow = true;
            checkDetailTv.setVisibility(View.GONE);

        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
