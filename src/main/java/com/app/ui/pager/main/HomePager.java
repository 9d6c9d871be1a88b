/*
 * Builds the home screen: a collapsing header with an ad banner, an activity entry, a flipping
 * news ticker, a voice album strip and many shortcut entries, above a ViewPager holding the
 * knowledge section. HomeIndexTask loads the home data; onBack caches the HomeVo under
 * CacheKey.HOME, saves it to the database when logged in, and hands it to bindHome. onLayoutReady
 * binds the cached copy first, so content can appear before the network answers. Clicks pass
 * through onClick and then handleClick, which sends users without a patient to login before any
 * entry it handles. Callbacks of the shared AudioPlayer are forwarded to the page chosen through
 * setPageIndex.
 */
package com.app.ui.pager.main;

import android.media.MediaPlayer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.db.DbHelper;
import com.app.net.knowledge.KnowModuleListTask;
import com.app.net.home.HomeIndexTask;
import com.app.net.appointment.TraumaDetailFetchTask;
import com.app.net.appointment.TraumaDetailTask;
import com.app.net.req.docknow.VoiceEvent;
import com.app.net.res.docknow.DocknowRootVoiceRes;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.net.res.eye.doc.MainDocKnowPlateRes;
import com.app.net.res.eye.home.Action;
import com.app.net.res.eye.home.HomeVo;
import com.app.net.res.eye.home.News;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.ai.EyeAiActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.eye.news.NewsActivity;
import com.app.ui.activity.dockonw.VoiceTotalListActivity;
import com.app.ui.activity.help.HelpActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.activity.hospital.doc.DocSearchActivity;
import com.app.ui.activity.hospital.doc.DocsIllActivity;
import com.app.ui.activity.hospital.guide.GuideActivity;
import com.app.ui.activity.hospital.ill.EyeIllFundusActivity;
import com.app.ui.activity.hospital.ill.EyeIllSubmitCompleteActivity;
import com.app.ui.activity.hospital.ill.EyeIllTraumaActivity;
import com.app.ui.activity.hospital.registered.HospitaOptionlActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.bean.WebParams;
import com.app.ui.dialog.DialogSubscribe;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.voice.VoicePager;
import com.app.ui.popupview.KnowTitlePopupWindow;
import com.app.ui.view.CustomViewFlipper;
import com.app.ui.view.banner.BannerRl;
import com.app.ui.view.banner.TextBannerView;
import com.app.ui.view.banner.VoicesRl;
import com.app.ui.view.bar.AppBarLayoutCustom;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AppConstants;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;
import com.app.zxing.activity.CaptureActivity1;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePager extends BasePager2 implements View.OnClickListener {
    private BannerRl bannerView;
    private TextView countText;
    private View actionView, textBannerContainer;
    private ImageView actionIcon;
    private TextView actionText, unusedText;
    private CustomViewFlipper viewFlipper;
    private VoicesRl voicesBanner;
    private KnowModuleListTask voicePresenter;
    private KnowTitlePopupWindow knowPopup;
    /**
     * Replaced by the KnowModuleListTask result in onBack and pushed into the popup by
     * createRootView.
     */
    private List<DocKnowPlateRes> knowPlates = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private AppBarLayoutCustom appBarLayout;
    private ViewPagerStringAdapter pagerAdapter;
    private ViewPager viewPager;
    private HomeIndexTask homePresenter;
    private TraumaDetailTask actionPresenter;
    /**
     * The Action from the last bindHome call, read when home_action_rl is clicked; null when the
     * home data had none.
     */
    private Action action;
    private TraumaDetailFetchTask eyeIllPresenter;
    private DialogSubscribe subscribeDialog;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextBannerView textBanner;
    private boolean loaded;
    /**
     * -1 means no page has been selected yet; setPageIndex and the media callbacks treat it as
     * nothing to stop or forward to.
     */
    private int pageIndex = -1;

    public HomePager(BaseActivity activity) {
        super(activity, true);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.main_home_page_new, null);
        bindViews(view);
        // AudioPlayer is a shared instance; onDestroy calls clear() on that same instance.
        AudioPlayer.getInstance().addListener(new MediaPlayerListener());
        // Both tasks are created before onRetry below, because onRetry dereferences homePresenter.
        homePresenter = new HomeIndexTask(this);
        voicePresenter = new KnowModuleListTask(this);
        onRetry();
        return view;
    }

    @Override
    protected void onLayoutReady() {
        // Binds whatever was cached by an earlier CODE_HOME result (bindHome ignores null when
        // nothing is cached), then asks the network for fresh data.
        bindHome((HomeVo) CacheKey.get(CacheKey.HOME));
        onRetry();
    }

    @Override
    public void onRetry() {
        homePresenter.request();
    }

    /*获取控件*/
    private void bindViews(View view) {
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_tool);
        bannerView = (BannerRl) view.findViewById(R.id.banner_rl);
        countText = (TextView) view.findViewById(R.id.home_coun_tv);
        actionView = view.findViewById(R.id.home_action_rl);
        actionIcon = (ImageView) view.findViewById(R.id.home_action_iv);
        actionText = (TextView) view.findViewById(R.id.home_action_tv);
        actionView.setOnClickListener(this);
        textBannerContainer = view.findViewById(R.id.home_text_banner_ll);
        viewFlipper = (CustomViewFlipper) view.findViewById(R.id.view_flipper);
        viewFlipper.setOnClickListener(this);
        voicesBanner = (VoicesRl) view.findViewById(R.id.home_voice_rl);
        view.findViewById(R.id.home_eye_ill_rl).setOnClickListener(this);
        // The eye-ill entry gets a listener but is hidden at once, so its fundus path in
        // handleClick runs only if the view is made visible again.
        view.findViewById(R.id.home_eye_ill_rl).setVisibility(View.GONE);
        view.findViewById(R.id.home_eye_trauma_rl).setOnClickListener(this);
        view.findViewById(R.id.home_report_find_rl).setOnClickListener(this);
        view.findViewById(R.id.home_pat_ill_rl).setOnClickListener(this);
        view.findViewById(R.id.home_inquire_doc_rl).setOnClickListener(this);
        view.findViewById(R.id.home_registration_rl).setOnClickListener(this);
        view.findViewById(R.id.home_doc_msg_tv).setOnClickListener(this);
        view.findViewById(R.id.home_scan_iv).setOnClickListener(this);//扫一扫
        view.findViewById(R.id.home_msg_iv).setOnClickListener(this);//消息+功能暂未开放
        view.findViewById(R.id.home_search_ll).setOnClickListener(this);//搜索
        view.findViewById(R.id.home_action_act).setOnClickListener(this);
        view.findViewById(R.id.home_more_album_tv).setOnClickListener(this);
        view.findViewById(R.id.home_queue_tv).setOnClickListener(this);
        view.findViewById(R.id.home_pay_tv).setOnClickListener(this);
        view.findViewById(R.id.home_check_tv).setOnClickListener(this);
        view.findViewById(R.id.home_hospitalized_tv).setOnClickListener(this);
        view.findViewById(R.id.home_registration_tv).setOnClickListener(this);
        view.findViewById(R.id.home_hospital_guide_tv).setOnClickListener(this);
        view.findViewById(R.id.home_guide_tv).setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        appBarLayout = (AppBarLayoutCustom) view.findViewById(R.id.bar_layout);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sr);
        // Pull-to-refresh re-runs the home request; onBack turns the spinner off for every
        // callback.
        refreshLayout.setOnRefreshListener(new RefreshListener());
        refreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.app_color));
        // The offset listener enables swipe refresh only while it reports start equal to 1, so the
        // refresh gesture is blocked in other header states.
        appBarLayout.setAppBarChangeListener(new AppBarOffsetListener());
        pagerAdapter = new ViewPagerStringAdapter();
        // The adapter starts empty; setKnowPlates fills it each time home data is bound.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * A null HomeVo returns at once, leaving the views and the loading layout as they were;
     * otherwise every section is refilled and the loading layout hidden.
     */
    private void bindHome(HomeVo vo) {
        if (vo == null)
            return;
        countText.setVisibility(View.GONE);
        bannerView.setData(vo.adsettings);
        /*行动*/
        Action action = vo.getAction();
        // Kept in the field so a later click on the action entry opens this action's link.
        this.action = action;
        bindAction(action);
        /*资讯*/
        List<News> newsList = vo.newsList;
        // The ticker container is hidden for a null or empty list and shown and filled otherwise.
        if (newsList == null || newsList.size() == 0) {
            textBannerContainer.setVisibility(View.GONE);
        } else {
            textBannerContainer.setVisibility(View.VISIBLE);
            viewFlipper.setData(newsList);
        }
        /*知识*/
        setKnowPlates(vo.knowledgeModuleVOListList);
        /*语音*/
        List<DocknowRootVoiceRes> voices = vo.audioAlbumDTOList;
        // A null album list is treated as empty so the strip is still reset; each album
        // contributes its informationAudioAlbumVo, e.g. 3 albums give a 3-item list, and an album
        // without one adds a null entry.
        if (voices == null)
            voices = new ArrayList<>();
        ArrayList<DocknowVoiceRes> list = new ArrayList<>();
        DocknowVoiceRes voiceRes;
        for (int i = 0; i < voices.size(); i++) {
            voiceRes = voices.get(i).informationAudioAlbumVo;
            list.add(voiceRes);
        }
        voicesBanner.setData(list);

        // Posts the knowledge module list, possibly null, on the default EventBus inside a
        // VoiceEvent built with 1, so subscribers elsewhere get the same modules.
        VoiceEvent event = new VoiceEvent(1);
        event.obj = vo.knowledgeModuleVOListList;
        EventBus.getDefault().post(event);

        hideLoadingLayout();
    }

    /**
     * A null list becomes empty, and setPages always receives exactly one KnowPlatePager built
     * from the list with one empty title.
     */
    public void setKnowPlates(List<MainDocKnowPlateRes> list) {
        if (list == null)
            list = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        ArrayList<BasePager2> pagers = new ArrayList<>();
        strings.add("");
        pagers.add(new KnowPlatePager(activity, list));
        pagerAdapter.setPages(pagers, strings);
    }

    /**
     * A null action hides the entry; otherwise the link is stored as the view's tag and the entry
     * is shown.
     */
    private void bindAction(Action action) {
        if (action == null) {
            actionView.setVisibility(View.GONE);
            return;
        }
        String iconBadge = action.iconBadge;
        actionView.setTag(action.linkUrl);
        actionView.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is created once and reused; each call pushes the current knowPlates into it and
     * shows it at the bottom of this pager's view.
     */
    private void createRootView() {
        if (knowPopup == null)
            knowPopup = new KnowTitlePopupWindow(activity);
        knowPopup.setPlates(knowPlates);
        knowPopup.showAt(getView(), Gravity.BOTTOM);
    }

    /**
     * The guide entry and home_more_tv are handled before the login check: the guide opens
     * HelpActivity with "2" for anyone, and home_more_tv does nothing; everything else goes on to
     * handleClick with the view's tag.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.home_guide_tv:
                ActivityNavigator.startActivity(HelpActivity.class, "2");
                return;
            case R.id.home_more_tv:
                return;
        }
        handleClick(id, view.getTag());
    }

    /*点击事件*/
    public void handleClick(int id, Object tag) {
        // Login gate: every id handled below requires a patient, so without one only the toast and
        // login screen result.
        if (application.getPat() == null) {
            ToastUtils.showToast("");
            ActivityNavigator.startActivity(LoginActivity.class);// 未登录时拦截的功能
            return;
        }
        // First switch holds entries that only navigate or open a dialog; ids it does not match
        // fall through to the second switch.
        switch (id) {
            case R.id.home_search_ll://查询、搜索
                ActivityNavigator.startActivity(DocSearchActivity.class);
                return;
            case R.id.home_registration_rl://医院预约（预约挂号）
                // The dialog is created on first use and reused on later clicks.
                if (subscribeDialog == null)
                    subscribeDialog = new DialogSubscribe(activity);
                subscribeDialog.show();
                return;
            case R.id.home_eye_trauma_rl://眼外伤咨询
                // The task is created once; selectTraumaDetail is set before request, and the
                // progress shown here is hidden in onBack when TraumaDetailTask.REQUEST_CODE comes
                // back.
                if (actionPresenter == null)
                    actionPresenter = new TraumaDetailTask(this);
                actionPresenter.selectTraumaDetail();
                showProgress();
                actionPresenter.request();
                return;
            case R.id.home_hospitalized_tv://住院办理
                // HospitaliPatQueryActivity picks its mode from the string: "1" fees, "2"
                // hospitalization, "3" check results, "4" outpatient queue.
                ActivityNavigator.startActivity(HospitaliPatQueryActivity.class, "2");
                return;
            case R.id.home_pay_tv://费用查询
                ActivityNavigator.startActivity(HospitaliPatQueryActivity.class, "1");
                return;
            case R.id.home_registration_tv://预约挂号
                ActivityNavigator.startActivity(HospitaOptionlActivity.class, "");
                return;
            case R.id.home_queue_tv://门诊排队
                ActivityNavigator.startActivity(HospitaliPatQueryActivity.class, "4");
                return;
            case R.id.home_check_tv://检查结果
                ActivityNavigator.startActivity(HospitaliPatQueryActivity.class, "3");
                return;
            case R.id.home_inquire_doc_rl://眼科医生
                ActivityNavigator.startActivity(DocQueryActivity.class);
                return;
            case R.id.home_msg_iv://消息+功能暂未开放
                activity.functionNotOpened();
                return;
            case R.id.home_scan_iv://扫一扫
                ActivityNavigator.startActivity(CaptureActivity1.class);
                return;
            case R.id.home_hospital_guide_tv://门诊指南
                ActivityNavigator.startActivity(GuideActivity.class);
                return;
            default:
                break;
        }

        String url;
        String title;

        switch (id) {
            case R.id.home_eye_ill_rl: {// 影像眼底筛查
                // Same pattern as the trauma entry, but its result arrives in onBack under
                // TraumaDetailFetchTask.REQUEST_CODE.
                if (eyeIllPresenter == null)
                    eyeIllPresenter = new TraumaDetailFetchTask(this);
                eyeIllPresenter.selectFundusDetail();
                showProgress();
                eyeIllPresenter.request();
            }
            return;
            case R.id.home_pat_ill_rl:
                ActivityNavigator.startActivity(DocsIllActivity.class);
                return;
            case R.id.home_report_find_rl:
                ActivityNavigator.startActivity(EyeAiActivity.class, new String[0]);
                return;
            case R.id.home_doc_msg_tv:// 进入语音页
                // Switches to the voice page only when hosted by MainActivity; in any other
                // activity the click is ignored.
                if (activity instanceof MainActivity)
                    ((MainActivity) activity).switchVoice();
                return;
            case R.id.home_action_rl:
                // With no action from the home data the click does nothing; otherwise the link
                // opens with iconName as title and sharing hidden.
                if (action != null) {
                    title = action.iconName;
                    url = action.linkUrl;
                    WebParams params = new WebParams();
                    params.type = 1;
                    params.url = url;
                    params.title = title;
                    params.showShare = false;
                    ActivityNavigator.startActivity(WebViewActivity.class, params);
                }
                return;
            case R.id.home_action_act:
                WebParams params = new WebParams();
                params.title = "";
                params.type = 1;
                params.url = AppConstants.getEventUrl();
                ActivityNavigator.startActivity(WebViewActivity.class, params, new String[0]);
                return;
            case R.id.home_more_album_tv:// 查看更多语音
                ActivityNavigator.startActivity(VoiceTotalListActivity.class, new String[0]);
                return;
            case R.id.view_flipper:// 新闻
                ActivityNavigator.startActivity(NewsActivity.class);
                return;
            default:
                // Fallback for any other view: a String tag opens DocCardActivity with that text,
                // and any other tag is ignored.
                if (tag != null && tag instanceof String) {
                    ActivityNavigator.startActivity(DocCardActivity.class, tag.toString());
                }
                break;
        }
    }

    @Override
    public void onBack(int tag, Object Result, String refreshTag, String more) {
        // The refresh spinner and progress dialog are cleared first, whatever the callback tag.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        hideProgress();
        switch (tag) {
            case TraumaDetailFetchTask.REQUEST_CODE://眼底筛查
                // refreshTag is emptied before it reaches super.onBack; a null Result opens the
                // fundus form, a non-null one opens EyeIllSubmitCompleteActivity with "1" and the
                // details.
                refreshTag = "";
                if (Result == null) {
                    ActivityNavigator.startActivity(EyeIllFundusActivity.class);
                } else {
                    ActivityNavigator.startActivity(EyeIllSubmitCompleteActivity.class, "1", (IllEyeFundusDetailsRes) Result);
                }
                break;
            case TraumaDetailTask.REQUEST_CODE://眼外伤
                // Same handling for trauma, using EyeIllTraumaActivity for a null Result and "2"
                // for the completed page.
                refreshTag = "";
                if (Result == null) {
                    ActivityNavigator.startActivity(EyeIllTraumaActivity.class);
                } else {
                    ActivityNavigator.startActivity(EyeIllSubmitCompleteActivity.class, "2", (IllEyeTraumaDetailsRes) Result);
                }
                break;
            case KnowModuleListTask.CODE_MODULE:
                // The module list replaces knowPlates and the popup is shown straight away.
                knowPlates = (List<DocKnowPlateRes>) Result;
                createRootView();
                hideLoadingLayout();
                break;
            case HomeIndexTask.CODE_HOME:
                hideLoadingLayout();
                HomeVo vo = (HomeVo) Result;
                // The result is cached before binding, so the next onLayoutReady can show it; it
                // is also stored in the database only for a logged-in user.
                CacheKey.put(CacheKey.HOME, vo);
                bindHome(vo);
                if (isLoggedIn())
                    DbHelper.saveHome(vo);
                break;
            case HomeIndexTask.CODE_HOME_ERR:
                stopLoading();
                break;
            default:
                stopLoading();
                break;
        }
        super.onBack(tag, Result, refreshTag, more);
    }

    /**
     * Playback stops only when moving from one selected page to a different one, e.g. 0 to 1 stops
     * it, while -1 to 0 and 1 to 1 do not.
     */
    public void setPageIndex(int pageIndex) {
        // 切换到其他页时停止播放
        if (this.pageIndex != -1) if (this.pageIndex != pageIndex)
            AudioPlayer.getInstance().stopPlayback();
        this.pageIndex = pageIndex;
    }

    /**
     * After the audio player is cleared, each child pager held by the adapter is destroyed; a null
     * adapter means the content view was never built, so there is nothing to destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().clear();
        if (pagerAdapter == null) return;
        ArrayList<BasePager2> pagers = pagerAdapter.basePagers;
        for (int i = 0; i < pagers.size(); i++) {
            pagers.get(i).onDestroy();
        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            onRetry();
        }
    }

    // 把播放回调转给当前页
    class MediaPlayerListener implements AudioPlayer.PlayerListener {
        @Override
        public void onCompletion2(MediaPlayer mp) {
            if (pageIndex == -1) return;
            ((VoicePager) pagerAdapter.basePagers.get(pageIndex)).getPlayerListener().onCompletion2(mp);
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            // A play error is handled the same way as a completed track.
            onCompletion2(mp);
        }

        @Override
        public void onReady(MediaPlayer mp) {
            if (pageIndex == -1) return;
            Logger.log("onPrepared", "pageIndex:" + pageIndex);
            ((VoicePager) pagerAdapter.basePagers.get(pageIndex)).getPlayerListener().onReady(mp);
        }

        @Override
        public void onStopped(String tag, String state) {
            // A stop is reported to the page as a completion with no MediaPlayer.
            onCompletion2(null);
        }

        @Override
        public void onProgress(int o1, int out2) {

        }
    }

    class AppBarOffsetListener implements AppBarLayoutCustom.OffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int start, int offset, int max) {
            refreshLayout.setEnabled(start == 1);
        }
    }
}
