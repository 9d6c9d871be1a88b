// Stand-in for the hospital backend (not the real server): the 我的 tab's services. The account's
// health record (健康档案): medical-history entries (text, date and uploaded pictures; entries a
// doctor added can't be changed) and the disease/past/family/allergy history; and the system
// parameters the app reads as text (the customer-service phone HOS_TEL_NUM, the app version
// APP_VERSION and its download APP_DOWNLOAD_URL), the "configs" rows by configKey; and the update
// package that download serves (stand-in bytes, no real apk).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BookingService.serveUser;
import static backend.BookingService.first;
import static backend.BookingService.millis;
import static backend.BookingService.rows;
import static backend.BookingService.serve;

public final class MeService {

    private static final String[] HISTORY = {"presentingComplaint", "pastHistory", "familyHistory", "allergyHistory"};

    static void register() {
        FileService.put("app-update.apk", "application/vnd.android.package-archive",
                "stand-in update package".getBytes(StandardCharsets.UTF_8));
        serveUser("smarthos.medical.history.list.page", MeService::entries);
        serveUser("smarthos.medical.history.add", MeService::add);
        serveUser("smarthos.medical.history.modify", MeService::modify);
        serveUser("smarthos.medical.history.delete", MeService::delete);
        serveUser("smarthos.medical.info.detail", call -> Call.ok(history(call)));
        serveUser("smarthos.medical.info.modify", MeService::modifyHistory);
        serve("smarthos.system.param.string", call -> {
            ObjectNode config = first("configs", "configKey", call.str("key"));
            return config == null ? Call.fail("参数不存在")
                    : Call.ok(Backend.JSON.getNodeFactory().textNode(InformationService.url(call, config.path("configValue").asText())));
        });
    }

    /** RecordVoRes: the entry (medicalHistory), its pictures (AttaRes), who added it and whether the user may change it. */
    private static ObjectNode entry(ObjectNode row) {
        ObjectNode res = Call.node().put("creatorName", row.path("creatorName").asText()).put("canOper", row.path("canOper").asBoolean());
        res.putObject("medicalHistory").put("id", row.path("id").asText()).put("medContent", row.path("medContent").asText())
                .put("medicalTime", millis(row.path("medicalTime").asText())).put("createTime", row.path("createTime").asLong());
        res.set("attaList", attas(row.path("attaList"), false));
        return res;
    }

    /** Of the ids, those of uploaded files: as the ids, or as their AttaRes. */
    static ArrayNode attas(JsonNode ids, boolean asIds) {
        ArrayNode attas = Backend.JSON.createArrayNode();
        for (JsonNode id : ids) {
            ObjectNode atta = first("attas", "id", id.asText());
            if (atta != null) {
                attas.add(asIds ? id : atta);
            }
        }
        return attas;
    }

    /** The user's entries, latest medical date first. */
    private static ObjectNode entries(Call call) {
        List<ObjectNode> rows = rows("medicalHistories", "patId", call.userId());
        rows.sort(Comparator.comparing((ObjectNode row) -> row.path("medicalTime").asText())
                .thenComparingLong(row -> row.path("createTime").asLong()).reversed());
        List<ObjectNode> entries = new ArrayList<>();
        for (ObjectNode row : rows) {
            entries.add(entry(row));
        }
        return call.list(entries);
    }

    /** Sets the entry's date, text and pictures (the ids of uploaded files) from the request; null when both text and pictures are empty. */
    private static String fill(ObjectNode row, Call call) {
        ArrayNode attas = attas(call.body.path("attaList"), true);
        if (!call.has("medContent") && attas.size() == 0) {
            return "请输入病历详情";
        }
        if (millis(call.has("medicalTime") ? call.str("medicalTime") : "") == 0) {
            return "请选择就诊日期";
        }
        row.put("medContent", call.has("medContent") ? call.str("medContent") : "").put("medicalTime", call.str("medicalTime"));
        row.set("attaList", attas);
        return null;
    }

    private static ObjectNode add(Call call) {
        ObjectNode row = Call.node().put("patId", call.userId()).put("creatorName", call.user.path("patName").asText())
                .put("canOper", true).put("createTime", System.currentTimeMillis());
        String error = fill(row, call);
        return error != null ? Call.fail(error) : Call.ok(entry(Store.insert("medicalHistories", row)));
    }

    /** The user's entry id that the user may change, or null. */
    private static ObjectNode own(Call call) {
        ObjectNode row = first("medicalHistories", "id", call.str("id"), "patId", call.userId());
        return row != null && row.path("canOper").asBoolean() ? row : null;
    }

    private static ObjectNode modify(Call call) {
        ObjectNode row = own(call);
        if (row == null) {
            return Call.fail("该病历无法修改");
        }
        ObjectNode changed = row.deepCopy();
        String error = fill(changed, call);
        if (error != null) {
            return Call.fail(error);
        }
        row.setAll(changed);
        return Call.ok(entry(row));
    }

    private static ObjectNode delete(Call call) {
        ObjectNode row = own(call);
        if (row == null) {
            return Call.fail("该病历无法删除");
        }
        Store.table("medicalHistories").remove(row);
        return Call.ok(entry(row));
    }

    /** RecordHistoryRes of the user (made empty on first use). */
    private static ObjectNode history(Call call) {
        ObjectNode history = first("medicalInfos", "patId", call.userId());
        if (history == null) {
            Store.table("medicalInfos").add(history = Call.node().put("patId", call.userId()));
        }
        return history;
    }

    /** Sets the history fields the request sends (an empty text clears one). */
    private static ObjectNode modifyHistory(Call call) {
        ObjectNode history = history(call);
        for (String field : HISTORY) {
            if (call.body.hasNonNull(field)) {
                history.put(field, call.str(field));
            }
        }
        return Call.ok(history);
    }
}
