// Stand-in for the hospital backend (not the real server): the account services (SMS codes,
// register, login, password reset, phone change, user index, ID card, profile, push id). SMS codes are kept
// here and readable by tests through smsCode; nothing is sent.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class AccountService {

    static final String CODE_REGISTER = "smarthos.captcha.pat.register";
    static final String CODE_RESET = "smarthos.captcha.pat.password.reset";
    static final String CODE_MOBILE = "smarthos.captcha.pat.mobile.modify";

    /** cid → {mobile, captcha, kind}, in the order issued. */
    private static final Map<String, ObjectNode> CODES = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();
    private static int lastCid;

    static void register() {
        Backend.open(CODE_REGISTER, call -> Store.find("pats", "patMobile", call.str("mobile")) != null
                ? Call.fail("该手机号已注册") : issueCode(call, CODE_REGISTER));
        Backend.open(CODE_RESET, call -> Store.find("pats", "patMobile", call.str("mobile")) == null
                ? Call.fail("该手机号未注册") : issueCode(call, CODE_RESET));
        Backend.user(CODE_MOBILE, call -> issueCode(call, CODE_MOBILE));
        Backend.open("smarthos.captcha.check", call -> {
            ObjectNode code = CODES.get(call.str("cid"));
            return code == null || !code.path("captcha").asText().equals(call.str("captcha"))
                    ? Call.fail("验证码错误") : Call.ok(Backend.JSON.createObjectNode().put("cid", call.str("cid")));
        });
        Backend.open("smarthos.user.pat.register", AccountService::registerPat);
        Backend.open("smarthos.user.pat.login", AccountService::login);
        Backend.open("smarthos.user.pat.passowrd.reset", AccountService::resetPassword);
        Backend.user("smarthos.user.pat.mobile.modify", AccountService::changeMobile);
        Backend.user("smarthos.user.pat.index", AccountService::index);
        Backend.user("smarthos.user.pat.idcard.modify", AccountService::setIdCard);
        Backend.user("smarthos.user.pat.infomation.modify", AccountService::modifyInfo);
        Backend.user("smarthos.user.pat.pushid.modify", call -> {
            call.user.put("pushId", call.str("deviceId"));
            return Call.ok(null);
        });
    }

    /** The last SMS code issued to the mobile, or null (for tests: nothing is sent). */
    public static String smsCode(String mobile) {
        String captcha = null;
        synchronized (Store.class) {
            for (ObjectNode code : CODES.values()) {
                if (code.path("mobile").asText().equals(mobile)) {
                    captcha = code.path("captcha").asText();
                }
            }
        }
        return captcha;
    }

    /** Issues a code of this kind to the request's "mobile"; replies {cid}. */
    static ObjectNode issueCode(Call call, String kind) {
        if (!call.has("mobile")) {
            return Call.fail("请输入手机号");
        }
        String cid = String.valueOf(++lastCid);
        ObjectNode code = Backend.JSON.createObjectNode().put("mobile", call.str("mobile"))
                .put("captcha", String.format("%06d", RANDOM.nextInt(1000000))).put("kind", kind);
        CODES.put(cid, code);
        return Call.ok(Backend.JSON.createObjectNode().put("cid", cid));
    }

    /** The mobile the code (cid + captcha of this kind) was sent to, or null when it doesn't match. */
    static String codeMobile(String cid, String captcha, String kind) {
        ObjectNode code = CODES.get(cid);
        return code == null || !code.path("captcha").asText().equals(captcha) || !code.path("kind").asText().equals(kind)
                ? null : code.path("mobile").asText();
    }

    /** A code works once. */
    static void useUp(String cid) {
        CODES.remove(cid);
    }

    private static ObjectNode registerPat(Call call) {
        String mobile = codeMobile(call.str("cid"), call.str("captcha"), CODE_REGISTER);
        if (mobile == null) {
            return Call.fail("验证码错误");
        }
        if (Store.find("pats", "patMobile", mobile) != null) {
            return Call.fail("该手机号已注册");
        }
        useUp(call.str("cid"));
        ObjectNode pat = Store.insert("pats", Backend.JSON.createObjectNode().put("patName", call.str("patName"))
                .put("patMobile", mobile).put("patPassword", call.str("patPassword")).put("pushId", call.str("deviceId")));
        ObjectNode self = Store.insert("commpats", Backend.JSON.createObjectNode().put("patId", pat.path("id").asText())
                .put("commpatName", call.str("patName")).put("commpatMobile", mobile).put("self", true));
        setIdCard(pat, self, call.str("patIdcard"));
        return Call.ok(account(pat)).put("token", Store.login(pat));
    }

    private static ObjectNode login(Call call) {
        ObjectNode pat = Store.find("pats", "patMobile", call.str("patMobile"));
        if (pat == null || !pat.path("patPassword").asText().equals(call.str("patPassword"))) {
            return Call.fail("手机号或密码错误");
        }
        if (call.has("deviceId")) {
            pat.put("pushId", call.str("deviceId"));
        }
        return Call.ok(account(pat)).put("token", Store.login(pat));
    }

    private static ObjectNode resetPassword(Call call) {
        ObjectNode pat = Store.find("pats", "patMobile", codeMobile(call.str("cid"), call.str("captcha"), CODE_RESET));
        if (pat == null) {
            return Call.fail("验证码错误");
        }
        useUp(call.str("cid"));
        pat.put("patPassword", call.str("patPassword"));
        return Call.ok(null);
    }

    /** Needs the code sent to the present mobile (cid, captcha) and the one sent to the new (newCid, newCaptcha). */
    private static ObjectNode changeMobile(Call call) {
        String mobile = call.str("patMobile");
        if (!call.user.path("patMobile").asText().equals(codeMobile(call.str("cid"), call.str("captcha"), CODE_MOBILE))
                || mobile == null || !mobile.equals(codeMobile(call.str("newCid"), call.str("newCaptcha"), CODE_MOBILE))) {
            return Call.fail("验证码错误");
        }
        if (Store.find("pats", "patMobile", mobile) != null) {
            return Call.fail("该手机号已注册");
        }
        useUp(call.str("cid"));
        useUp(call.str("newCid"));
        call.user.put("patMobile", mobile);
        ObjectNode self = selfCard(call.user);
        if (self != null) {
            self.put("commpatMobile", mobile);
        }
        return Call.ok(null);
    }

    /** Counts of the user's rows, and of those still unread ("unread": true), in the areas' tables. */
    static ObjectNode index(Call call) {
        ObjectNode obj = Backend.JSON.createObjectNode();
        obj.put("countMessage", count("messages", call, false)).put("countUnReadMessage", count("messages", call, true));
        obj.put("countConsult", count("consults", call, false)).put("noReadCConsultMessage", count("consults", call, true));
        obj.put("countOutpatient", count("plus", call, false)).put("noReadOutpatientMessage", count("plus", call, true));
        return Call.ok(obj);
    }

    private static String count(String table, Call call, boolean unread) {
        int n = 0;
        for (ObjectNode row : Store.table(table)) {
            if (row.path("patId").asText().equals(call.userId()) && (!unread || row.path("unread").asBoolean())) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private static ObjectNode setIdCard(Call call) {
        if (!call.has("patIdcard")) {
            return Call.fail("请输入身份证号");
        }
        setIdCard(call.user, selfCard(call.user), call.str("patIdcard"));
        return Call.ok(account(call.user));
    }

    /** Changes the fields sent (name, avatar, ID card) on the account and its own card. */
    private static ObjectNode modifyInfo(Call call) {
        ObjectNode self = selfCard(call.user);
        if (call.has("patName")) {
            call.user.put("patName", call.str("patName"));
            if (self != null) {
                self.put("commpatName", call.str("patName"));
            }
        }
        if (call.has("patAvatar")) {
            call.user.put("patAvatar", call.str("patAvatar"));
        }
        setIdCard(call.user, self, call.str("patIdcard"));
        return Call.ok(account(call.user));
    }

    /** Sets the ID card, and the gender it gives (its 17th digit: odd = M), on the account and its own card. */
    private static void setIdCard(ObjectNode pat, ObjectNode self, String idcard) {
        if (idcard == null || idcard.isEmpty()) {
            return;
        }
        String gender = idcard.length() == 18 ? ((idcard.charAt(16) - '0') % 2 == 1 ? "M" : "F") : null;
        pat.put("patIdcard", idcard).put("patGender", gender);
        if (self != null) {
            self.put("commpatIdcard", idcard).put("commpatGender", gender);
        }
    }

    /** The user's own card among the common patients ("commpats" with self true), or null. */
    static ObjectNode selfCard(ObjectNode pat) {
        for (ObjectNode card : Store.table("commpats")) {
            if (card.path("patId").asText().equals(pat.path("id").asText()) && card.path("self").asBoolean()) {
                return card;
            }
        }
        return null;
    }

    /** The reply the app reads as AccountRes: pat, patPrivate and the own card as userCommonPatVo. */
    static ObjectNode account(ObjectNode pat) {
        ObjectNode res = Backend.JSON.createObjectNode();
        copy(pat, res.putObject("pat"), "id", "patName", "patNickname", "patAvatar", "patGender", "patStatus", "pushId");
        copy(pat, res.putObject("patPrivate"), "patMobile", "patIdcard");
        ObjectNode self = selfCard(pat);
        if (self != null) {
            res.set("userCommonPatVo", self.put("areaName", EyeService.areaName(self.path("areaCode").asText())));
        }
        return res;
    }

    static void copy(ObjectNode from, ObjectNode to, String... fields) {
        for (String field : fields) {
            if (from.hasNonNull(field)) {
                to.set(field, from.get(field));
            }
        }
    }
}
