/*
 * Draws a news ticker two rows tall that scrolls up one pixel per frame and pauses after every two
 * rows. setData only stages a list, and ScrollHandler swaps it into displayItems on message 3.
 * That happens after 500 ms when two or fewer items are showing, or on the next scroll tick
 * otherwise. onDraw paints rows through drawItems and, when more than two items exist, queues
 * message 1. Handling message 1 moves scrollOffset and invalidates, so drawing and the handler
 * drive each other in a loop.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.net.res.eye.home.News;
import com.app.ui.empty.TextViewUtils;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.Logger;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends View {

    /**
     * Filled from getWidth and getHeight on the first draw where either is still zero; drawItems
     * uses them for the row count and the title width.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Height of one row in pixels, the title font height (bottom minus top) plus itemSpacing; it
     * is also how far scrollOffset travels before the next item moves up.
     */
    private int lineHeight;
    /**
     * Distance from a row's top to its text baseline: the ascent above the baseline (negated top)
     * plus itemSpacing, so the text sits below the gap.
     */
    private float baselineOffset;
    private Paint tagTextPaint, titlePaint, tagBackgroundPaint;

    private ScrollHandler handler;

    /**
     * Pixels the rows have moved up, kept in 0..lineHeight by the handler; drawItems subtracts it
     * from every row's y.
     */
    private int scrollOffset;
    /**
     * Index of the first visible item; the handler only increments it, and drawItems wraps a local
     * copy modulo the list size.
     */
    private int dataIndex;

    private int itemSpacing = 16;

    /**
     * When true, the handler drops every message, which freezes both scrolling and data swaps.
     */
    private boolean stopped;

    /**
     * List staged by setData until message 3 moves its items into displayItems; that swap empties
     * this list, which is the caller's own list object.
     */
    private List<News> pendingData;
    private boolean dataPending;

    /**
     * Items currently drawn; this list is only replaced inside message 3.
     */
    List<News> displayItems = new ArrayList<>();

    /**
     * Set while a 500 ms retry (message 4) is queued after a zero height; drawing is skipped until
     * the flag clears.
     */
    private boolean layoutPending;

    private int textSize = 30;

    public TextBannerView(Context context) {
        super(context);
        init();
    }


    public TextBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Sizes are converted from dp so the ticker scales with density; itemSpacing is both the
        // gap above each line and part of lineHeight.
        textSize = (int) AppInfo.getInstance().dipToPx(15);
        //初始化间隙
        itemSpacing = (int) AppInfo.getInstance().dipToPx(8);

        int tagSize = (int) AppInfo.getInstance().dipToPx(11);

        Logger.log("-----TextBannerView----", "textSize:" + textSize + " textSpace:" + itemSpacing);
        scrollOffset = 0;
        handler = new ScrollHandler();
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(textSize);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setColor(0xFF333333);

        tagTextPaint = new Paint();
        tagTextPaint.setAntiAlias(true);
        tagTextPaint.setStyle(Paint.Style.FILL);
        tagTextPaint.setTextAlign(Paint.Align.LEFT);
        tagTextPaint.setColor(0xFFF96A0E);
        tagTextPaint.setTextSize(tagSize);


        tagBackgroundPaint = new Paint();
        tagBackgroundPaint.setAntiAlias(true);
        tagBackgroundPaint.setColor(0xFFFFEFE4);
        tagBackgroundPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        baselineOffset = -fontMetrics.top + itemSpacing;
        lineHeight = (int) (fontMetrics.bottom - fontMetrics.top) + itemSpacing;

        // Posted so it runs once the view may have layout params; it fixes the height to two rows
        // plus one spacing and creates match-parent LinearLayout params if none exist.
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            lineHeight * 2 + itemSpacing);
                } else {
                    layoutParams.height = lineHeight * 2 + itemSpacing;
                }
                setLayoutParams(layoutParams);


            }
        });
    }

    /**
     * Null becomes an empty list, and the view is hidden when there is nothing to show; with more
     * than two items showing, the next scroll tick sees dataPending and sends message 3.
     */
    public void setData(List<News> data) {

        dataPending = true;
        if (data == null) {
            data = new ArrayList<>();
        }
        pendingData = data;
        // With two or fewer items no scroll ticks run, so a delayed message 3 is needed to swap
        // the data in.
        if (displayItems.size() <= 2) {
            handler.sendEmptyMessageDelayed(3, 500);
        }

        if (data.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        // A zero height means layout has not happened yet; one retry is queued, and later draws do
        // nothing until message 4 clears layoutPending.
        if (viewHeight == 0 && !layoutPending) {
            layoutPending = true;
            handler.sendEmptyMessageDelayed(4, 500);
            return;
        } else if (viewHeight != 0 && !layoutPending) {

            if (displayItems.size() == 0) { // 无数据
                return;
            }

            drawItems(canvas);

            if (displayItems.size() <= 2) {
                return;
            }

            // Each frame schedules the next tick unless one is already queued, so scrolling only
            // runs while more than two items exist.
            if (!handler.hasMessages(1) && !handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(1, 0);
            }
        }
    }

    private void drawItems(Canvas canvas) {
        int dataIndex = this.dataIndex;
        int itemCount = viewHeight / lineHeight + 1;
        if (lineHeight % viewHeight > lineHeight / 2) {
            itemCount++;
        }
        // offset is where the first row ends, and remains is the height still to fill below it.
        int offset = lineHeight - scrollOffset;
        int remains = viewHeight - offset;
        int dataSize = displayItems.size();
        int itemIndex = 0;
        // Draws rows until they pass the bottom. With viewHeight 110, lineHeight 50 and
        // scrollOffset 10, remains is 70 after the first row, 20 after the second and -30 after
        // the third, so three rows are drawn.
        while (remains > 0) {
            dataIndex %= dataSize;
            int index = itemIndex % itemCount;
            int startX = 5;
            String newType = displayItems.get(dataIndex).tagName;
            // A non-empty tag gets a rounded background box with its text, and the title then
            // starts 12 px right of the box; otherwise the title starts at x 5.
            if (!TextUtils.isEmpty(newType)) {
                int typeWidth = TextViewUtils.measureTextWidth(tagTextPaint, newType);

                RectF rectF = new RectF();
                rectF.left = 5;
                rectF.right = 10 + typeWidth + 6;
                rectF.top = lineHeight * index - scrollOffset + itemSpacing + 4;
                rectF.bottom = lineHeight * itemIndex + lineHeight - scrollOffset - 2;
                canvas.drawRoundRect(rectF, 3, 3, tagBackgroundPaint);
                canvas.drawText(newType, 10, lineHeight * index + baselineOffset - scrollOffset - 5, tagTextPaint);

                startX = (int) rectF.right + 12;
            }

            String title = displayItems.get(dataIndex).title;
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            // The title is cut with an ellipsis to the view width minus 85 px so it stays on one
            // line.
            String ellipsizeTitle = TextViewUtils.ellipsize(viewWidth - 85, titlePaint, title);
            canvas.drawText(ellipsizeTitle, startX, lineHeight * index + baselineOffset - scrollOffset, titlePaint);


            itemIndex++;
            dataIndex++;
            remains = viewHeight - (lineHeight * itemIndex - scrollOffset);

            // A single item is drawn once rather than repeated down the view.
            if (dataSize == 1) {
                break;
            }

        }
    }


    /**
     * Runs the ticker: message 1 is a scroll tick, 2 a one-pixel step after a pause, 3 the data
     * swap and 4 the layout retry.
     */
    class ScrollHandler extends Handler {
        /**
         * Row boundaries passed since the last swap; a pause happens whenever it is even at a
         * boundary.
         */
        private int cycleCount = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (stopped) return;
            switch (msg.what) {
                case 1:
                    if (dataPending) {
                        sendEmptyMessage(3);
                        break;
                    }
                    // A full row has passed, so the offset resets and the next item becomes first.
                    if (scrollOffset == lineHeight) {
                        scrollOffset = 0;
                        dataIndex++;
                        cycleCount++;
                    }
                    // Pauses 3 s at the start and at every second row boundary. With cycleCount 1
                    // it scrolls straight on, and with cycleCount 2 it waits, so two items move up
                    // between pauses.
                    if (scrollOffset == 0 && cycleCount % 2 == 0) {
                        sendEmptyMessageDelayed(2, 3000);
                        break;
                    }
                    // 不停顿时继续向下执行，滚动一像素
                case 2:
                    // Clamped so the offset cannot pass one row; invalidate leads to onDraw, which
                    // queues the next message 1.
                    scrollOffset++;
                    if (scrollOffset > lineHeight) {
                        scrollOffset = lineHeight;
                    }
                    invalidate();
                    break;
                case 4:
                    // Clears the retry flag so the next draw reads the size again.
                    layoutPending = false;
                    invalidate();
                    break;
                case 3:
                    // The early return skips a second swap when both setData's delayed message and
                    // a tick sent message 3.
                    if (!dataPending) return;
                    dataPending = false;
                    displayItems = new ArrayList<>();
                    // Walks backwards and inserts each item at the front, so displayItems keeps
                    // the source order while the staged list is emptied.
                    for (int i = pendingData.size() - 1; i >= 0; i--) {
                        News textData = pendingData.get(i);
                        displayItems.add(0, textData);
                        pendingData.remove(i);
                    }
                    // Scrolling restarts from the top of the new list, including the initial
                    // pause.
                    scrollOffset = 0;
                    cycleCount = 0;
                    invalidate();
                    break;
            }
        }
    }


}
