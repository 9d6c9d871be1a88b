/*
 * Builds a chat input bar from view_chat_keyboard. The voice button swaps the text field for the
 * hold-to-record RecordTextView, and "+" opens a camera and photo panel. Clicks, text changes,
 * keyboard visibility from SoftKeyboardHelper and finished recordings each go out through one
 * ChatKeyboardListener, and each call is skipped while none is set. init, or its alias
 * bindActivity, must be called with the host activity to wire the recording popup and keyboard
 * tracking.
 */
package com.app.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.empty.SoftKeyboardHelper;
import com.app.ui.view.RecordTextView;
import com.gj.eye.patient.R;

/**
 * 聊天输入栏：文字和语音切换、输入框、发送；"+" 打开拍照和相册。按住说话录音，松开发送。
 */
public class ChatKeyboardLayout extends LinearLayout implements View.OnClickListener, TextWatcher,
        SoftKeyboardHelper.VisibilityListener, RecordTextView.OnRecordListener {
    private TextView voiceTv;
    private EditText inputEt;
    private RecordTextView sayTv;
    private TextView moreTv;
    private TextView sendTv;
    private View moreLl;
    /**
     * Every forward checks for null, so events that happen before this is set are simply dropped.
     */
    private ChatKeyboardListener listener;

    public ChatKeyboardLayout(Context context) {
        // Delegating to the two-argument constructor keeps all setup in one place.
        this(context, null);
    }

    public ChatKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_chat_keyboard, this, true);
        voiceTv = (TextView) findViewById(R.id.chat_voice_tv);
        inputEt = (EditText) findViewById(R.id.chat_input_et);
        sayTv = (RecordTextView) findViewById(R.id.chat_say_tv);
        moreTv = (TextView) findViewById(R.id.chat_more_tv);
        sendTv = (TextView) findViewById(R.id.chat_send_tv);
        moreLl = findViewById(R.id.chat_more_ll);
        voiceTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        findViewById(R.id.chat_camera_tv).setOnClickListener(this);
        findViewById(R.id.chat_photo_tv).setOnClickListener(this);
        inputEt.addTextChangedListener(this);
        sayTv.setOnRecordListener(this);
    }

    /**
     * popupView shows while a voice message is recorded.
     */
    public void init(Activity activity, View popupView) {
        sayTv.setView(popupView);
        // The helper is not kept in a field; this view only hears from it through
        // onVisibilityChanged2.
        new SoftKeyboardHelper().attach(activity).setVisibilityListener(this);
    }

    public void bindActivity(Activity activity, View popupView) {
        init(activity, popupView);
    }

    public void setOnKeyboardListener(ChatKeyboardListener listener) {
        this.listener = listener;
    }

    /** true 不能发语音 */
    public void setVoiceForbid(boolean isForbid) {
        // Hiding the voice button alone could leave the record button showing, so a forbid also
        // switches back to the text field.
        voiceTv.setVisibility(isForbid ? GONE : VISIBLE);
        if (isForbid) {
            showVoice(false);
        }
    }

    public void hideKeyboard() {
        moreLl.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input field's window token, so the call reaches the keyboard only while the
        // field is attached to a window.
        imm.hideSoftInputFromWindow(inputEt.getWindowToken(), 0);
    }

    /** Back closes the "+" panel first; true when it did. */
    public boolean consumeBack() {
        // The caller should handle back itself only when this returns false, since true means the
        // panel was just closed.
        if (moreLl.getVisibility() == VISIBLE) {
            moreLl.setVisibility(GONE);
            return true;
        }
        return false;
    }

    private void showVoice(boolean isVoice) {
        sayTv.setVisibility(isVoice ? VISIBLE : GONE);
        inputEt.setVisibility(isVoice ? GONE : VISIBLE);
        voiceTv.setText(isVoice ? "键盘" : "语音");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_voice_tv:
                // The keyboard and panel are closed first so voice mode does not open over them.
                // The new mode is the opposite of the record button's current visibility.
                hideKeyboard();
                showVoice(sayTv.getVisibility() != VISIBLE);
                break;
            case R.id.chat_more_tv:
                // The visibility is read before hideKeyboard, because hideKeyboard sets the panel
                // to GONE. Reading it afterwards would always reopen the panel, so "+" could never
                // close it.
                boolean isShow = moreLl.getVisibility() != VISIBLE;
                hideKeyboard();
                moreLl.setVisibility(isShow ? VISIBLE : GONE);
                break;
            case R.id.chat_send_tv:
                // The text is taken before clearing and sent untrimmed. setText("") fires
                // onTextChanged with empty text, which swaps send back to "+" and reports that
                // change to the listener before onTextSend.
                String text = inputEt.getText().toString();
                inputEt.setText("");
                if (listener != null) {
                    listener.onTextSend(text);
                }
                break;
            case R.id.chat_camera_tv:
                // The panel is closed before handing off, so it is already gone when the camera or
                // picker returns.
                moreLl.setVisibility(GONE);
                if (listener != null) {
                    listener.onCameraClick();
                }
                break;
            case R.id.chat_photo_tv:
                moreLl.setVisibility(GONE);
                if (listener != null) {
                    listener.onPhotoClick();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With text the send button takes the place of "+".
        boolean hasText = !TextUtils.isEmpty(s);
        // For example, typing one character shows send and hides "+", and deleting it swaps them
        // back.
        sendTv.setVisibility(hasText ? VISIBLE : GONE);
        moreTv.setVisibility(hasText ? GONE : VISIBLE);
        if (listener != null) {
            listener.onTextInputChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onVisibilityChanged2(boolean visible, int height) {
        // The keyboard and the "+" panel never show together: the keyboard appearing closes the
        // panel, and opening the panel hides the keyboard.
        if (visible) {
            moreLl.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onKeyboardShown(visible, height);
        }
    }

    @Override
    public void onRecorded(String path, int seconds) {
        // RecordTextView calls this only for recordings of at least one whole second, so shorter
        // presses never reach onVoiceSend.
        if (listener != null) {
            listener.onVoiceSend(path, seconds);
        }
    }

    public interface ChatKeyboardListener {
        void onKeyboardShown(boolean shown, int keyboardHeight);

        void onTextInputChanged(CharSequence s, int start, int before, int count);

        void onCameraClick();

        void onPhotoClick();

        /** 录好的语音文件和秒数 */
        void onVoiceSend(String path, int seconds);

        void onTextSend(String text);
    }
}
