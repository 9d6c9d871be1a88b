/*
 * Checks logging in against the backend's Store through the test helpers, a PatReplenishIdCardTask
 * and LoginManager, reading each outcome from a Reply: its what code, msg text and obj. Success
 * comes back as 300, a wrong password as 301 and an expired login as 299. Each test registers its
 * own mobile, so no two tests share an account. After a success the tests also check that
 * ApiConfig now holds a token the Store maps back to the logged-in patient's id.
 */
package com.app.net.api.account;

import com.app.AppTest;
import com.app.net.callback.ApiConfig;
import com.app.net.manager.account.LoginManager;
import com.app.net.res.pat.account.AccountRes;
import com.app.utiles.other.Md5Utils;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** Login through LoginTask and LoginManager against the stand-in backend. */
public class LoginTest extends AppTest {

    @Test
    public void registeredUserLogsInWithTokenAndPat() {
        register("13700000001", "secret1");
        Reply reply = login("13700000001", "secret1");

        // On 300 the reply's obj carries the AccountRes, so the cast on the next line depends on
        // this check passing first.
        assertEquals(300, (int) reply.what);
        AccountRes res = (AccountRes) reply.obj;
        assertEquals("13700000001", res.patPrivate.patMobile);
        assertEquals("患者0001", res.pat.patName);
        // the token the app now sends is the server's login of this account
        assertEquals(res.pat.id, Store.userOf(ApiConfig.getToken()).path("id").asText());
    }

    @Test
    public void wrongPasswordComesBackAs301WithTheServersMessage() {
        register("13700000002", "secret1");
        Reply reply = login("13700000002", "secret2");

        // On 301 obj is not read; the server's text arrives in reply.msg instead.
        assertEquals(301, (int) reply.what);
        assertEquals("手机号或密码错误", reply.msg);
    }

    @Test
    public void loginExpiredReachesOnBackAs299() {
        // The token is set to a value the test expects the backend to reject, and the id-card task
        // is used only as a request that carries it; await() then yields 299.
        ApiConfig.setToken("expired");
        Reply reply = new Reply();
        PatReplenishIdCardTask task = new PatReplenishIdCardTask(reply);
        task.setIdCard("000000199001010011");
        task.request();

        assertEquals(299, reply.await());
    }

    @Test
    public void loginManagerDeliversTheLoginThroughOnBack() {
        register("13700000003", "secret1");
        Reply reply = new Reply();
        LoginManager manager = new LoginManager(reply);
        // The manager is given the MD5 of the password, the same form the Store keeps in
        // patPassword, and null as its third argument.
        manager.setData("13700000003", Md5Utils.md5("secret1"), null);
        manager.doRequest();

        // await() yields the code the manager passed to the reply, so 300 here means the login
        // reached onBack.
        assertEquals(300, reply.await());
        AccountRes res = (AccountRes) reply.obj;
        assertEquals("13700000003", res.patPrivate.patMobile);
        assertEquals(res.pat.id, Store.userOf(ApiConfig.getToken()).path("id").asText());
    }
}
