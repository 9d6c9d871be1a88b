/*
 * Builds a banner from a 150 dp tall ViewPager fed by VoicesAdapter, with a row of dot indicators
 * along the bottom, and advances the pages automatically every seven seconds. setData hands the
 * record list to the adapter, rebuilds the dots and starts an AutoScrollHandler that moves to the
 * next page and wraps at the end. Touching the pager pauses the auto-scroll until release, and a
 * quick tap with no page movement is logged. A page click, after a login check, opens the detail
 * activity for the record on the current page. lastTouchTime is shared by the touch listener, the
 * page listener and logTouchTime.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.ui.activity.dockonw.DocknowVoiceTotalActivity;
import com.app.ui.view.pager.ViewPagerScroller;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.LoginGuard;
import com.app.utiles.other.Logger;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class VoicesRl extends RelativeLayout implements VoicesAdapter.ItemClickListener {
    private ViewPager pager;
    private VoicesAdapter adapter;
    private ViewPagerScroller pagerScroller;
    private LinearLayout indicatorLayout;
    private List<ImageView> indicators = new ArrayList<>();
    private int pageCount;
    /**
     * Message id for the auto-scroll message, and the gap in milliseconds between automatic page
     * moves.
     */
    private final int MSG_SCROLL = 100;
    private final int SCROLL_INTERVAL = 7000;

    public VoicesRl(Context context) {
        super(context);
        initViews();
    }

    public VoicesRl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoicesRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor. Dimensions in dp are converted to pixels with the display
     * density, so at density 2.0 the 150 dp pager becomes 300 px; -1 requests the full parent
     * width.
     */
    public void initViews() {
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, metrics);
        pager = new ViewPager(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, iconHeight);
        pager.setLayoutParams(lp);
        adapter = new VoicesAdapter(context);
        pager.setAdapter(adapter);
        adapter.setListenr(this);
        pager.addOnPageChangeListener(new PageChangeListener());
        addView(pager);
        // The scroller is attached so the code below can pass different scroll durations: 2000 for
        // automatic moves and 500 for touch-driven ones.
        pagerScroller = new ViewPagerScroller(context);
        pagerScroller.attach(pager);
        pager.setOnTouchListener(new TouchListener());

        int indicaterMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);

        indicatorLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams indicateLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicateLp.addRule(ALIGN_PARENT_BOTTOM);
        indicateLp.bottomMargin = indicaterMargin;
        indicateLp.leftMargin = indicaterMargin;
        indicateLp.rightMargin = indicaterMargin;
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setLayoutParams(indicateLp);
        addView(indicatorLayout);
    }

    /**
     * Gives this view new layout params sized to the parent's type, and writes the height onto the
     * pager's existing params object.
     */
    public void updateHeight() {
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getContext().getResources().getDisplayMetrics());
        setBannerParams(iconHeight);
        ViewGroup.LayoutParams pagerParams = pager.getLayoutParams();
        pagerParams.height = iconHeight;
    }

    /**
     * Only LinearLayout, RelativeLayout and AbsListView parents get new params, each matched to
     * its own LayoutParams class; with any other parent, or none, nothing changes.
     */
    private void setBannerParams(int height) {
        ViewGroup.LayoutParams params;
        ViewParent parent = getParent();
        int parentType = -1;
        if (parent instanceof LinearLayout) {
            parentType = 1;
        } else if (parent instanceof RelativeLayout) {
            parentType = 2;
        } else if (parent instanceof AbsListView) {
            parentType = 3;
        }
        switch (parentType) {
            case 1:
                params = new LinearLayout.LayoutParams(-1, height);
                setLayoutParams(params);
                break;
            case 2:
                params = new RelativeLayout.LayoutParams(-1, height);
                setLayoutParams(params);
                break;
            case 3:
                params = new AbsListView.LayoutParams(-1, height);
                setLayoutParams(params);
                break;
            default:
                break;
        }
    }

    /**
     * Stops any pending auto-scroll before swapping the data, so a queued message is not handled
     * against the old page count. A one-item list still starts auto-scroll, where (0 + 1) % 1
     * keeps page 0. An empty list leaves it stopped, which also keeps handleMessage from dividing
     * by zero.
     */
    private void setDataUrls(List<DocknowVoiceRes> imageUrls) {
        if (imageUrls == null) {
            return;
        }
        pageCount = imageUrls.size();
        if (autoScrollHandler != null) {
            autoScrollHandler.stopAutoScroll();
        }
        adapter.setImages(imageUrls);
        updateIndicators();
        if (pageCount == 0) {
            return;
        }
        if (autoScrollHandler == null) {
            // Created once and reused for later data sets.
            autoScrollHandler = new AutoScrollHandler();
        }
        autoScrollHandler.startAutoScroll();
    }

    private List<DocknowVoiceRes> voices;

    /**
     * A null list hides the pager and the dots but keeps the previous records and any running
     * auto-scroll.
     */
    public void setData(List<DocknowVoiceRes> voices) {
        if (voices == null) {
            indicatorLayout.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            return;
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        this.voices = voices;
        setDataUrls(voices);
    }

    /**
     * Dots are drawn only for two or more pages. Sizes here are raw pixels, not dp: 24 by 24 with
     * 5 px padding. Each dot's id is its page index, and the dot matching the pager's current item
     * starts selected.
     */
    private void updateIndicators() {
        Context context = getContext();
        int currentSelectIndex = pager.getCurrentItem();
        indicatorLayout.removeAllViews();
        indicators.clear();
        if (pageCount < 2) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView indicateIcon = new ImageView(context);
            indicateIcon.setId(i);
            indicateIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(24, 24);
            indicateIcon.setLayoutParams(iconLp);
            indicateIcon.setPadding(5, 5, 5, 5);
            indicateIcon.setImageResource(R.drawable.banner_circle_icon);
            indicatorLayout.addView(indicateIcon);
            indicators.add(indicateIcon);
            if (currentSelectIndex == i) {
                indicateIcon.setSelected(true);
            }
        }
    }

    /**
     * The position passed in is replaced by the pager's current item, and the record at that index
     * supplies the id given to the activity.
     */
    @Override
    public void onItemClick(int index) {
        if (!LoginGuard.requireLogin()) {
            return;
        }
        index = pager.getCurrentItem();
        ActivityNavigator.startActivity(DocknowVoiceTotalActivity.class, voices.get(index).id);
    }

    private long lastTouchTime;

    private float touchDownX;

    /**
     * Logs only when the release comes within 100 ms of touch-down and nothing reset lastTouchTime
     * in between. For example, down at 1000 and up at 1080 logs, but up at 1150 does not. Once
     * lastTouchTime is 0, the difference is the whole clock value, so the log is skipped.
     */
    public void logTouchTime(long time) {
        if (time - lastTouchTime > 100) {
            //不记录滑动误操作
            return;
        }
        String url = "";
        Logger.log(url, "=========" + pager.getCurrentItem());
    }

    /**
     * Returns false on every event so the ViewPager still receives and handles the gestures.
     */
    class TouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = System.currentTimeMillis();
                    touchDownX = event.getX();
                    if (autoScrollHandler != null) {
                        // Pausing on touch-down keeps auto-scroll from moving the page under the
                        // finger; the shorter duration applies to the scroll the user starts.
                        autoScrollHandler.stopAutoScroll();
                        pagerScroller.setScrollDuration(500);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    logTouchTime(System.currentTimeMillis());
                    // Restarting here needs at least two pages, unlike setDataUrls, so a single
                    // page stays still after a touch.
                    if (autoScrollHandler != null && pageCount >= 2) {
                        autoScrollHandler.startAutoScroll();
                    }
                    break;
                case MotionEvent.ACTION_HOVER_MOVE:
                    float moveX = event.getX();
                    // A horizontal move of 5 px or more from the down position marks the gesture
                    // as a swipe rather than a tap.
                    if (Math.abs(moveX - touchDownX) >= 5) {
                        lastTouchTime = 0;
                    }
                    break;
            }
            return false;
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Any page scrolling, whether from a swipe or from auto-scroll, clears the touch time
            // so the release that follows is not logged.
            lastTouchTime = 0;
        }

        @Override
        public void onPageSelected(int index) {
            // With fewer than two pages the indicator list is empty, so indexing it would fail.
            if (pageCount < 2) {
                return;
            }
            for (int i = 0; i < pageCount; i++) {
                if (i == index) {
                    indicators.get(i).setSelected(true);
                } else {
                    indicators.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued message so the handler stops changing pages once the view is
        // detached.
        if (autoScrollHandler != null) {
            autoScrollHandler.stopAutoScroll();
        }
        super.onDetachedFromWindow();
    }

    private AutoScrollHandler autoScrollHandler;

    class AutoScrollHandler extends Handler {
        /**
         * Guards start and stop, so repeated starts never queue a second message and only one
         * scroll cycle runs at a time.
         */
        boolean running = false;

        public void startAutoScroll() {
            if (running) {
                return;
            }
            running = true;
            sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_INTERVAL);
        }

        public void stopAutoScroll() {
            if (!running) {
                return;
            }
            running = false;
            removeMessages(MSG_SCROLL);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Moves to the next page with wrap-around: on page 2 of 3, (2 + 1) % 3 gives 0. The
            // message is sent again after each move, which keeps the cycle going until
            // stopAutoScroll removes it.
            int currentIndex = pager.getCurrentItem();
            currentIndex++;
            currentIndex = currentIndex % pageCount;
            pagerScroller.setScrollDuration(2000);
            pager.setCurrentItem(currentIndex);
            sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_INTERVAL);
        }
    }
}
