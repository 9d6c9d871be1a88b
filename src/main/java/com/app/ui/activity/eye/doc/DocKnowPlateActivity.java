/*
 * Shows the "名医知道" screen as tabs: a fixed recommend tab followed by one KnowPager per module
 * returned by DocKnowPlateManager (request code 805). MediaManager playback events reach the inner
 * MediaListener, which forwards prepare and completion to the pager at pageIndex. setPlayPage sets
 * pageIndex, and -1 means no pager receives events. Changing the selected tab stops playback.
 * onDestroy releases MediaManager and every pager. The listener indexes adapter.basePagers, so
 * pageIndex may only be set to a non-negative value after setViewPager has created the adapter.
 */
package com.app.ui.activity.eye.doc;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.eye.doc.DocKnowPlateManager;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.know.KnowPager;
import com.app.utiles.sound.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**眼科名医知道*/
public class DocKnowPlateActivity extends NormalActionBar {

    /**
     * Filled by ButterKnife.bind in onCreate and used only after that call.
     */
    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private DocKnowPlateManager manager;
    private ViewPagerStringAdapter adapter;

    /**正在播放的页面下标*/
    private int pageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up these ids in
        // it.
        setContentView(R.layout.activity_doc_know_plate,true);
        ButterKnife.bind(this);

        setBarColor();
        setBarBack();
        setBarTvText(1,"名医知道");

        manager = new DocKnowPlateManager(this);
        // Registered on the shared MediaManager instance before the request, so this activity's
        // listener receives the events.
        MediaManager.getInstance().setAddOnMediaListener(new MediaListener());

        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.doRequest();
    }

    /**
     * A null list is turned into an empty one, which leaves only the recommend tab.
     */
    public void setViewPager(List<DocKnowPlateRes> data){
        if (data==null){
            data = new ArrayList<>();
        }

        ArrayList<String> basePagerString = new ArrayList<>();
        ArrayList<BaseViewPager> basePagers = new ArrayList<>();

        basePagerString.add("推荐");
        // The recommend tab sits at position 0 with an empty id, so module i gets pager index i+1
        // matching its adapter position; with two modules the positions are 0, 1 and 2.
        basePagers.add(new KnowPager(this,0,""));

        for (int i = 0; i < data.size(); i++) {
            DocKnowPlateRes res = data.get(i);

            basePagerString.add(res.moduleName);//标题
            basePagers.add(new KnowPager(this,i+1,res.id));
        }

        // With more than four titles the tabs scroll; for example, recommend plus four modules
        // gives 5 titles and scrollable mode, while four or fewer keep the default mode.
        if (basePagerString.size()>4) {
            viewPagerIndicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        adapter = new ViewPagerStringAdapter(basePagers,basePagerString);
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换的时候停止播放
                MediaManager.getInstance().closeMusic();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void OnBack(int reqCode, Object resObj, String error, String other) {
        switch (reqCode){
            // Only code 805 fills the pager; every other code marks loading as failed, and
            // super.OnBack runs in both cases.
            case 805:/**获取板块列表*/
                List<DocKnowPlateRes> data = (List<DocKnowPlateRes>) resObj;
                setViewPager(data);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(reqCode, resObj, error, other);
    }

    /**
     * A non-negative position stops the current playback before it is recorded, while -1 only
     * clears the index; for example, setPlayPage(2) closes the music and then sets pageIndex to 2.
     */
    public void setPlayPage(int position){
        if (position>-1)
            MediaManager.getInstance().closeMusic();
        pageIndex = position;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs before the adapter check, so media is released even when the module list never
        // loaded.
        MediaManager.getInstance().onDestroy();
        // The adapter is null if no 805 response arrived, and then there are no pagers to destroy.
        if (adapter == null) {
            return;
        }
        ArrayList<BaseViewPager> basePagers = adapter.basePagers;
        for (int i = 0; i < basePagers.size(); i++) {
            BaseViewPager baseViewPager = basePagers.get(i);
            baseViewPager.onDestory();
        }
    }

    /**播放监听*/
    class MediaListener implements MediaManager.OnMediaListener{

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // pageIndex is an adapter position, and the cast holds because setViewPager adds only
            // KnowPager instances.
            if (pageIndex!=-1){
                KnowPager pager = (KnowPager) adapter.basePagers.get(pageIndex);
                pager.getMediaListener().onCompletion(mediaPlayer);
            }
        }

        @Override
        public void onError(MediaPlayer mediaPlayer, int what, int extra) {
            // Errors are forwarded as completion, so the playing pager takes its finished path.
            onCompletion(mediaPlayer);
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            if (pageIndex!=-1){
                KnowPager pager = (KnowPager) adapter.basePagers.get(pageIndex);
                pager.getMediaListener().onPrepared(mediaPlayer);
            }
        }

        @Override
        public void onPlayProgress(int playProgress, int playLength) {}

        @Override
        public void onPlayStop(String url, String path) {
            // A stop is also forwarded as completion, with a null player, so the pager's
            // completion handler receives null in this case.
            onCompletion(null);
        }
    }

}
