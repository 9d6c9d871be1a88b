// Stand-in for the hospital backend (not the real server): the eye services. AI screening ad
// settings; the cataract prediction (a logistic score of the blood values the task sends); the
// fundus-disease and eye-trauma fast-track appointments (visit dates, banner image, submit, the
// user's open one with its area's name from the app's address table, give up); the fundus-photo
// screening reports of the account's patients.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static backend.BookingService.serve;
import static backend.BookingService.serveUser;
import static backend.BookingService.first;
import static backend.BookingService.millis;
import static backend.BookingService.rows;

public final class EyeService {

    /** Cataract score: each value's distance from its reference, times its weight, added to INTERCEPT. */
    private static final double INTERCEPT = -0.9;
    private static final Object[][] CATARACT = {
            {"age", 55.0, 0.11}, {"glucose", 5.6, 0.45}, {"totalCholesterol", 5.2, 0.25}, {"triglyceride", 1.7, 0.3},
            {"highDensityLipoprotein", 1.2, -0.9}, {"uricAcid", 360.0, 0.004}, {"ureaNitrogen", 5.5, 0.08},
            {"creatinine", 80.0, 0.006}, {"albumin", 42.0, -0.05}, {"totalBilirubin", 12.0, 0.02},
            {"hematocrit", 0.42, -2.0}, {"averageVolumeOfErythrocyte", 90.0, 0.02}, {"thrombocytosis", 230.0, 0.002},
            {"meanPlateletVolume", 10.0, 0.1}, {"percentageOfLymphocyte", 30.0, -0.02}};

    static void register() {
        serve("smarthos.sys.ad.setting.eye", EyeService::ads);
        serve("smarthos.appointment.cataract", EyeService::cataract);
        serve("smarthos.appointment.fundus.scheme.list", call -> visitTimes(call, "fundus"));
        serve("smarthos.appointment.oculartrauma.visitingtime", call -> visitTimes(call, "trauma"));
        serve("smarthos.appointment.fundus.img", call -> image(call, "FUNDUS_IMG"));
        serve("smarthos.appointment.oculartrauma.img", call -> image(call, "TRAUMA_IMG"));
        serveUser("smarthos.appointment.fundus.add", call -> submit(call, "fundus"));
        serveUser("smarthos.appointment.oculartrauma.add", call -> submit(call, "trauma"));
        serveUser("smarthos.appointment.fundus.detail", call -> Call.ok(detail(open(call, "fundus"))));
        serveUser("smarthos.appointment.oculartrauma.detail", call -> Call.ok(detail(open(call, "trauma"))));
        serveUser("smarthos.appointment.fundus.giveup.modify", call -> giveUp(call, "fundus"));
        serveUser("smarthos.appointment.oculartrauma.giveup.modify", call -> giveUp(call, "trauma"));
        serveUser("smarthos.appointment.fundus.report.list", EyeService::reports);
    }

    /** SysAdSetting of the AI screening page, by showIndex. */
    private static ObjectNode ads(Call call) {
        List<ObjectNode> ads = new ArrayList<>();
        for (ObjectNode ad : Store.table("eyeAds")) {
            ads.add(ad.deepCopy().put("adUrl", InformationService.url(call, ad.path("adUrl").asText())));
        }
        ads.sort(Comparator.comparingInt(ad -> ad.path("showIndex").asInt()));
        return call.list(ads);
    }

    /** AiResultBean: the probability of cataract from the values sent (missing ones count as their reference); needs the age. */
    private static ObjectNode cataract(Call call) {
        if (!call.has("age")) {
            return Call.fail("请输入年龄");
        }
        double score = INTERCEPT;
        for (Object[] term : CATARACT) {
            JsonNode value = call.body.path((String) term[0]);
            if (value.isNumber() || (value.isTextual() && value.asText().matches("-?[0-9.]+"))) {
                score += (value.asDouble() - (Double) term[1]) * (Double) term[2];
            }
        }
        double probability = Math.round(100 / (1 + Math.exp(-score))) / 100.0;
        return Call.ok(Call.node().put("probability", probability).put("predictions", probability >= 0.5 ? 1 : 0).put("success", true));
    }

