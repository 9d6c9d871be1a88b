/*
 * Runs an ad carousel. A ViewPager added in code shows one ImageView per SysAdSetting, each built
 * by BannerAdapter from the ads list. setData swaps the list, refreshes the adapter and restarts
 * scrollTask, which turns one page and reposts itself. Removing pending callbacks in setData and
 * on detach keeps at most one chain.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.net.res.eye.home.SysAdSetting;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.bean.WebParams;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播：每张广告一页，自动翻页
 */
public class BannerRl extends RelativeLayout {
    /**
     * Milliseconds passed to postDelayed, so pages turn every 5 seconds.
     */
    private static final int SCROLL_INTERVAL = 5000;
    private ViewPager pager;
    private List<SysAdSetting> ads = new ArrayList<>();
    private boolean autoScroll;

    public BannerRl(Context context) {
        super(context);
        initViews(context);
    }

    public BannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        pager = new ViewPager(context);
        pager.setAdapter(new BannerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<SysAdSetting> ads) {
        setData(ads, true);
    }

    /**
     * A null list hides the banner. autoScroll turns the pages every few seconds.
     */
    public void setData(List<SysAdSetting> ads, boolean autoScroll) {
        // A null list becomes an empty one, so getCount and ads.size() never see null. An empty
        // non-null list keeps the banner visible but shows no page.
        this.ads = ads == null ? new ArrayList<SysAdSetting>() : ads;
        setVisibility(ads == null ? GONE : VISIBLE);
        // Because getItemPosition returns POSITION_NONE, this notify makes the pager rebuild every
        // page from the new list.
        pager.getAdapter().notifyDataSetChanged();
        this.autoScroll = autoScroll;
        // Removing first keeps one chain: without it each setData would post another task, and
        // pages would turn more often.
        removeCallbacks(scrollTask);
        // With one ad there is no other page, so no task is posted.
        if (autoScroll && this.ads.size() > 1) {
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting when auto scrolling is off or fewer than two ads
            // are left.
            if (!autoScroll || ads.size() < 2) {
                return;
            }
            // The modulo wraps to the start, so with 3 ads page 2 moves to (2 + 1) % 3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % ads.size());
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as outdated on each notify, trading page reuse for pages that
            // always match the current list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final SysAdSetting ad = ads.get(position);
            ImageLoader.loadImage(getContext(), ad.adUrl, R.mipmap.default_image, iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 网址广告在应用内网页打开
                    if ("URL".equals(ad.clickType) && !TextUtils.isEmpty(ad.clickVal)) {
                        WebParams params = new WebParams();
                        params.type = 1;
                        params.title = ad.adName;
                        params.url = ad.clickVal;
                        ActivityNavigator.startActivity(WebViewActivity.class, params);
                    }
                }
            });
            // The ImageView is both the page and its key, which is why isViewFromObject compares
            // by identity and destroyItem removes that same view.
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
