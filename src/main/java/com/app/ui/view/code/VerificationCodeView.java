/*
 * Drives a send-code button through request, countdown and check. A tap goes to
 * OnRequestCodeListener.onRequestCode, and the listener decides when to call requestCode.
 * requestCode disables the view and sends the request. CodeBack then either keeps the returned
 * VerificationCodeRes and starts a 60 second CountDownTimer, or re-enables the button. verifyCode
 * sends the stored cid with the typed code, and VerifyBack reports success through onCodeVerified.
 * cod and phone carry state between the two flows, so a request must succeed before verifyCode can
 * run.
 */
package com.app.ui.view.code;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.net.api.account.VerificationCodeTask;
import com.app.net.api.account.VerificationComparisonTask;
import com.app.net.res.account.VerificationCodeRes;
import com.app.utiles.other.ToastUtils;
import com.core.net.client.ClientContext;

/**
 * 获取验证码按钮。点击交给 OnRequestCodeListener；requestCode 向服务器要验证码并倒计时 60 秒；
 * verifyCode 向服务器核对验证码，通过后回调 onCodeVerified(验证码, 手机号)。
 */
public class VerificationCodeView extends TextView implements View.OnClickListener {
    private static final int COUNT_DOWN_SECONDS = 60;
    /**
     * Label from the layout or the default, restored when the countdown ends.
     */
    private CharSequence requestText;
    private OnRequestCodeListener requestListener;
    private OnCountDownListener countDownListener;
    /**
     * Set only by a successful request; verifyCode refuses while it is null.
     */
    private VerificationCodeRes cod;
    /**
     * Phone of the latest requestCode, passed back in onCodeVerified.
     */
    private String phone;
    private CountDownTimer timer;
    /**
     * True from startCountDown until onFinish; onClick ignores taps meanwhile.
     */
    private boolean isCountingDown;

    public VerificationCodeView(Context context) {
        super(context);
        init();
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Text set in the layout is kept; only an empty label gets the default, and whatever shows
        // here is what onFinish restores.
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        requestText = getText();
        setOnClickListener(this);
    }

    public void setOnRequestCode(OnRequestCodeListener listener) {
        this.requestListener = listener;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.countDownListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps during a countdown, or with no listener set, do nothing.
        if (!isCountingDown && requestListener != null) {
            requestListener.onRequestCode(this);
        }
    }

    /**
     * type 1 注册, 2 重置密码, 3 and 4 换绑手机 (old and new phone).
     */
    public void requestCode(String phone, int type) {
        // Stored first so VerifyBack can report the number the code was sent to.
        this.phone = phone;
        VerificationCodeTask task = new VerificationCodeTask(new CodeBack());
        switch (type) {
            case 1:
                task.requestRegisterCode(phone);
                break;
            case 2:
                task.requestResetCode(phone);
                break;
            // Types 3, 4 and any other value all use the modify-phone request.
            default:
                task.requestModifyCode(phone);
                break;
        }
        // Disabled before sending so a second tap can't start another request; CodeBack re-enables
        // on failure.
        disableRequest();
        task.request();
    }

    /** 服务器发来的验证码信息，未获取时为 null */
    public VerificationCodeRes getCod() {
        return cod;
    }

    /** 核对验证码，通过后回调 onCodeVerified */
    public void verifyCode(String code) {
        // Without a code from the server there is no cid to compare against.
        if (cod == null) {
            ToastUtils.showToast("请先获取验证码");
            return;
        }
        VerificationComparisonTask task = new VerificationComparisonTask(new VerifyBack(code));
        task.setComparison(cod.cid, code);
        task.request();
    }

    public boolean isCountingDown() {
        return isCountingDown;
    }

    public void enableRequest() {
        setEnabled(true);
    }

    public void disableRequest() {
        setEnabled(false);
    }

    private void startCountDown() {
        isCountingDown = true;
        disableRequest();
        if (countDownListener != null) {
            countDownListener.onStart();
        }
        // 60 000 ms with 1 000 ms ticks; integer division truncates, so 59 400 ms left shows as
        // 59s.
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = (millisUntilFinished / 1000) + "s";
                setText(time);
                if (countDownListener != null) {
                    countDownListener.onTick(time);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before enableRequest so the next tap passes onClick's check.
                isCountingDown = false;
                setText(requestText);
                enableRequest();
                if (countDownListener != null) {
                    countDownListener.onFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from touching a view that is no longer on screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** 获取验证码的结果：成功开始倒计时 */
    class CodeBack implements ClientContext {
        @Override
        public void onBack(int what, Object obj, String msg, String other) {
            // 400 is this task's success code, 401 its failure
            if (what == VerificationCodeTask.CODE_REGISTER_SUCCESS) {
                // Kept for verifyCode's cid.
                cod = (VerificationCodeRes) obj;
                startCountDown();
                return;
            }
            // Any other result hands the button back for a retry and shows the server's message
            // when there is one.
            enableRequest();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg);
            }
        }

        @Override
        public void onBackProgress(int state, String url, String file, long current, long total) {
        }
    }

    /** 核对验证码的结果 */
    class VerifyBack implements ClientContext {
        private String code;

        VerifyBack(String code) {
            this.code = code;
        }

        @Override
        public void onBack(int what, Object obj, String msg, String other) {
            // 600 is this task's success code, 601 its failure
            if (what == VerificationComparisonTask.SUCCESS_CODE_COMPARE) {
                if (requestListener != null) {
                    // params[0] is the code checked here, params[1] the phone of the latest
                    // requestCode.
                    requestListener.onCodeVerified(code, phone);
                }
                return;
            }
            // On failure the button state is left alone; only the message is shown.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg);
            }
        }

        @Override
        public void onBackProgress(int state, String url, String file, long current, long total) {
        }
    }

    public interface OnRequestCodeListener {
        /** 点击获取验证码 */
        void onRequestCode(VerificationCodeView view);

        /** 验证码核对通过：params[0] 验证码，params[1] 手机号 */
        void onCodeVerified(String... params);
    }

    public interface OnCountDownListener {
        void onStart();

        /** 剩余时间，如 "59s" */
        void onTick(String time);

        void onFinish();
    }
}
