/*
 * Account pager showing the logged-in patient's avatar, name, app version and consult and plus
 * counts, with entries that open account, record, payment and help screens. createContentView
 * binds the views, creates the service-phone request, fills the header and registers with
 * EventBus; onDestroy unregisters. The header is refreshed only while refreshPending is set. One
 * shared function dialog serves two modes, calling the service phone and confirming logout, and
 * onFunctionConfirm acts on the mode shown last. Count badges come from the local database when an
 * IndexTag for this pager arrives.
 */
package com.app.ui.pager.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.DbHelper;
import com.app.net.config.TelNumParamTask;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.AccountActivity;
import com.app.ui.activity.account.AccountDetailsActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.dockonw.HaveBuyVoiceActivity;
import com.app.ui.activity.help.HelpActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.activity.hospital.plus.MinePlusActivity;
import com.app.ui.activity.pat.card.CardsActivity;
import com.app.ui.activity.pat.record.RecordsActivity;
import com.app.ui.activity.pay.PayRecordActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.model.ConsultCountStats;
import com.app.ui.bean.WebParams;
import com.app.ui.pager.BasePager2;
import com.app.ui.tag.IllTag;
import com.app.ui.tag.IndexTag;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.AppUpdater;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMePager extends BasePager2{

    @BindView(R.id.pat_head_pic_iv)
    ImageView patHeadPicIv;
    @BindView(R.id.pat_nickname_tv)
    TextView patNicknameTv;
    @BindView(R.id.sys_version_tv)
    TextView sysVersionTv;
    @BindView(R.id.consult_size_tv)
    TextView consultSizeTv;
    @BindView(R.id.plus_size_tv)
    TextView plusSizeTv;
    /**
     * 登陆刷新标识
     */
    public boolean refreshPending = true;

    private TelNumParamTask contactRequest;
    private String servicePhone = "";
    /**
     * Mode last set up in the shared dialog: 0 before any, 1 for the service phone, 2 for logout.
     */
    private int dialogMode;

    public MainMePager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(activity).inflate(R.layout.pager_main_me, null);
        ButterKnife.bind(this, v);

        contactRequest = new TelNumParamTask(this);
        createRootView();
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    protected void onLayoutReady() {
        // Calls the event handler directly with a type-0 tag for this class, so the count badges
        // are filled once the layout is ready.
        IndexTag it = new IndexTag();
        it.type = 0;
        it.setClsName(MainMePager.class);
        onBack(it);
    }

    @Override
    public void onBack(int what, Object result, String result1, String result2) {
        super.onBack(what, result, result1, result2);
        // Code 300 carries the service phone string, and its arrival shows the dialog in phone
        // mode.
        if (what == 300){
            servicePhone = (String)result;
            showDialog(1);
        }
    }

    @Override
    public void onSelectDialogOpen(String... args) {
        // Refreshes the header when a select dialog opens. This has no effect unless
        // refreshPending is set.
        createRootView();
    }

    private void createRootView() {
        Pat pat = application.getPat();
        if (pat == null) return;
        // Returns before the flag is cleared when no patient is set, so the header still fills on
        // the first call after one is available.
        if (!refreshPending) return;
        refreshPending = false;
        if (patHeadPicIv == null) return;
        patHeadPicIv.setImageResource(R.mipmap.default_head_pat_man);
        sysVersionTv.setText(AppInfo.getInstance().getVersionName()+"");
        patNicknameTv.setText(pat.getPatName());
        ImageLoader.loadImage(activity, pat.patAvatar, pat.getDefaultIcon(), patHeadPicIv);
    }

    @Override
    public void onResume() {
        // Only marks the header as stale. The actual refresh waits for the next createRootView
        // call.
        refreshPending = true;
    }

    @OnClick({
            2131231434,
            2131231502,
            2131231490,
            2131231443,
            2131231489,
            2131231424,
            2131231696,
            2131231695,
            2131231503,
            2131230935,
            2131231338,
            2131231487,
            2131231440,
    })
    public void onClick(View v) {
        WebParams params;
        switch (v.getId()) {
            case R.id.pat_wallett_tv:
                ActivityNavigator.startActivity(PayRecordActivity.class);
                break;
            case R.id.pat_account_tv://账户信息
                ActivityNavigator.startActivity(AccountActivity.class);
                break;
            case R.id.contact_service_tv:
                // No dialog opens here. It opens when the code-300 response reaches onBack.
                contactRequest.request();
                break;
            case R.id.sys_version_rl://应用版本
                AppUpdater.checkUpdate(activity, 2);
                break;
            case R.id.pat_nickname_tv:
            case R.id.pat_head_pic_iv:
                ActivityNavigator.startActivity(AccountDetailsActivity.class);
                // Marks the header for refresh on the next createRootView call, after the details
                // screen is opened.
                refreshPending = true;
                break;
            case R.id.pat_consult_rl:
                ActivityNavigator.startActivity(DocQueryActivity.class, "2");
                break;
            case R.id.pat_visiting_tv:
                ActivityNavigator.startActivity(CardsActivity.class);
                break;
            case R.id.pat_havebuy_rl:
                ActivityNavigator.startActivity(HaveBuyVoiceActivity.class, new String[0]);
                break;
            case R.id.pat_register_tv://预约挂号
                params = new WebParams();
                params.title = "";
                params.type = 1;
                params.url = "http://wechat.example/WeChat/app/#/myAppointment";
                ActivityNavigator.startActivity(WebViewActivity.class, params);
                break;
            case R.id.pat_record_tv://患者档案
                ActivityNavigator.startActivity(RecordsActivity.class);
                break;
            case R.id.sys_about_tv:
                ActivityNavigator.startActivity(HelpActivity.class, "1");
                break;
            case R.id.pat_plus_rl:
                ActivityNavigator.startActivity(MinePlusActivity.class);
                break;
            case R.id.me_login_out:
                showDialog(2);
                break;
        }
    }

    private void showDialog(int mode){
        // Showing the same mode again reuses the dialog's existing texts and colours.
        // functionDialog is non-null here, because dialogMode changes only after the dialog is
        // created.
        if (this.dialogMode == mode){
            functionDialog.show();
            return;
        }
        this.dialogMode = mode;
        if (functionDialog == null){
            functionDialog = new DialogFunctionSelect(activity);
            functionDialog.setListener(new BasePager2.DialogCallback());
        }
        switch (mode){
            case 1:
                // Entering phone mode sends the phone request again. Its response comes back with
                // mode 1 already set, so it only shows the dialog again.
                contactRequest.request();
                functionDialog.setCountColor(0xff666666);
                functionDialog.setCountSize(14);
                functionDialog.setButtonColors(0xff999999, 0xff3b9dff);
                functionDialog.setCountGravity(Gravity.CENTER);
                functionDialog.setTexts("", servicePhone+"", "", "");
                break;
            case 2:
                functionDialog.setTexts("", "确定退出登录？", "", "");
                functionDialog.setCountGravity(Gravity.CENTER);
                functionDialog.setCountColor(0xff666666);
                functionDialog.setButtonColors(0xff999999, 0xffff4859);
                break;
        }
        functionDialog.show();
    }

    @Override
    public void onFunctionConfirm(String... args) {
        super.onFunctionConfirm(args);
        MainActivity ma;
        // Acts on the mode set up last, so the confirm button follows the most recent showDialog
        // call.
        switch (dialogMode){
            case 1:
                //呼叫第三方拨打电话界面
                if (TextUtils.isEmpty(servicePhone)){
                    ToastUtils.showToast("未获取到客服电话");
                    return;
                }
                ActivityNavigator.dialPhone(servicePhone);
                break;
            case 2:
                // Requires the host activity to be a MainActivity; any other host throws a
                // ClassCastException here.
                ma = (MainActivity)activity;
                ma.exitLogin();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexTag it) {
        // Ignores tags meant for other pagers.
        if (!it.toCompareTag(this)) return;

        // Without a login, both badges are hidden whatever the tag type.
        if (!isLoggedIn()){
            consultSizeTv.setVisibility(View.GONE);
            plusSizeTv.setVisibility(View.GONE);
            return;
        }

        // Only type 0 reads the counts. Other types aimed at this pager change nothing once logged
        // in.
        if (it.type == 0){
            ConsultCountStats stats = DbHelper.getCountStats();
            int consultSize = stats.getConsultCount();
            consultSizeTv.setText(consultSize+"");
            // A zero count hides its badge. For example, 0 consults hide consultSizeTv, while 3
            // shows "3".
            consultSizeTv.setVisibility(consultSize == 0 ? View.GONE : View.VISIBLE);

            //plus
            int plusSize = stats.getPlusCount();
            plusSizeTv.setText(plusSize+"");
            plusSizeTv.setVisibility(plusSize == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag tag){
        // Matched by this class's full name. Type 7 carries an ill record whose commpatName
        // replaces the shown nickname.
        if (!tag.toCompareTag(getClass().getName())) return;
        if (tag.type == 7){
            patNicknameTv.setText(tag.illRecord.commpatName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in createContentView.
        EventBus.getDefault().unregister(this);
    }
}
