// Stand-in for the hospital backend (not the real server): the account's patients ("commpats", the
// app's IllPatRes): list, add with an SMS code, modify (name, ID card, area, relation; the mobile
// with an SMS code), delete. At most five per account; the account's own card can't be deleted; a
// patient with a bound record number (userCommonPatRecords) keeps its name, ID card and mobile.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static backend.BookingService.serveUser;

public final class PatientService {

    static final String CODE_ADD = "smarthos.captcha.commpat.add";
    static final String CODE_MOBILE = "smarthos.captcha.commpat.mobile.modify";
    static final int MAX_CARDS = 5;

    static void register() {
        serveUser(CODE_ADD, call -> AccountService.issueCode(call, CODE_ADD));
        serveUser(CODE_MOBILE, call -> card(call, call.str("commpatId")) == null
                ? Call.fail("就诊人不存在") : AccountService.issueCode(call, CODE_MOBILE));
        serveUser("smarthos.user.commpat.list", call -> call.list(cards(call)));
        serveUser("smarthos.user.commpat.add", PatientService::add);
        serveUser("smarthos.user.commpat.delete", PatientService::delete);
        serveUser("smarthos.user.commpat.infomation.modify", PatientService::modify);
        serveUser("smarthos.user.commpat.mobile.modify", PatientService::modifyMobile);
    }

    /** The user's patients, the own card first; each carries its list of bound record numbers. */
    static List<ObjectNode> cards(Call call) {
        List<ObjectNode> cards = new ArrayList<>();
        for (ObjectNode card : Store.table("commpats")) {
            if (card.path("patId").asText().equals(call.userId())) {
                if (!card.has("userCommonPatRecords")) {
                    card.putArray("userCommonPatRecords");
                }
                card.put("areaName", EyeService.areaName(card.path("areaCode").asText()));
                cards.add(card.path("self").asBoolean() ? 0 : cards.size(), card);
            }
        }
        return cards;
    }

    /** The user's patient with this id, or null. */
    static ObjectNode card(Call call, String id) {
        for (ObjectNode card : cards(call)) {
            if (card.path("id").asText().equals(id)) {
                return card;
            }
        }
        return null;
    }

    /** The user's patient with this ID card number, or null. */
    static ObjectNode cardOf(Call call, String idcard) {
        for (ObjectNode card : cards(call)) {
            if (card.path("commpatIdcard").asText().equals(idcard)) {
                return card;
            }
        }
        return null;
    }

    /** The record number the patient has bound at the hospital, or null. */
    static String record(ObjectNode card, String hosId) {
        for (JsonNode record : card.path("userCommonPatRecords")) {
            if (record.path("bookHosId").asText().equals(hosId)) {
                return record.path("compatRecord").asText();
            }
        }
        return null;
    }

    private static ObjectNode add(Call call) {
        String mobile = AccountService.codeMobile(call.str("cid"), call.str("captcha"), CODE_ADD);
        if (mobile == null) {
            return Call.fail("验证码错误");
        }
        if (!call.has("commpatName")) {
            return Call.fail("请输入姓名");
        }
        if (!call.has("commpatIdcard")) {
            return Call.fail("请输入身份证号");
        }
        List<ObjectNode> cards = cards(call);
        if (cards.size() >= MAX_CARDS) {
            return Call.fail("就诊人最多" + MAX_CARDS + "个，无法添加更多");
        }
        if (cardOf(call, call.str("commpatIdcard")) != null) {
            return Call.fail("该证件号已添加");
        }
        AccountService.useUp(call.str("cid"));
        ObjectNode card = Backend.JSON.createObjectNode().put("patId", call.userId()).put("commpatName", call.str("commpatName"))
                .put("commpatMobile", mobile).put("commpatIdcardType", "1").put("self", false);
        card.putArray("userCommonPatRecords");
        setIdcard(card, call.str("commpatIdcard"));
        return Call.ok(Store.insert("commpats", card));
    }

    private static ObjectNode delete(Call call) {
        ObjectNode card = card(call, call.str("commpatId"));
        if (card == null) {
            return Call.fail("就诊人不存在");
        }
        if (card.path("self").asBoolean()) {
            return Call.fail("本人无法删除");
        }
        Store.table("commpats").remove(card);
        return Call.ok(card);
    }

    /** Changes the fields the request fills: name, ID card (both refused once a record number is bound), area, relation. */
    private static ObjectNode modify(Call call) {
        ObjectNode card = card(call, call.str("commpatId"));
        if (card == null) {
            return Call.fail("就诊人不存在");
        }
        if ((call.has("commpatName") || call.has("commpatIdcard")) && card.path("userCommonPatRecords").size() > 0) {
            return Call.fail("绑定病案号的就诊人无法修改信息");
        }
        ObjectNode other = call.has("commpatIdcard") ? cardOf(call, call.str("commpatIdcard")) : null;
        if (other != null && other != card) {
            return Call.fail("该证件号已添加");
        }
        if (call.has("commpatName")) {
            card.put("commpatName", call.str("commpatName"));
        }
        if (call.has("commpatIdcard")) {
            setIdcard(card, call.str("commpatIdcard"));
        }
        if (call.has("areaCode")) {
            card.put("areaCode", call.str("areaCode"));
        }
        if (call.has("relationship")) {
            card.put("relationship", call.str("relationship"));
        }
        return Call.ok(card);
    }

    /** The new mobile needs the code sent to it (cid, captcha). */
    private static ObjectNode modifyMobile(Call call) {
        ObjectNode card = card(call, call.str("commpatId"));
        if (card == null) {
            return Call.fail("就诊人不存在");
        }
        if (card.path("userCommonPatRecords").size() > 0) {
            return Call.fail("绑定病案号的就诊人无法修改信息");
        }
        String mobile = AccountService.codeMobile(call.str("cid"), call.str("captcha"), CODE_MOBILE);
        if (mobile == null || !mobile.equals(call.str("mobile"))) {
            return Call.fail("验证码错误");
        }
        AccountService.useUp(call.str("cid"));
        card.put("commpatMobile", mobile);
        return Call.ok(card);
    }

    /** Sets the ID card and the gender its 17th digit gives (odd = M). */
    private static void setIdcard(ObjectNode card, String idcard) {
        card.put("commpatIdcard", idcard);
        if (idcard.length() == 18) {
            card.put("commpatGender", (idcard.charAt(16) - '0') % 2 == 1 ? "M" : "F");
        }
    }

    /** The age in full years the ID card's birth date (digits 7-14) gives, as the app counts it; "" without one. */
    static String age(String idcard) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(idcard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return ""; // no ID card, or no birth date in it
        }
    }

    /** The bound record numbers of the patient (UserCommonPatRecord rows), created empty when absent. */
    static ArrayNode records(ObjectNode card) {
        return card.has("userCommonPatRecords") ? (ArrayNode) card.get("userCommonPatRecords") : card.putArray("userCommonPatRecords");
    }
}