    /** IllAppointDateRes: the open visit times of the kind still ahead (fundus by half day, trauma by hour). */
    private static ObjectNode visitTimes(Call call, String type) {
        List<ObjectNode> times = new ArrayList<>();
        for (ObjectNode slot : rows("eyeVisitTimes", "type", type)) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DATE, slot.path("day").asInt());
            boolean morning = !"下午".equals(slot.path("ampm").asText());
            date.set(Calendar.HOUR_OF_DAY, slot.has("hour") ? slot.path("hour").asInt() : morning ? 8 : 13);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
            if (date.getTimeInMillis() > System.currentTimeMillis()) {
                ObjectNode time = Call.node().put("date", date.getTimeInMillis()).put("week", String.valueOf(date.get(Calendar.DAY_OF_WEEK) - 1));
                times.add(slot.has("ampm") ? time.put("ampm", slot.path("ampm").asText()) : time);
            }
        }
        times.sort(Comparator.comparingLong(time -> time.path("date").asLong()));
        return call.list(times);
    }

    /** The banner image URL of the page (a system config value). */
    private static ObjectNode image(Call call, String key) {
        ObjectNode config = first("configs", "configKey", key);
        return config == null ? Call.fail("未配置图片")
                : Call.ok(Backend.JSON.getNodeFactory().textNode(InformationService.url(call, config.path("configValue").asText())));
    }

    /** The user's open appointment of the kind, or null. */
    private static ObjectNode open(Call call, String kind) {
        return first("eyeAppointments", "patId", call.userId(), "kind", kind, "status", "open");
    }

    /**
     * Submits a fast-track appointment for the user's patient compatId: a description of at least 10
     * characters and a visit time are needed, and one open appointment of a kind at a time.
     */
    private static ObjectNode submit(Call call, String kind) {
        ObjectNode card = PatientService.card(call, call.str("compatId"));
        if (card == null) {
            return Call.fail("请选择就诊人");
        }
        if (!call.has("description") || call.str("description").trim().length() < 10) {
            return Call.fail("病情描述不能少于10个字");
        }
        if (millis(call.has("visitingTime") ? call.str("visitingTime") : "") == 0) {
            return Call.fail("请选择就诊时间");
        }
        if (open(call, kind) != null) {
            return Call.fail("您已有一个申请，请先放弃后再重新申请");
        }
        ObjectNode appointment = Call.node().put("patId", call.userId()).put("kind", kind).put("status", "open")
                .put("compatId", card.path("id").asText()).put("description", call.str("description"))
                .put("visitingTime", call.str("visitingTime")).put("createTime", System.currentTimeMillis());
        AccountService.copy(call.body, appointment, "visitingAmpm", "injuredTime", "areaCode");
        appointment.set("attaIdsList", MeService.attas(call.body.path("attaIdsList"), true));
        return Call.ok(detail(Store.insert("eyeAppointments", appointment)));
    }

    /** IllEyeFundusDetailsRes / IllEyeTraumaDetailsRes of the appointment (null stays null). */
    private static ObjectNode detail(ObjectNode appointment) {
        if (appointment == null) {
            return null;
        }
        ObjectNode card = first("commpats", "id", appointment.path("compatId").asText());
        ObjectNode res = Call.node().put("id", appointment.path("id").asText()).put("description", appointment.path("description").asText())
                .put("visitingTime", millis(appointment.path("visitingTime").asText()))
                .put("hasAtta", appointment.path("attaIdsList").size() > 0 ? "1" : "0")
                .put("createTime", String.valueOf(appointment.path("createTime").asLong()));
        AccountService.copy(appointment, res, "visitingAmpm", "areaCode");
        if (appointment.has("areaCode")) {
            res.put("areaName", areaName(appointment.path("areaCode").asText()));
        }
        if (appointment.has("injuredTime")) {
            res.put("injuredTime", millis(appointment.path("injuredTime").asText()));
        }
        if (card != null) {
            String idcard = card.path("commpatIdcard").asText();
            res.put("compatName", card.path("commpatName").asText()).put("compatGender", card.path("commpatGender").asText())
                    .put("compatMobile", card.path("commpatMobile").asText()).put("compatIdcard", idcard);
            if (idcard.length() == 18) {
                res.put("compatAge", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(idcard.substring(6, 10))));
            }
        }
        res.set("attaList", MeService.attas(appointment.path("attaIdsList"), false));
        return res;
    }

    /** The area's full name, province-city-district, from the app's own address table (res/raw/address.txt). */
    static String areaName(String code) {
        List<String> names = new ArrayList<>();
        try {
            List<String> lines = Files.readAllLines(Paths.get("src/main/res/raw/address.txt"), StandardCharsets.UTF_8);
            for (String prefix : new String[]{code.substring(0, 2) + "0000 ", code.substring(0, 4) + "00 ", code + " "}) {
                for (String line : lines) {
                    if (line.startsWith(prefix) && !names.contains(line.substring(prefix.length()).trim())) {
                        names.add(line.substring(prefix.length()).trim());
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // no table or a short code: the name stays as far as it was found
        }
        return String.join("-", names);
    }

    /** Gives up the user's open appointment id of the kind. */
    private static ObjectNode giveUp(Call call, String kind) {
        ObjectNode appointment = first("eyeAppointments", "id", call.str("id"), "patId", call.userId(), "kind", kind, "status", "open");
        if (appointment == null) {
            return Call.fail("申请不存在或已放弃");
        }
        appointment.put("status", "givenUp");
        return Call.ok(null);
    }

    /**
     * ReportRes: the screening reports at hosId of the account's patients that match the name,
     * ID card and mobile sent (the empty ones don't filter), newest first.
     */
    private static ObjectNode reports(Call call) {
        List<ObjectNode> reports = new ArrayList<>();
        for (ObjectNode report : rows("eyeReports", "hosId", call.str("hosId"), "compatName", call.str("compatName"),
                "compatIdcard", call.str("compatIdcard"), "compatMobile", call.str("compatMobile"))) {
            if (PatientService.cardOf(call, report.path("compatIdcard").asText()) != null) {
                ObjectNode res = report.deepCopy().put("reportUrl", InformationService.url(call, report.path("reportUrl").asText()))
                        .put("createTime", millis(report.path("createTime").asText()));
                res.remove("day");
                reports.add(0, res);
            }
        }
        reports.sort(Comparator.comparingLong((ObjectNode report) -> report.path("createTime").asLong()).reversed());
        return call.list(reports);
    }
}
