/*
 * Base activity that screens extend for shared login state, lazily created dialogs, cached intent
 * extras, soft keyboard control and the client callbacks declared by ClientContext. onCreate sets
 * isLogin from the application's pat, and onResume checks it again so that newLogin runs only when
 * the state changes from logged out to logged in. onBack dismisses the loading dialog and calls
 * loadingFailed for certain codes, then shows a toast. Inner forwarder classes route dialog, text,
 * keyboard-visibility and editor-action callbacks to protected hooks that subclasses override, and
 * permission results go on to PermissionManager.
 */
package com.app.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ui.activity.account.LoginActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.DialogNotOpened;
import com.app.ui.dialog.LoadingDialog;
import com.app.ui.dialog.SelectCallback;
import com.app.ui.empty.SoftKeyboardHelper;
import com.app.utiles.permission.PermissionManager;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.core.net.client.ClientContext;

import java.io.Serializable;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements ClientContext {

    /**
     * Assigned in onCreate, so a subclass must not call isLogin() before super.onCreate, or the
     * dereference fails.
     */
    protected BaseApplication baseApplication;
    /**
     * Created on the first dialogShow; until then dialogDismiss does nothing.
     */
    private LoadingDialog dialog;
    private DialogNotOpened dialogNotOpened;

    protected DialogFunctionSelect dialogFunctionSelect;
    /**
     * Cached result of the last isLogin() call; nothing else updates it.
     */
    protected boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseApplication = (BaseApplication) getApplication();
        // Called for its side effect of setting the isLogin field.
        isLogin();
    }

    protected boolean isLogin() {
        isLogin = baseApplication.getPat() != null;
        return isLogin;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-in activity skips the check, so newLogin fires at most once per change from
        // false to true, for example after the user comes back from LoginActivity with a pat now
        // set.
        if (isLogin) {
            return;
        }
        if (isLogin()) {
            newLogin();
        }
    }

    protected void newLogin() {

    }

    /**
     * Both start null, and the getters fall back to getIntent(); refreshIntent replaces them so
     * later reads use a newer intent.
     */
    private Intent intent;
    private Bundle bundle;

    protected void refreshIntent(Intent intent) {
        this.intent = intent;
        bundle = intent.getExtras();
    }

    protected String getStringExtra(String key) {
        if (intent == null) {
            intent = getIntent();
        }
        return intent.getStringExtra(key);
    }


    protected Serializable getObjectExtra(String key) {
        if (intent == null) {
            intent = getIntent();
        }
        // The bundle is cached on first use; a null result means the intent carries no extras at
        // all.
        if (bundle == null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }

    /**
     * Returns null when the intent has no extras or the key holds no list.
     */
    protected List<? extends Parcelable> getParcelableArrayExtra(String key) {
        if (intent == null) {
            intent = getIntent();
        }
        if (bundle == null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList(key);
    }


    private InputMethodManager imm;

    protected void setInputMethod(boolean show, View view) {
        // The system service is looked up once and reused.
        if (imm == null) {
            imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if (show) {
            imm.showSoftInput(view, 0);
        }
        if (!show) {

            // Uses the view's window token, so the view must be attached to a window for the hide
            // to take effect.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBack(int backCode, Object baseModel, String resultMsg, String requestMsg) {
        // Only 201, 299 and 301 dismiss the loading dialog and call loadingFailed, and 299 also
        // opens LoginActivity. Then at most one toast appears: with backCode 201, a non-empty
        // resultMsg and any requestMsg, the dialog closes and only resultMsg is shown.
        switch (backCode) {
            case 201:
                dialogDismiss();
                loadingFailed();
                break;
            // back to the login screen
            case 299:
                dialogDismiss();
                loadingFailed();
                ActivityNavigator.startActivity(LoginActivity.class);
                break;
            case 301:
                dialogDismiss();
                loadingFailed();
                break;

        }
        if (!TextUtils.isEmpty(resultMsg)) {
            ToastUtils.showToast(resultMsg);
            return;
        }
        if (!TextUtils.isEmpty(requestMsg)) {
            ToastUtils.showToast(requestMsg);
        }
    }


    @Override
    public void onBackProgress(int backCode, String path, String filePath, long currPro, long maxPro) {

    }

    /**
     * Hook for subclasses to reset their UI after a failed load; empty by default.
     */
    protected void loadingFailed() {

    }

    /**
     * Reuses one LoadingDialog instance for the activity's lifetime.
     */
    protected void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.show();
    }

    protected void dialogDismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    public void functionNotOpened() {
        // Also created once and reused on later calls.
        if (dialogNotOpened == null) {
            dialogNotOpened = new DialogNotOpened(this);
        }
        dialogNotOpened.show();
    }

    //dialogFunctionSelect选择后的回调
    public void onDialogLeftOption(String... objects) {
        // The default only closes dialogFunctionSelect when a subclass has assigned it; an
        // override that skips super leaves the dialog open.
        if (dialogFunctionSelect != null) {
            dialogFunctionSelect.dismiss();
        }
    }

    //dialogFunctionSelect选择后的回调
    public void onDialogRightOption(String... objects) {
        if (dialogFunctionSelect != null) {
            dialogFunctionSelect.dismiss();
        }
    }

    public void onDialogOtheOption(String... objects) {
        if (dialogFunctionSelect != null) {
            dialogFunctionSelect.dismiss();
        }
    }

    /**
     * Maps onSelect to the left option, onConfirm to the right option and onDismiss to the other
     * option.
     */
    public class DialogOptionForwarder implements SelectCallback {
        @Override
        public void onSelect(String... objects) {
            onDialogLeftOption(objects);
        }

        @Override
        public void onConfirm(String... objects) {
            onDialogRightOption(objects);
        }

        @Override
        public void onDismiss(String... objects) {
            onDialogOtheOption(objects);
        }
    }

    /**
     * Every instance calls the same activity hooks, so a subclass that watches several fields must
     * tell them apart itself.
     */
    public class TextWatcherForwarder implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            BaseActivity.this.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            BaseActivity.this.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            BaseActivity.this.afterTextChanged(s);
        }
    }

    protected void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    protected void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected void afterTextChanged(Editable s) {
    }

    /**
     * Renames the helper's onVisibilityChanged2 callback to the activity's onVisibilityChanged
     * hook.
     */
    public class KeyboardVisibilityForwarder implements SoftKeyboardHelper.VisibilityListener {
        @Override
        public void onVisibilityChanged2(boolean visible, int keyboardHeight) {
            BaseActivity.this.onVisibilityChanged(visible, keyboardHeight);
        }
    }

    protected void onVisibilityChanged(boolean visible, int keyboardHeight) {
    }

    public class EditorActionForwarder implements TextView.OnEditorActionListener {
        /**
         * The constructor only turns the field into plain text input with a Send action; the
         * caller still has to register the instance with setOnEditorActionListener.
         */
        public EditorActionForwarder(EditText editText) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return BaseActivity.this.onEditorAction(v, actionId, event);
        }
    }

    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // False by default, so the editor action is left unhandled.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after super so that PermissionManager gets the results for this activity.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }
}
