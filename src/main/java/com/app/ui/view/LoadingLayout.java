/*
 * A full-size overlay that switches among three centered states: loading (a fixed icon under a
 * spinner image), failure (tap-to-retry text) and empty (a message with an optional icon).
 * setLoadingState decides which children are visible. The loading flag and the handler's
 * self-rescheduling message drive the animation, which re-crops tailorBitmap by a progress value
 * from 0 to 100. Taps on the failure or empty text go through ClickHandler, which may restart
 * loading and reports a mode to OnResetListener.
 */
package com.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ui.empty.TextViewUtils;
import com.app.utiles.image.BitmapUtils;
import com.gj.eye.patient.R;

public class LoadingLayout extends RelativeLayout {

    private ImageView loadingIcon, spinner;
    private TextView reloadText, emptyText;
    private OnResetListener resetListener;
    private int loadingColor = 0xFFF1F1F1;
    /**
     * Tap behavior of the empty text. 0 ignores taps, 1 retries loading and reports mode 1, and
     * any larger value is passed to the listener without retrying.
     */
    private int emptyClickMode = 1;
    /**
     * Gates both the animation loop and the click handling.
     */
    private boolean loading;
    private Bitmap tailorBitmap;
    /**
     * The message code used for every animation tick.
     */
    private final int noMessage = -1;
    private int progress = 0;

    public LoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(loadingColor);
        loadingIcon = new ImageView(context);
        loadingIcon.setImageResource(R.mipmap.loading_fixation);
        RelativeLayout.LayoutParams RP1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RP1.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingIcon, RP1);
        // Kept as the source for every cropped frame; the spinner first shows it uncropped.
        tailorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.loading_tailor);
        spinner = new ImageView(context);
        spinner.setImageBitmap(tailorBitmap);
        RelativeLayout.LayoutParams RP2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RP2.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(spinner, RP2);
        reloadText = new TextView(context);
        RelativeLayout.LayoutParams RP3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RP3.addRule(RelativeLayout.CENTER_IN_PARENT);
        reloadText.setTextColor(0xff999999);
        reloadText.setTextSize(14);
        reloadText.setCompoundDrawablePadding(20);
        reloadText.setBackgroundColor(loadingColor);
        TextViewUtils.setTextWithDrawable(reloadText, R.mipmap.loading_failure, "加载失败,点击重试", 1);
        addView(reloadText, RP3);
        reloadText.setOnClickListener(new ClickHandler());
        emptyText = new TextView(context);
        RelativeLayout.LayoutParams RP4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RP4.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setTextColor(0xff999999);
        emptyText.setTextSize(14);
        emptyText.setCompoundDrawablePadding(20);
        emptyText.setOnClickListener(new ClickHandler());
        addView(emptyText, RP4);
    }

    // Redraws the progress image every few milliseconds while loading
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Ticks still queued after loading turns false are dropped here, which ends the chain.
            if (!loading)
                return;
            if (msg.what == noMessage) {
                // Advances by one per tick and wraps from 101 to 0, so one full sweep takes 101
                // ticks of at least 5 ms each.
                progress += 1;
                if (progress > 100){
                    progress = 0;
                }
                spinner.setImageBitmap(BitmapUtils.cropBitmap(tailorBitmap, progress));
                // Reschedules itself; the chain runs until loading is false or the pending tick is
                // removed.
                handler.sendEmptyMessageDelayed(noMessage, 5);
            }
        }
    };

    public void startLoading() {
        loading = true;
        setLoadingState(1);
        // Clears any pending tick first, so a repeated call keeps a single chain instead of
        // running two and doubling the speed.
        handler.removeMessages(noMessage);
        handler.sendEmptyMessageDelayed(noMessage, 10);
    }

    public void stopLoading() {
        loading = false;
        // Leaves visibility unchanged, so the loading views stay on screen, frozen at the current
        // frame.
        handler.removeMessages(noMessage);
    }

    public void showFailure() {
        loading = false;
        setLoadingState(2);
        handler.removeMessages(noMessage);
    }

    public void retryLoading() {
        // Does nothing while loading. Unlike startLoading, it does not clear ticks that are
        // already queued.
        if (loading)
            return;
        loading = true;
        setLoadingState(1);
        handler.sendEmptyMessageDelayed(noMessage, 5);
    }

    /**
     * 1 is loading, 2 is failure and 3 is empty; any other value changes nothing.
     */
    private void setLoadingState(int state) {
        switch (state) {
            case 1:
                emptyText.setVisibility(GONE);
                reloadText.setVisibility(GONE);
                loadingIcon.setVisibility(VISIBLE);
                spinner.setVisibility(VISIBLE);
                break;
            case 2:
                emptyText.setVisibility(GONE);
                reloadText.setVisibility(VISIBLE);
                loadingIcon.setVisibility(GONE);
                spinner.setVisibility(GONE);
                break;
            case 3:
                emptyText.setVisibility(VISIBLE);
                reloadText.setVisibility(GONE);
                loadingIcon.setVisibility(GONE);
                spinner.setVisibility(GONE);
                break;
        }
    }

    public void setEmptyContentNoClick(String content) {
        showEmpty(0, content, 0);
    }

    public void setEmptyContentClick(String content) {
        showEmpty(0, content, 1);
    }

    public void showEmpty(int resId, String msg,int clickMode) {
        // With resId 0 only the text is replaced, and a compound drawable set by an earlier call
        // stays on the view.
        if (resId != 0) {
            TextViewUtils.setTextWithDrawable(emptyText, resId, msg, 1);
        } else {
            emptyText.setText(msg);
        }
        emptyClickMode = clickMode;
        // Queued ticks are not removed here; handleMessage discards them because loading is now
        // false.
        loading = false;
        setLoadingState(3);
    }

    public void setOnResetLoagding(OnResetListener listener) {
        this.resetListener = listener;
    }

    class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Checks run in order: a non-clickable empty text, then an active load, then a custom
            // empty mode, then the default retry.
            if (v == emptyText && emptyClickMode == 0)
                return;
            if (loading)
                return;
            if(v == emptyText && emptyClickMode > 1){
                resetListener.onReset(emptyClickMode);
                return;
            }
            // Retries first, then reports mode 1 only if a listener is set.
            retryLoading();
            if (resetListener == null)
                return;
            resetListener.onReset(1);
        }

    }

    public interface OnResetListener {
        void onReset(int mode);
    }
}
