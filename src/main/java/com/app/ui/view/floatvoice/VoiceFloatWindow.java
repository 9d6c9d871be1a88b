/*
 * Shows a draggable mini-player over other apps for the voice player and opens the matching play
 * screen when tapped. A single shared instance holds the window, its view and the payload. show
 * stores one of two payload types; attachView then builds the view, params and listeners on first
 * use and adds the view once overlay permission is granted. Dragging moves the window, and release
 * snaps it to the left or right edge; static fields keep that position across dismiss. dismiss
 * stops audio, removes the view and drops the window objects so the next show rebuilds them.
 */
package com.app.ui.view.floatvoice;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.dockonw.DocknowVoicePlayActivity;
import com.app.ui.activity.dockonw.VoiceTotalPlayActivity;
import com.app.ui.view.voice.VoicePlayer;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.permission.FloatPermissionUtils;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

public class VoiceFloatWindow {

    private WindowManager windowManager;
    /**
     * Selects which screen a tap opens; type holds one of these, or -1 before any show.
     */
    public final static int TYPE_DOCKNOW = 1;
    public final static int TYPE_VOICE_DETAIL = 2;

    public int type = -1;


    /**
     * getInstance creates it lazily with no locking.
     */
    private static VoiceFloatWindow instance;

    private View floatView;

    private ImageView playIv;
    private ImageView closeIv;
    private DocKnowRes docKnowRes;
    private DocknowVoiceDetailRes voiceDetailRes;


    private WindowManager.LayoutParams layoutParams;
    /**
     * Largest offsets the window may take on each side of the centre, computed in attachView on
     * each build.
     */
    private int maxY;
    private int maxX;


    private VoiceFloatWindow() {

    }

    public static VoiceFloatWindow getInstance() {
        if (instance == null) {
            instance = new VoiceFloatWindow();
        }
        return instance;
    }

    /**
     * Each show replaces both the payload and the type, so a later tap uses whichever was set
     * last.
     */
    public void show(DocKnowRes docKnowRes) {
        type = TYPE_DOCKNOW;
        this.docKnowRes = docKnowRes;

        attachView(BaseApplication.context);
    }

    public void show(DocknowVoiceDetailRes voiceDetailRes) {
        type = TYPE_VOICE_DETAIL;
        this.voiceDetailRes = voiceDetailRes;

        attachView(BaseApplication.context);
    }

    /**
     * Last raw touch point, used to turn each move event into a delta.
     */
    private float lastRawX;
    private float lastRawY;
    // true 表示当前未添加到窗口
    private boolean attached = true;
    /**
     * Static, so the last resting position outlives dismiss and is reused on rebuild; savedX of 0
     * means no position has been saved yet.
     */
    private static int savedX, savedY;
    /**
     * Press and release times, compared on release to tell a tap from a drag.
     */
    private long downTime;
    private long upTime;

    private void attachView(Context context) {

        // windowManager is null on the first call and after dismiss, so the view, params and
        // listeners are built only then.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            floatView = LayoutInflater.from(context).inflate(R.layout.window_voice_float_view, null);
            playIv = (ImageView) floatView.findViewById(R.id.window_voice_play_iv);
            closeIv = (ImageView) floatView.findViewById(R.id.window_voice_close_iv);

            // A 70 dp square that is not focusable and not touch-modal, so touches outside it pass
            // to whatever is below.
            layoutParams = new WindowManager.LayoutParams(
                    dp2px(context, 70),
                    dp2px(context, 70),
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT
            );
            // The window type depends on SDK level: TYPE_TOAST up to 24, TYPE_PHONE on 25 and
            // TYPE_APPLICATION_OVERLAY from 26.
            if (android.os.Build.VERSION.SDK_INT > 24 && android.os.Build.VERSION.SDK_INT < 26) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (android.os.Build.VERSION.SDK_INT >= 26) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }


