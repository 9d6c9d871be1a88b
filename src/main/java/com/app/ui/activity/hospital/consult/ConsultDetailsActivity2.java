/*
 * Shows one consultation as a chat screen: a header with the patient, illness text and images, a
 * paged reply history, and a bottom action area chosen by consultation status and by whether the
 * viewer owns the consultation. The base class issues the requests, and results come back through
 * the overridden hooks (setConsultData, setReplyHistoryMasg, consultReply, uploadingFaile,
 * businessSucceed). Each hook updates the shared consultInfo and then calls setOperationShow to
 * redraw the controls. Status pushes arrive as LabelTag events on the main thread, and count or
 * status changes go out as TextTag events to the query pagers. consultId and isPrivacy must be set
 * before any details request.
 */
package com.app.ui.activity.hospital.consult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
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
import com.app.net.consult.ConsultMessageList;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.consult.ConsultMessage;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.res.doc.DocRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.activity.pay.PayConsultActivity;
import com.app.ui.adapter.hospital.consult.ConsultReplyAdapter1;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.empty.TextViewUtils;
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
import com.app.utiles.other.Logger;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ConsultDetailsActivity2 extends ConsultDetailsBaseActivity2 implements AbsListView.OnScrollListener {

    /**
     * Whether the current user has already praised this consultation. It is loaded from the
     * details and set true after a successful praise request, and it blocks a second praise click.
     */
    private boolean isZan;
    /**
     * Stays null until the first details arrive in setData. optionTitle checks for null, while the
     * status and click handlers read it directly.
     */
    private ConsultInfo consultInfo;
    /**
     * Tracks whether the header with the consultation details is scrolled into view. onScroll and
     * the check-detail click toggle it, and a history page with more than one item resets it.
     */
    private boolean isConsultDetailShow = false;
    @BindView(R.id.lv)
    ListRefreshCustom lv;
    private TextView replyTv;
    @BindView(R.id.pic_limit_tv)
    TextView picLimitTv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.pat_name_tv)
    TextView patInfoTv;
    @BindView(R.id.check_detail_tv)
    TextView checkDetailTv;//查看问诊详情
    @BindView(R.id.conslt_wait_tv)
    TextView consltWaitTv;
    @BindView(R.id.consult_pay_time_tv)
    TextView consultPayTimeTv;
    @BindView(R.id.consult_cancel_ll)
    LinearLayout consultCancelLl;
    @BindView(R.id.sound_cancel_ll)
    LinearLayout soundCancelLl;
    @BindView(R.id.sound_proceed_ll)
    LinearLayout soundProceedLl;
    @BindView(R.id.sound_volume_iv)
    ImageView soundVolumeIv;
    @BindView(R.id.consult_see_tv)
    TextView consultSeeTv;
    @BindView(R.id.consult_zan_tv)
    TextView consultZanTv;
    @BindView(R.id.option_types_rl)
    RelativeLayout optionTypesRl;
    @BindView(R.id.option_consult_tv)
    TextView optionConsultTv;
    @BindView(R.id.option_cancel_tv)
    TextView optionCancelTv;
    @BindView(R.id.option_pay_tv)
    TextView optionPayTv;
    @BindView(R.id.option_evaluate_ll)
    LinearLayout optionEvaluateLl;
    @BindView(R.id.option_evaluate_tv)
    TextView optionEvaluateTv;
    @BindView(R.id.operation_choiceness_rl)
    RelativeLayout operationChoicenessRl;
    @BindView(R.id.consult_again_tv)
    TextView consultAgainTv;
    @BindView(R.id.ask_doc_tv)
    TextView askDocTv;
    @BindView(R.id.chat_key_board_layout)
    ChatKeyboardLayout chatKeyBoardLayout;
    /**
     * Records which confirmation dialog is open, 1 for cancel and 2 for end, so that
     * onDialogRightOption knows which request to send.
     */
    private int showType;
    private ConsultReplyAdapter1 adapter;
    /**
     * True when viewing someone else's consultation. It starts as arg1 equal to "1", setData
     * forces it true when the owner differs from the logged-in patient, and onNewIntent resets it
     * to false when a different consultation id arrives.
     */
    private boolean isPrivacy;
    private Pat pat;
    private ImageView patHeadIv;
    private TextView consultMsgTv;
    private ImagesLayout imagesLayout;
    private RecyclerView lmagesRv;
    private TextView patIllNameTv;
    private TextView patNameAccountTv;
    private String consultId;
    /**
     * Id of the accepting doctor, taken from userDocVo. It stays null until a doctor is known, and
     * the title click and the ask-doctor buttons pass it on.
     */
    private String acceptDocId;
    /**
     * Only one countdown exists at a time: showPrompt cancels the previous one, and onDestroy
     * cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Header view inflated once and attached to the list only after the history reports no more
     * pages.
     */
    private View consultDetailsView;
    /**
     * Raw arg1 extra, which drives both the initial privacy flag and the back-navigation target.
     */
    private String typeBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_details2, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        initkeyBoardLayout(chatKeyBoardLayout);
        lv.setOnLoadingListener(new ConsultDetailsBaseActivity2.RefreshListener());
        chatKeyBoardLayout.setVoiceForbid(false);
        initRequestManager();
        // consultId is read before onNewIntent runs, so the id comparison there finds no change,
        // skips the reset and keeps isPrivacy from arg1.
        consultId = getStringExtra("arg0"); // 问诊id
        typeBack = getStringExtra("arg1");
        // Only the exact string "1" starts in privacy mode; for example "2" or a missing extra
        // gives false.
        isPrivacy = "1".equals(typeBack);
        pat = baseApplication.getPat();//患者
        initHeadView();
        // Reuses the new-intent path to fire the first details request.
        onNewIntent(getIntent());
        // Registered last and unregistered in onDestroy; onBack only receives LabelTag events
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void newLogin() {
        // After a new login, resets the loading state and reloads the same consultation with the
        // current privacy flag.
        loadingRest();
        doRequestDetails(consultId, isPrivacy);
    }

    @Override
    protected void onNewIntent(Intent in) {
        super.onNewIntent(in);
        refreshIntent(in);
        // Prefers a "consultId" extra and falls back to "arg0".
        String consultId = getStringExtra("consultId");
        if (TextUtils.isEmpty(consultId)) {
            consultId = getStringExtra("arg0"); // 问诊id
        }
        // Only a non-empty id that differs from the current one clears the loading state, blanks
        // title slots 1 and 2, adopts the id and drops privacy. setData then derives privacy again
        // from the owner.
        if (!TextUtils.isEmpty(consultId) && !consultId.equals(this.consultId)) {
            loadingRest();
            ConsultDetailsActivity2.this.setBarTvText(1, "");
            ConsultDetailsActivity2.this.setBarTvText(2, "");
            this.consultId = consultId;
            isPrivacy = false;
        }
        baseApplication.currentConsultId = this.consultId;
        // Details are reloaded even when the id did not change, so re-delivering the same intent
        // refreshes the screen.
        doRequestDetails(this.consultId, isPrivacy);
    }

    public void initHeadView() {
        adapter = new ConsultReplyAdapter1(this);//设置adapter
        adapter.setOnClickAdapter(new ConsultDetailsBaseActivity2.ConsultMessageListener());
        lv.setAdapter(adapter);
        lv.setOnLoadingListener(new ConsultDetailsBaseActivity2.RefreshListener());
        lv.setOnScrollListener(this);
        // A 100-pixel transparent footer keeps space under the last reply.
        TextView textView = new TextView(this);
        textView.setHeight(100);
        textView.setBackgroundColor(Color.TRANSPARENT);
        lv.addFooterView(textView);
        lv.setHeadType(2);
        adapter.setDoc(pat);

        // Inflated without a parent. setReplyHistoryMasg adds and removes it as a list header.
        consultDetailsView = LayoutInflater.from(this).inflate(R.layout.item_head_consult_details, null);
        patIllNameTv = consultDetailsView.findViewById(R.id.pat_ill_name_tv);
        consultMsgTv = consultDetailsView.findViewById(R.id.consult_msg_tv);
        patHeadIv = consultDetailsView.findViewById(R.id.Pat_iv);
        patNameAccountTv = consultDetailsView.findViewById(R.id.pat_name_account_tv);
        replyTv = consultDetailsView.findViewById(R.id.reply_tv);

        imagesLayout = consultDetailsView.findViewById(R.id.lmages_view);
        // Both views send clicks to onClick; the patient-name case there returns early in privacy
        // mode.
        patInfoTv.setOnClickListener(this);
        imagesLayout.setOnClickListener(this);
    }

    @Override
    protected void setConsultData(ConsultInfoDTO info) {
        // Clears stored notifications for this consultation, fills the views, then scrolls to the
        // end.
        NotifyDBManager.deleteNotify(this, consultId);
        setData(info);
        setLastShow();
    }

    @Override
    protected void showKeyboard(boolean b) {
        // Scrolls to the end only when the keyboard opens; closing it leaves the list where it is.
        if (!b) {

            return;
        }

        setLastShow();
    }

    private void setLastShow() {
        // With the header attached, the footer sits at adapter count plus one; for example, 5
        // replies put the footer at position 6, so the list lands at the bottom.
        lv.setSelection(adapter.getCount() + 1);
    }

    private void setData(ConsultInfoDTO info) {
        consultInfo = info.consultInfo;
        // The pay wait is copied onto consultInfo because the countdown calls reduceTime on that
        // object.
        consultInfo.payWaitSeconds = info.payWaitSeconds;//支付等待时间
        isZan = info.isPraise();//是否已赞
        // With no logged-in patient the id is "", which cannot equal the owner id, so privacy is
        // switched on.
        String patId = pat != null ? pat.id : "";
        // Privacy is only ever switched on here, never off.
        if (!patId.equals(info.userPat.id))
            isPrivacy = true;
        adapter.setIsPrivacy(isPrivacy);
        //患者资料显示在顶部
        patInfoTv.setText(consultInfo.getConsulterName(isPrivacy) + "   " + consultInfo.getGender() + "   " + consultInfo.consulterAge + "");//姓名,性别,年龄
        patIllNameTv.setText(consultInfo.illnessName);//疾病名称
        consultMsgTv.setText(consultInfo.consultContent);
//PLATFORMPIC平台咨询 ，不显示医生信息
        ArrayList<String> urls = info.getImageUrls();//返回img的url数组
        // Images are shown only for a non-empty list; a null or empty list hides the images
        // layout.
        if (urls != null && urls.size() > 0) {
            imagesLayout.setPrivacy(isPrivacy);
            imagesLayout.setImages(this, urls, 3, !isPrivacy);
            imagesLayout.setVisibility(VISIBLE);
        } else
            imagesLayout.setVisibility(GONE);
        DocRes docRes = info.userDocVo;
        // Doctor display depends on the consultation type. PLATFORMPIC always hides the doctor,
        // and ONE2ONEPIC shows name and avatar only when userDocVo is present. Any other type
        // leaves the title untouched.
        if (consultInfo.consultType.equals("PLATFORMPIC")) {
            setBarTvText(1, "");
            setDocHead(false, "", "");
        }
        if (consultInfo.consultType.equals("ONE2ONEPIC") && docRes == null) {
            setBarTvText(1, "");
            setDocHead(false, "", "");
        }
        if (consultInfo.consultType.equals("ONE2ONEPIC") && docRes != null) {
            setBarTvText(1, docRes.docName);
            setDocHead(true, docRes.docAvatar, docRes.docGender);
        }
        // Doctor id and department are copied whenever a doctor object exists, whatever the type.
        if (docRes != null) {
            acceptDocId = docRes.id;
            consultInfo.deptName = docRes.deptName;
        }
        Pat pat = info.userPat;//患者
        if (isPrivacy) {//隐私意味着是他人的问诊
            ImageLoader.loadImage(this, pat.patAvatar, R.mipmap.default_head_pat_man, patHeadIv);
        } else {
            ImageLoader.loadImage(this, pat.patAvatar, R.mipmap.default_head_pat_man, patHeadIv);
        }
        patNameAccountTv.setText(pat.getPatName(isPrivacy));
        // A reply count that does not parse counts as 0.
        setReplyData(NumberUtils.toInt(consultInfo.getReplyCount(), 0), consultInfo.createTime);
        // setOperationShow can call finish for someone else's consultation that is not featured,
        // but the events below are still posted.
        setOperationShow();//样式变化
        // Sends the reply count to QueryConsultMePager as type 1, with the title holding the
        // consultation id and the hint holding the count.
        TextTag tag = new TextTag();
        tag.setClsName(QueryConsultMePager.class);//设置回调
        tag.type = 1;//类型
        tag.title = consultInfo.id;//问诊id
        tag.hint = consultInfo.replyCount;//回复数量
        EventBus.getDefault().post(tag);
        // For featured consultations, also sends read and praise counts to
        // QueryConsultChoicenessPager as type 8.
        if (consultInfo.isChoice) {
            TextTag textTag = new TextTag();
            textTag.setClsName(QueryConsultChoicenessPager.class);
            textTag.type = 8;
            textTag.value = consultInfo.getReadCount();//阅读数量
            textTag.content = consultInfo.getPraiseCount();//赞数
            textTag.title = consultId;
            EventBus.getDefault().post(textTag);
        }
    }

    private void setReplyData(int replyCount, Date replyDate) {
        // For example, 3 replies with a date give "<date>  |  3", 0 replies give "<date>  |  ",
        // and a null date with 0 replies gives empty text.
        String date = replyDate != null ? DateUtils.formatDate(replyDate) + "  |  " : "";
        String count = replyCount == 0 ? "" : replyCount + "";
        String content = date + count;
        replyTv.setText(content);
    }

    public void showPrompt(int waitSeconds) {
        // Converts seconds to the milliseconds CountDownTimer expects, using int arithmetic.
        int allTime = waitSeconds * 1000;

        // Cancelling the old timer first stops two countdowns from writing the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long l) {
                consultPayTimeTv.setText(getDataFormatms1(l) + "内完成支付,超时订单自动取消");
                // Decrements the stored wait on each one-second tick, so consultInfo keeps the
                // remaining time.
                consultInfo.reduceTime();
            }

            @Override
            public void onFinish() {
                // On expiry, reloads details to pick up the server-side status and tells
                // QueryConsultMePager with type 5.
                ToastUtils.showToast("");
                doRequestDetails(consultId, isPrivacy);
                TextTag textTag = new TextTag();
                textTag.setClsName(QueryConsultMePager.class);
                textTag.type = 5;
                textTag.value = consultInfo.getReadCount();
                textTag.content = consultInfo.getPraiseCount();
                textTag.title = consultId;
                EventBus.getDefault().post(textTag);
            }
        };
        countDownTimer.start();
    }

    public static String getDataFormatms1(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("");
        // Formats at UTC so that a millisecond count is not shifted by the device's time-zone
        // offset.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(millis);
    }

    //操作界面切换显示
    private void setOperationShow() {
        // A status that is not numeric becomes -2 and falls into the final branch, which hides
        // every control.
        int status = NumberUtils.toInt(consultInfo.consultStatus, -2);//状态
        // Someone else's consultation may be viewed only when it is featured; otherwise the
        // activity closes and returns before touching any view.
        if (isPrivacy && !consultInfo.isChoice) {
            ToastUtils.showToast("");
            finish();
            return;
        }
        // A featured consultation of another user is always drawn as status 6, whatever the server
        // status is.
        if (isPrivacy && consultInfo.isChoice)
            status = 6;

        //已取消
        if (status == -1) {

            picLimitTv.setVisibility(GONE);
            optionTypesRl.setVisibility(GONE);
            optionEvaluateLl.setVisibility(GONE);
            consltWaitTv.setVisibility(GONE);
            consultAgainTv.setVisibility(GONE);
            operationChoicenessRl.setVisibility(GONE);
            chatKeyBoardLayout.setVisibility(GONE);
            consultCancelLl.setVisibility(VISIBLE);
        }
        //待支付
        else if (status == 0) {
            consultCancelLl.setVisibility(GONE);
            picLimitTv.setVisibility(GONE);
            optionTypesRl.setVisibility(GONE);
            optionEvaluateLl.setVisibility(GONE);
            consltWaitTv.setVisibility(GONE);
            consultAgainTv.setVisibility(GONE);
            operationChoicenessRl.setVisibility(GONE);
            chatKeyBoardLayout.setVisibility(GONE);

            // The countdown starts only for a positive remaining time, and the pay-time label is
            // hidden when none remains.
            if (consultInfo.getOverTime() > 0) {
                this.showPrompt(consultInfo.getOverTime());//支付倒计时
            }
            optionTypesRl.setVisibility(VISIBLE);
            consultPayTimeTv.setVisibility(consultInfo.getOverTime() <= 0 ? GONE : VISIBLE);
            // The pay button carries the fee text from consultInfo.
            optionPayTv.setText(consultInfo.getPayFee());//支付金额
        }
        //等待回复或待回复
        else if (status == 1 || status == 2) {
            consultCancelLl.setVisibility(GONE);
            picLimitTv.setVisibility(GONE);
            optionTypesRl.setVisibility(GONE);
            optionEvaluateLl.setVisibility(GONE);
            consultAgainTv.setVisibility(GONE);
            operationChoicenessRl.setVisibility(GONE);
            chatKeyBoardLayout.setVisibility(GONE);
            consltWaitTv.setVisibility(VISIBLE);
            // Waiting states hide the keyboard and show only the wait notice.
            consltWaitTv.setText("请等待医生回复  " + consultInfo.get48HowTime() + "未回复自动退款");
            //已关闭，已完成
        } else if (status == 3) {
            consultCancelLl.setVisibility(GONE);
            optionTypesRl.setVisibility(GONE);
            consltWaitTv.setVisibility(GONE);
            operationChoicenessRl.setVisibility(GONE);
            consultAgainTv.setVisibility(GONE);
            optionEvaluateLl.setVisibility(GONE);
            // For status 3, picLimitTv and the keyboard are left to showlimitTv, which passes true
            // so that zero remaining replies shows the used-up message.
            setBarTvText(2, "结束咨询");
            showlimitTv(consultInfo.getReplynum(), true);
            //待评价
        } else if (status == 4) {
            consultCancelLl.setVisibility(GONE);
            optionTypesRl.setVisibility(GONE);
            consltWaitTv.setVisibility(GONE);
            operationChoicenessRl.setVisibility(GONE);
            setBarTvText(2, "");
            consultAgainTv.setVisibility(GONE);
            // The evaluate action appears only when no replies remain; passing false hides the
            // keyboard silently at 0.
            optionEvaluateLl.setVisibility(consultInfo.getReplynum() == 0 ? VISIBLE : GONE);
            showlimitTv(consultInfo.getReplynum(), false);
            //精选
        } else if (6 == status) {
            if (isPrivacy) {//别人的精选
                consultCancelLl.setVisibility(GONE);
                picLimitTv.setVisibility(GONE);
                optionTypesRl.setVisibility(GONE);
                optionEvaluateLl.setVisibility(GONE);
                consltWaitTv.setVisibility(GONE);
                consultAgainTv.setVisibility(GONE);
                chatKeyBoardLayout.setVisibility(GONE);
                operationChoicenessRl.setVisibility(VISIBLE);
                consultSeeTv.setText(consultInfo.getReadCount() + "");
                consultZanTv.setText(consultInfo.getPraiseCount());
                consultZanTv.setSelected(isZan);
                //我自己的精选
            } else {
                consultCancelLl.setVisibility(GONE);
                optionTypesRl.setVisibility(GONE);
                consltWaitTv.setVisibility(GONE);
                operationChoicenessRl.setVisibility(GONE);
                optionEvaluateLl.setVisibility(GONE);
                // For the user's own featured consultation, consult-again appears only once
                // replies reach 0.
                consultAgainTv.setVisibility(consultInfo.getReplynum() == 0 ? VISIBLE : GONE);
                /*还能回复多少次*/
                showlimitTv(consultInfo.getReplynum(), false);
            }
        } else {
            consultCancelLl.setVisibility(GONE);
            picLimitTv.setVisibility(GONE);
            optionTypesRl.setVisibility(GONE);
            optionEvaluateLl.setVisibility(GONE);
            consltWaitTv.setVisibility(GONE);
            consultAgainTv.setVisibility(GONE);
            operationChoicenessRl.setVisibility(GONE);
            chatKeyBoardLayout.setVisibility(GONE);
        }
    }

    private void showlimitTv(Integer replynum, boolean no0) {
        Logger.log("numm", replynum + "  ");
        // A negative count means unlimited replies. At 0 the flag picks between silent hiding and
        // the used-up message. A positive count, for example 2, builds the limit text from 2 and
        // keeps the keyboard visible.
        if (replynum <= -1) { //不限回复次数
            picLimitTv.setVisibility(GONE);
            chatKeyBoardLayout.setVisibility(VISIBLE);
        } else if (replynum == 0 && !no0) {
            picLimitTv.setVisibility(GONE);
            chatKeyBoardLayout.setVisibility(GONE);
        } else if (replynum == 0 && no0) {
            picLimitTv.setVisibility(VISIBLE);
            chatKeyBoardLayout.setVisibility(GONE);
            chatKeyBoardLayout.hideKeyboard();
            picLimitTv.setText("您的回复条数已用完，暂无法回复");
        } else {
            Spanned spanned = MoneyFormatUtil.buildSpanned(new String[]{"", "", ""}, new String[]{"", replynum + "", ""});
            picLimitTv.setText(spanned);
            picLimitTv.setVisibility(VISIBLE);
            chatKeyBoardLayout.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void setReplyHistoryMasg(List<ConsultReplyRes> list, boolean refresh, boolean hasMore, boolean success) {
        // The loading indicator stops even when the request failed, before the early return.
        lv.stopLoading();

        if (!success)
            return;
        // A refresh replaces the whole list and detaches the header so it is never added twice.
        // Loading more inserts the older page at index 0.
        if (refresh) {
            lv.removeHeaderView(consultDetailsView);
            adapter.setData(list);
            NotifyDBManager.deleteNotify(this, consultId);
        } else {
            adapter.addAll(0, list);
        }

        lv.setRefreshEnabled(!hasMore);
        // The header is attached only after the last page, so it sits above the oldest reply.
        if (!hasMore) {
            lv.addHeaderView(consultDetailsView);
        }
        // A page with more than one item resets the flag, so the next check-detail click scrolls
        // to the top again.
        if (list.size() > 1)
            isConsultDetailShow = false;
        lv.setLoadState(list.size(), false);
    }

    @Override
    protected void setReplyMasg(int type, String path) {
        ConsultMessage message = null;
        // Type 1 is text, 2 a picture and 3 audio. Pictures and audio are marked is7NError until
        // uploadingFaile receives an uploaded URL. Any other type leaves the message null, and
        // nothing is sent.
        switch (type) {
            case 1://文本
                message = adapter.getSendMsg("TEXT", path, 0);
                break;
            case 2://图片
                message = adapter.getSendMsg("PIC", path, 0);
                message.is7NError = true;
                break;
            case 3://语音
                message = adapter.getSendMsg("AUDIO", path, 0);
                message.is7NError = true;
                break;
        }
        if (message == null)
            return;
        // The message is added locally under the current patient before sending, so it appears at
        // once; consultReply later sets its send state by tempId.
        ConsultReplyRes consultReplyRes = new ConsultReplyRes();
        consultReplyRes.consultMessage = message;
        consultReplyRes.userPat = pat;
        adapter.add(consultReplyRes);
        sendMsg(message);

        setLastShow();
    }

    @Override
    protected void consultReply(String tempId, boolean isSucceed) {
        // Send state 0 marks success and 2 marks failure for the message with this tempId.
        int status = isSucceed ? 0 : 2;
        adapter.setMsgSendState(tempId, status);
        if (!isSucceed)
            return;
        // The remaining-reply state is updated before setOperationShow, so the keyboard and limit
        // text match the new count.
        consultInfo.upDateReplynum();
        setOperationShow();
        // Increments the reply count locally; for example "4" becomes 5 and is stored back as a
        // string.
        int replyCount = NumberUtils.toInt(consultInfo.getReplyCount(), 0) + 1;
        consultInfo.replyCount = String.valueOf(replyCount);
        setReplyData(replyCount, consultInfo.createTime);
        TextTag tag = new TextTag();//设置回调
        tag.setClsName(QueryConsultChoicenessPager.class);
        tag.type = 1;
        tag.title = consultInfo.id;
        tag.hint = consultInfo.replyCount;
        EventBus.getDefault().post(tag);
    }

    @Override
    protected void uploadingFaile(AttaRes res, String tempId, boolean isPath) {
        // When isPath is false, the upload is marked failed on the pending image.
        if (!isPath) {
            adapter.setUploadImageFailed(tempId);
            return;
        }
        ConsultMessage message = adapter.getBean(tempId);
        if (message == null) {
            ToastUtils.showToast("");
            return;
        }
        // Puts the uploaded URL into the pending message, clears its error flag, redraws and sends
        // it. An unknown tempId only shows a toast.
        message.replyContent = res.getUrl();
        message.is7NError = false;
        adapter.notifyDataSetChanged();
        sendMsg(message);
    }

    @Override
    protected void businessSucceed(int requestCode, ConsultInfo info) {
        // Request 1 (end) reloads details and posts type 2. Request 3 (cancel) sets status -1
        // locally and posts type 5. Request 4 (praise) raises the count, for example "7" to 8, and
        // posts type 8 with checked true. Any other code changes nothing here.
        switch (requestCode) {
            case 1://结束咨询
                doRequestDetails(consultId, isPrivacy);
                TextTag textTag = new TextTag();//设置回调
                textTag.setClsName(QueryConsultMePager.class);
                textTag.title = consultInfo.id;
                textTag.type = 2;
                EventBus.getDefault().post(textTag);
                break;
            case 3://取消咨询
                consultInfo.consultStatus = "-1";
                setOperationShow();
                TextTag tag = new TextTag();//设置回调
                tag.setClsName(QueryConsultMePager.class);
                tag.type = 5;
                tag.title = consultInfo.id;
                EventBus.getDefault().post(tag);
                break;
            case 4://点赞
                int zanCount = NumberUtils.toInt(consultInfo.getPraiseCount(), 0) + 1;
                consultInfo.praiseCount = String.valueOf(zanCount);//点赞数量
                consultZanTv.setText(String.valueOf(zanCount));
                isZan = true;
                consultZanTv.setSelected(isZan);
                TextTag textTag1 = new TextTag();//设置回调
                textTag1.setClsName(QueryConsultChoicenessPager.class);
                textTag1.type = 8;
                textTag1.value = consultInfo.getReadCount();
                textTag1.content = consultInfo.getPraiseCount();
                textTag1.title = consultId;
                textTag1.checked = true;
                EventBus.getDefault().post(textTag1);
                break;
        }
    }

    @Override
    protected void optionTitle() {
        // The doctor card opens only when details are loaded, the consultation is a doctor
        // consultation and a doctor id is known.
        if (consultInfo == null)
            return;
        if (!consultInfo.isDocConsult())
            return;
        if (TextUtils.isEmpty(acceptDocId))
            return;
        ActivityNavigator.startActivity(DocCardActivity.class, acceptDocId);
    }

    @OnClick({R.id.option_consult_tv, R.id.ask_doc_tv, R.id.check_detail_tv,
            R.id.consult_cancel_ll, R.id.option_cancel_tv, R.id.option_pay_tv,
            R.id.option_evaluate_tv, R.id.consult_again_tv, R.id.consult_zan_tv})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, then this switch handles the screen's own views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.pat_name_tv://用户信息点击
                if (isPrivacy) {
                    return;
                }
                break;
            case R.id.ask_doc_tv://提问医生
            case R.id.consult_again_tv:
            case R.id.option_consult_tv:
                // Both branches open the doctor card with acceptDocId. ONE2ONEPIC or privacy mode
                // returns at once, PLATFORMPIC breaks, and other types do nothing.
                if (consultInfo.consultType.equals("ONE2ONEPIC") || isPrivacy) {
                    ActivityNavigator.startActivity(DocCardActivity.class, acceptDocId);
                    return;
                } else if (consultInfo.consultType.equals("PLATFORMPIC")) {
                    ActivityNavigator.startActivity(DocCardActivity.class, acceptDocId);
                }
                break;
            case R.id.check_detail_tv://查看问诊详情
                // Scrolls to the header once and hides the button; onScroll shows the button again
                // when the top leaves view.
                if (!isConsultDetailShow) {
                    lv.setSelection(0);
                    isConsultDetailShow = true;
                    checkDetailTv.setVisibility(GONE);
                    chatKeyBoardLayout.hideKeyboard();
                }
                break;
            case R.id.consult_zan_tv:
                // Praise requires a logged-in user who has not praised yet, then sends business
                // request 4.
                if (!isLogin) {
                    ToastUtils.showToast("");
                    return;
                }
                if (isZan) {
                    ToastUtils.showToast("");
                    return;
                }
                doRequestBusiness(4, consultInfo.id);
                break;
            case R.id.option_cancel_tv:
                dialogHontShow(1);
                break;
            case R.id.option_pay_tv:
                String consultId = consultInfo.id;
                String payFee = consultInfo.payFee;
                int overTime = consultInfo.getOverTime();
                // Passes the consultation id, the fee and the remaining seconds as a string to the
                // payment screen.
                ActivityNavigator.startActivity(PayConsultActivity.class, "", consultId, payFee, overTime + "");
                break;
            case R.id.option_evaluate_tv:
                ActivityNavigator.startActivity(ConsultEvaluateActivity.class, consultInfo.id, consultInfo.consultType);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // typeBack 1 gives plain back navigation. 2 and 3 bring DocQueryActivity or
        // DocCardActivity to the top. Any other value just closes, and MainActivity is opened
        // first when this is the task root.
        switch (NumberUtils.toInt(typeBack)) {
            case 1:
                super.onBackPressed();
                return;
            case 2: {
                ActivityNavigator.startActivityClearTop(DocQueryActivity.class);
            }
            break;
            case 3: {
                ActivityNavigator.startActivityClearTop(DocCardActivity.class);
            }
            break;
        }
        if (isTaskRoot()) {
            ActivityNavigator.startActivity(MainActivity.class);
        }
        chatKeyBoardLayout.hideKeyboard();
        finish();
    }

    @Override
    protected void option() {
        dialogHontShow(2);
    }

    private void dialogHontShow(int type) {
        showType = type;
        // The dialog is built once and reused; showType is set before show, so the right button
        // reads the matching request.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setCountColor(0xff666666);
            dialogFunctionSelect.setButtonColors(0xff999999, 0xffff4859);
        }
        switch (type) {
            case 1:
                String desc = "";
                // The cancel dialog gets its question text only when payStatus is not "1".
                if (!"1".equals(consultInfo.payStatus))
                    desc = "是否取消咨询？";
                dialogFunctionSelect.setTexts("", desc, "取消", "确定");
                break;
            case 2:
                dialogFunctionSelect.setTexts("", "若您的问题已解决，可以结束咨询", "取消", "确定");
                break;
        }
        dialogFunctionSelect.show();
    }

    @Override
    public void onDialogRightOption(String... params) {
        super.onDialogRightOption(params);
        switch (showType) {
            case 1:
                doRequestBusiness(3, consultId);
                break;
            case 2:
                // Ending a PLATFORMPIC consultation sends request 2; every other type sends
                // request 1.
                int requestCode = "PLATFORMPIC".equals(consultInfo.consultType) ? 2 : 1;
                doRequestBusiness(requestCode, consultId);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(LabelTag tag) {
        // Ignores tags meant for another class or for another consultation id.
        if (!tag.toCompareTag(getClass()))
            return;
        if (!consultId.equals(tag.name))
            return;
        switch (tag.type) {
            // Types 9 and 10 mark the consultation cancelled locally, and 10 also sets payStatus
            // to "0". Type 1 moves status 1 or 2 to 3 and then reloads anyway. Type 2 only
            // reloads. Type 7 sets status 2 and type 6 sets status 6.
            case 9:
                consultInfo.consultStatus = "-1";
                setOperationShow();
                break;
            case 1://医生结束咨询
                String status = consultInfo.consultStatus;
                if ("1".equals(status) || "2".equals(status)) {
                    consultInfo.consultStatus = "3";
                    setOperationShow();
                }
                this.doRequestDetails(consultId, isPrivacy);
                break;
            case 2:
                this.doRequestDetails(consultId, isPrivacy);
                break;
            case 7://接诊
                consultInfo.consultStatus = "2";
                setOperationShow();
                break;
            case 6:
                consultInfo.consultStatus = "6";
                setOperationShow();
                break;
            case 10://订单超时
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";
                setOperationShow();
                break;
        }
    }


    @Override
    protected void setIsChoice(ConsultMessageList info) {
        super.setIsChoice(info);
        // For the user's own consultation, the choice flag is forced off after the base class sets
        // it.
        if (!isPrivacy)
            info.setChoice(false);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no tick writes to views after destruction.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the application's current consultation id that onNewIntent set.
        baseApplication.currentConsultId = "";
        AudioPlayer.getInstance().clear();
        chatKeyBoardLayout.hideKeyboard();
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any scroll away from the first row shows the check-detail button with an upward arrow,
        // and returning to the top hides it again.
        boolean b = firstVisibleItem == 0;
        if (!b) {
            isConsultDetailShow = false;
            checkDetailTv.setVisibility(VISIBLE);
            TextViewUtils.setTextWithDrawable(checkDetailTv, R.mipmap.arrow_top, "", 2);
        } else {
            isConsultDetailShow = true;
            checkDetailTv.setVisibility(GONE);
        }
    }
}
