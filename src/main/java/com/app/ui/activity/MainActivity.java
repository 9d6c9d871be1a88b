/*
 * Hosts the five bottom-tab pages in a non-swiping ViewPager and routes tab clicks, voice
 * switching, unread counts and login changes to them. Tab indexes address the pagers array, while
 * the adapter sees only the non-null entries in pages, so selectTab converts one to the other with
 * indexOf. Lifecycle calls are forwarded to every page, and an arg0 of "3" in the starting or new
 * intent logs the user out and opens the login screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.db.ChatLastDBManager;
import com.app.net.callback.ApiConfig;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.action.MainActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.main.HealthInformationPager;
import com.app.ui.pager.main.HomePager;
import com.app.ui.pager.main.MainDocKonwPager;
import com.app.ui.pager.main.MainMePager;
import com.app.ui.pager.main.MainPager;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.app.ui.view.tab.BottomTab;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;

/**
 * 主界面：底部标签 首页、医生、音频、发现、我的，各对应一页
 */
public class MainActivity extends MainActionBar {

    private static final int TAB_HOME = 0;
    private static final int TAB_DOC = 1;
    private static final int TAB_VOICE = 2;
    private static final int TAB_ME = 4;

    /**
     * 每个标签的页面，按 BottomTab 的顺序；页面还没有的标签显示空白
     */
    private BasePager2[] pagers = new BasePager2[5];
    /**
     * Non-null pagers in tab order; this list, not the array, backs the adapter and the lifecycle
     * loops.
     */
    private ArrayList<BasePager2> pages = new ArrayList<>();
    private ViewPagerNotSlide viewPager;
    private BottomTab bottomTab;
    /**
     * Last selected tab index, used by onResume to reopen that page's dialog.
     */
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPagerNotSlide) findViewById(R.id.main_vp);
        bottomTab = (BottomTab) findViewById(R.id.main_tab);
        // 一个标签一行: pagers[TAB_X] = new XPager(this);
        pagers[TAB_HOME] = new HomePager(this);
        pagers[TAB_DOC] = new MainPager(this);
        pagers[TAB_VOICE] = new MainDocKonwPager(this);
        pagers[3] = new HealthInformationPager(this);
        pagers[TAB_ME] = new MainMePager(this);
        // Skipping empty slots keeps adapter positions contiguous: if slot 2 were null, tab 4
        // would sit at position 3.
        for (BasePager2 pager : pagers) {
            if (pager != null) {
                pages.add(pager);
            }
        }
        // A limit of 5 keeps every page alive instead of having views recreated on tab switches.
        viewPager.setOffscreenPageLimit(pagers.length);
        viewPager.setAdapter(new ViewPagerAdapter(pages));
        bottomTab.setBottomTabListener(new TabListener());
        selectTab(TAB_HOME);
        onArg(getStringExtra("arg0"));
    }

    /**
     * 注册、改密码、换绑手机后以 clear top 回到这里
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // Handles arg0 the same way as onCreate for an intent delivered to this running instance.
        onArg(getStringExtra("arg0"));
    }

    /**
     * "3": 密码或手机号已修改（或推送了退出登录），退出登录后重新登录
     */
    private void onArg(String arg0) {
        if ("3".equals(arg0)) {
            exitLogin();
            ActivityNavigator.startActivity(LoginActivity.class);
        }
    }

    private void selectTab(int index) {
        tabIndex = index;
        bottomTab.select(index);
        if (index == TAB_ME) {
            setMeBarColor();
        } else {
            setBarColor();
        }
        // A tab without a page hides the pager instead of showing the previous page.
        viewPager.setVisibility(pagers[index] == null ? View.INVISIBLE : View.VISIBLE);
        if (pagers[index] != null) {
            // Converts the tab index to an adapter position; with all five slots set, the two are
            // equal.
            viewPager.setCurrentItem(pages.indexOf(pagers[index]), false);
            pagers[index].onSelectDialogOpen();
        }
    }

    /**
     * 首页"医生说"切到音频
     */
    public void switchVoice() {
        selectTab(TAB_VOICE);
    }

    /**
     * 音频标签里的页面开始播放：传入有效位置时先停止当前播放（同 KnowPlateActivity.setPlayPage；
     * 这里没有按页转发的播放回调，不必记下页面）
     */
    public void setVoicePlayPage(int page) {
        // A page of -1 or below leaves the current playback running.
        if (page > -1) {
            AudioPlayer.getInstance().stopPlayback();
        }
    }

    /**
     * 医生标签上的未读聊天数
     */
    public void setUnreadChat() {
        // Shows the unread total from the local chat table on the doctor tab.
        bottomTab.updateCount(TAB_DOC, ChatLastDBManager.getUnread());
    }

    /**
     * 退出登录：清除用户、token、聊天、未读数和我的页的名字头像，回到首页
     */
    public void exitLogin() {
        baseApplication.setPat(null);
        ApiConfig.setToken(null);
        ChatLastDBManager.deleteAll();
        // Clears the badge on all five tabs, not only the doctor tab.
        for (int i = 0; i < pagers.length; i++) {
            bottomTab.updateCount(i, 0);
        }
        setMsgCount(0);
        isLogin = false;
        // 我的页只在有用户时更新头部：这里清掉名字，换回默认头像
        View me = pagers[TAB_ME].getView();
        ((TextView) me.findViewById(R.id.pat_nickname_tv)).setText("");
        ImageLoader.loadImage(this, null, R.mipmap.default_head_pat_man, (ImageView) me.findViewById(R.id.pat_head_pic_iv));
        // Pages refresh only after the user, token and chats have been cleared above.
        for (BasePager2 pager : pages) {
            pager.refresh();
        }
        selectTab(TAB_HOME);
    }

    /**
     * 登录后刷新各页
     */
    @Override
    protected void newLogin() {
        for (BasePager2 pager : pages) {
            pager.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BasePager2 pager : pages) {
            pager.onResume();
        }
        // Re-runs the current tab's dialog check on return, after every page has resumed.
        if (pagers[tabIndex] != null) {
            pagers[tabIndex].onSelectDialogOpen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BasePager2 pager : pages) {
            pager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BasePager2 pager : pages) {
            pager.onDestroy();
        }
    }

    class TabListener implements BottomTab.TabClickListener {
        @Override
        public void onTabClick(View v, int index) {
            selectTab(index);
        }

        /**
         * Only the index overload changes tabs.
         */
        @Override
        public void onTabClick(View v) {
        }
    }
}
