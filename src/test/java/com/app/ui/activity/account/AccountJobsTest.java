/*
 * Drives the register, login, password, phone-binding, id-card and logout screens with
 * Robolectric, the way a user would. Each form field is a composite view holding account_et,
 * account_error_tv and, for code fields, account_code_view. The tests type into it, click, and
 * follow each started activity with next. Numbers come from a shared counter, so each registration
 * in the Store uses a fresh mobile. newMobile registers and then drops the token, logIn goes
 * through LoginActivity, and setPassword walks the two reset screens used for both a forgotten and
 * a changed password.
 */
package com.app.ui.activity.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.callback.ApiConfig;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.view.code.VerificationCodeView;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.Md5Utils;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AccountService;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens as a user drives them, against the stand-in backend.
 */
public class AccountJobsTest extends AppTest {

    /**
     * Static so it keeps counting across all tests in the class. The first ++mobiles formats as
     * "13600000001", and later numbers follow from there.
     */
    private static int mobiles;

    @Test
    public void registerWithTheSmsCodeThenLogInAndSeeTheName() {
        // Pre-increment, so the first number used ends in 00000001 rather than 0.
        String mobile = String.format("136%08d", ++mobiles);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_phone_view, mobile);
        type(register, R.id.register_pwd_view, "secret1");
        // The code must be requested before it is typed, because AccountService.smsCode can only
        // return a code the backend has already issued for that mobile.
        requestCode(register, R.id.register_code_view);
        type(register, R.id.register_code_view, AccountService.smsCode(mobile));
        // Opening the terms starts a WebViewActivity while the register screen stays usable for
        // the next clicks.
        click(register, R.id.protocol_name_tv);
        WebViewActivity terms = next(WebViewActivity.class);
        idleUntil(() -> "使用条款".equals(text(terms, R.id.web_title_tv)));
        // protocol_option_tv marks the terms as accepted before next is pressed.
        click(register, R.id.protocol_option_tv);
        click(register, R.id.register_next_tv);

        RegisterDataActivity data = next(RegisterDataActivity.class);
        type(data, R.id.user_name_view, "李雷");
        click(data, R.id.data_submit_tv);
        // Submitting is asynchronous, so the test waits until an activity start is queued before
        // checking the toast.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        next(MainActivity.class);
        // The Store keeps the MD5 of the password, not the plain text.
        assertEquals(Md5Utils.md5("secret1"), Store.find("pats", "patMobile", mobile).path("patPassword").asText());