            // x and y are treated as offsets around the screen centre, so each limit is half the
            // screen less 26 dp, and the height also excludes the status bar. For example, 1080 px
            // wide at density 3 gives 540 - 78 = 462.
            maxX = context.getResources().getDisplayMetrics().widthPixels
                    / 2 - dp2px(context, 26);
            maxY = (context.getResources().getDisplayMetrics().heightPixels
                    - getStatusBarHeight(context))
                    / 2 - dp2px(context, 26);
            // With nothing saved, the window starts at the left edge.
            if (savedX == 0) {
                layoutParams.x = -maxX;
            } else {
                layoutParams.x = savedX;
            }

            layoutParams.y = savedY;

            floatView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            // 松手后贴靠左右边缘
                            if (layoutParams.x <= 0) {
                                layoutParams.x = -maxX;
                            } else {
                                layoutParams.x = maxX;
                            }
                            lastRawX = layoutParams.x;
                            // The snapped position is saved for the next build.
                            savedX = layoutParams.x;
                            savedY = layoutParams.y;
                            windowManager.updateViewLayout(floatView, layoutParams);
                            upTime = System.currentTimeMillis();
                            // 按下时间较长视为拖动，不触发点击
                            if (upTime - downTime > 200)
                                return true;
                            break;

                        // Moves by the raw delta since the last event; only y is clamped here, and
                        // x stays free until release snaps it.
                        case MotionEvent.ACTION_MOVE:
                            float dx = event.getRawX() - lastRawX;
                            float dy = event.getRawY() - lastRawY;
                            layoutParams.x += dx;
                            layoutParams.y += dy;
                            if (layoutParams.y < -maxY) {
                                layoutParams.y = -maxY;
                            }
                            if (layoutParams.y > maxY) {
                                layoutParams.y = maxY;
                            }

                            windowManager.updateViewLayout(floatView, layoutParams);
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            break;
                        default:
                            break;
                    }
                    // Returning false lets the view's own touch handling run, which turns a short
                    // press into the click below. A press over 200 ms returns true on release and
                    // gives no click, so a 150 ms tap opens the player while a 300 ms drag only
                    // moves it.
                    return false;
                }
            });

            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playIv.setClickable(false);
                    // The playback position is saved before the full player opens; the detail
                    // screen also gets the current track index as a string.
                    VoicePlayer.getInstance().savePosition();
                    switch (type) {
                        case TYPE_DOCKNOW:
                            ActivityNavigator.startActivity(DocknowVoicePlayActivity.class, docKnowRes);
                            break;

                        case TYPE_VOICE_DETAIL:
                            ActivityNavigator.startActivity(VoiceTotalPlayActivity.class,
                                    voiceDetailRes, VoicePlayer.getInstance().getCurrentIndex() + "");
                            break;
                    }
                }
            });

            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing removes the window first and then releases the shared player.
                    dismiss();
                    VoicePlayer.getInstance().release();
                }
            });
        }
        // Without overlay permission the view is not added and permission is requested, and the
        // next show tries again; attached guards against adding the same view twice.
        if (FloatPermissionUtils.hasPermission(context)) {
            if (attached) {
                windowManager.addView(floatView, layoutParams);
                attached = false;
            }
        } else {
            FloatPermissionUtils.requestPermission(context);
        }
    }

    /**
     * Does nothing before the first build or after dismiss, and removes the view only when it was
     * added.
     */
    private void removeFromWindow() {
        if (windowManager == null) {
            return;
        }
        if (!attached) {
            windowManager.removeView(floatView);
            attached = true;
        }

    }

    /**
     * Listeners are cleared and references dropped so the next show builds from scratch, while
     * savedX and savedY are kept.
     */
    public void dismiss() {
        AudioPlayer.getInstance().stopPlayback();
        removeFromWindow();
        if (floatView != null) {
            floatView.setOnClickListener(null);
            closeIv.setOnClickListener(null);
            floatView.setOnTouchListener(null);
        }
        floatView = null;
        windowManager = null;
        layoutParams = null;
    }

    /**
     * Rounds to the nearest pixel: 70 dp at density 2.75 is 192.5, plus 0.5 gives 193.
     */
    public int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when that resource is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

}