        // Clearing the Pat means the name checked below must come from the login itself, not from
        // registration.
        app().setPat(null);
        logIn(mobile, "secret1");
        assertEquals("李雷", app().getPat().patName);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        String mobile = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_view, mobile);
        type(login, R.id.login_pwd_view, "wrong12");
        click(login, R.id.login_tv);
        // getTextOfLatestToast returns a CharSequence, and String.valueOf turns it, or a null from
        // no toast yet, into a String that equals can match.
        idleUntil(() -> "手机号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(app().getPat());
        // A failed login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPhoneShowsTheFieldsMessageAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_pwd_view, "secret1");
        click(login, R.id.login_tv);
        // Field errors appear in the composite field's own account_error_tv, not in a toast.
        TextView error = (TextView) login.findViewById(R.id.login_phone_view).findViewById(R.id.account_error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("请输入正确的手机号码", error.getText().toString());
        assertNull(app().getPat());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() {
        String mobile = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forget link opens PwdForgetActivity, which setPassword picks up with next.
        click(login, R.id.login_forget_tv);

        setPassword(mobile, "newpass1");

        RegisterSuccessActivity success = next(RegisterSuccessActivity.class);
        assertEquals("修改成功", text(success, R.id.type_tv));
        // login_btn starts MainActivity and then LoginActivity, and they are taken in that order
        // below.
        click(success, R.id.login_btn);
        next(MainActivity.class);
        next(LoginActivity.class);
        logIn(mobile, "newpass1");
        assertEquals(mobile, app().getPat().getPhone());
    }

    @Test
    public void theLoginKeepsNoPlainPasswordYetAChangeToTheSameOneIsRefused() {
        String mobile = newMobile();
        logIn(mobile, "secret1");
        // Whatever the login caches under KEY_PASSWORD must differ from the typed password.
        assertNotEquals("secret1", CacheKey.get(CacheKey.KEY_PASSWORD));

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account, R.id.account_pwd_tv);
        // setPassword returns the reset screen so the refusal can be read from its password field.
        PwdForgetRestActivity reset = setPassword(mobile, "secret1");
        TextView error = (TextView) reset.findViewById(R.id.register_pwd_view).findViewById(R.id.account_error_tv);
        assertEquals("和原密码相同", error.getText().toString());
    }

    @Test
    public void changeTheBoundPhoneAndLogInWithTheNewOne() {
        String mobile = newMobile();
        String newMobile = String.format("136%08d", ++mobiles);
        // Logs in through the API helper rather than the screens; await() must give 300 before the
        // UI steps start.
        assertEquals(300, login(mobile, "secret1").await());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // item_5 switches to the personal tab, where pat_account_tv opens the account screen.
        click(main, R.id.item_5);
        click(main, R.id.pat_account_tv);
        AccountActivity account = next(AccountActivity.class);
        assertEquals(mobile, text(account, R.id.account_phone_tv));
        click(account, R.id.account_phone_binding_tv);

        PhoneBindingOldActivity old = next(PhoneBindingOldActivity.class);
        // The old number is confirmed with its own SMS code before a new number can be entered.
        requestCode(old, R.id.register_code_view);
        type(old, R.id.register_code_view, AccountService.smsCode(mobile));
        click(old, R.id.register_next_tv);

        PhoneBindingNewActivity bind = next(PhoneBindingNewActivity.class);
        type(bind, R.id.register_phone_view, newMobile);
        requestCode(bind, R.id.register_code_view);
        type(bind, R.id.register_code_view, AccountService.smsCode(newMobile));
        click(bind, R.id.register_next_tv);

        // Binding the new number ends the session: MainActivity opens, the Pat is cleared and the
        // login screen follows with the new number already filled in.
        next(MainActivity.class);
        assertNull(app().getPat());
        LoginActivity login = next(LoginActivity.class);
        assertEquals(newMobile, ((EditText) login.findViewById(R.id.login_phone_view).findViewById(R.id.account_et)).getText().toString());
        logIn(newMobile, "secret1");
        assertEquals(newMobile, app().getPat().getPhone());
    }

    @Test
    public void completeAMissingIdCard() {
        String mobile = newMobile();
        assertEquals(300, login(mobile, "secret1").await());
        PatReplenishIdCardActivity replenish = Robolectric.buildActivity(PatReplenishIdCardActivity.class).setup().get();
        // The form rejects this number, so the field error shows and the screen stays open.
        type(replenish, R.id.idcard_view, "110105194912310021");
        click(replenish, R.id.idcard_submit_tv);
        TextView error = (TextView) replenish.findViewById(R.id.idcard_view).findViewById(R.id.account_error_tv);
        assertEquals("请输入正确的身份证号", error.getText().toString());

        type(replenish, R.id.idcard_view, "11010519491231002X");
        click(replenish, R.id.idcard_submit_tv);
        // The screen finishes only after the server accepts the number, so waiting on isFinishing
        // also waits for the update.
        idleUntil(replenish::isFinishing);
        assertEquals("11010519491231002X", app().getPat().getPatIdcard());
        assertEquals("11010519491231002X", Store.find("pats", "patMobile", mobile).path("patIdcard").asText());
    }

    @Test
    public void logOutLeavesNoUserNorToken() {
        assertEquals(300, login(newMobile(), "secret1").await());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // exitLogin must clear all three: the Pat, the cached patKey entry and the token in
        // ApiConfig.
        main.exitLogin();
        assertNull(app().getPat());
        assertNull(CacheKey.get(CacheKey.patKey));
        assertNull(ApiConfig.getToken());
    }

    /** A registered mobile (password secret1), not logged in. */
    private static String newMobile() {
        // Same numbering as the tests, so the helper's mobiles never collide with theirs.
        String mobile = String.format("136%08d", ++mobiles);
        assertEquals(300, register(mobile, "secret1").await());
        // The token left by registration is dropped, so the mobile starts out logged out.
        ApiConfig.setToken(null);
        return mobile;
    }

    private static void logIn(String mobile, String password) {
        // A new LoginActivity on every call, so earlier screens don't affect it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_view, mobile);
        type(login, R.id.login_pwd_view, password);
        click(login, R.id.login_tv);
        // The login screen finishes only on success, so a failed login leaves this wait unmet.
        idleUntil(login::isFinishing);
    }

    /** On the opened 忘记密码 / 修改密码 screen: the mobile and its SMS code, then the new password twice. */
    private static PwdForgetRestActivity setPassword(String mobile, String password) {
        // The caller must already have opened the screen with its own click; next only picks up
        // the started activity.
        PwdForgetActivity forget = next(PwdForgetActivity.class);
        type(forget, R.id.register_phone_view, mobile);
        requestCode(forget, R.id.register_code_view);
        type(forget, R.id.register_code_view, AccountService.smsCode(mobile));
        click(forget, R.id.register_next_tv);

        PwdForgetRestActivity reset = next(PwdForgetRestActivity.class);
        // The reset screen reuses register_phone_view for the first password entry, so both fields
        // get the same password.
        type(reset, R.id.register_phone_view, password);
        type(reset, R.id.register_pwd_view, password);
        click(reset, R.id.register_next_tv);
        return reset;
    }

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Taps the field's 获取验证码 and waits for the server's code. */
    private static void requestCode(Activity activity, int field) {
        // The 获取验证码 button sits inside the field's composite view.
        VerificationCodeView code = (VerificationCodeView) activity.findViewById(field).findViewById(R.id.account_code_view);
        code.performClick();
        // A countdown is taken as the sign that the request went out and the code now exists.
        idleUntil(code::isCountingDown);
    }

    /**
     * Sets the text directly, with no key events, into the field's account_et.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.account_et)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
