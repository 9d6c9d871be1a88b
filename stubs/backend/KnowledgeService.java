// Stand-in for the hospital backend (not the real server): the doctors' knowledge (名医知道, short
// audio items). Modules (plates), lists by plate or doctor, recommendations, search, details, likes
// (once per user) and read counts, the purchased list and pay orders (which stay unpaid), and the
// purchase notes (module config).
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KnowledgeService {

    static void register() {
        Backend.open("smarthos.sns.knowledge.module.list", call -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode module : Store.table("knowModules")) {
                if (module.path("enabled").asBoolean()) {
                    rows.add(module);
                }
            }
            return call.list(rows);
        });
        Backend.open("smarthos.sns.knowledge.moduleknowledge.page", call -> call.list(knows(call, false)));
        Backend.open("smarthos.sns.knowledge.recommend.page", call -> {
            List<ObjectNode> rows = knows(call, true);
            if (call.flag("isRandomRefresh")) {
                Collections.shuffle(rows);
            }
            return call.list(rows);
        });
        // DocKnowReq (DocKnowDetailTask / DocKnowManager): service string not in the first commit, chosen with the net layer
        Backend.open("smarthos.sns.knowledge.doc.page", call -> call.list(knows(call, false)));
        Backend.open("smarthos.sns.knowledge.search", KnowledgeService::search);
        Backend.open("smarthos.sns.knowledge.info", call -> {
            ObjectNode know = Store.find("knowledges", "id", call.str("id"));
            return know == null ? Call.fail("内容不存在") : Call.ok(knowRes(know, call));
        });
        Backend.user("smarthos.sns.knowledge.likes", call -> {
            ObjectNode know = Store.find("knowledges", "id", call.has("knowledgeId") ? call.str("knowledgeId") : call.str("id"));
            return know == null ? Call.fail("内容不存在") : like(call, "KNOWLEDGE", know);
        });
        Backend.open("smarthos.sns.knowledge.readnum", call -> read(Store.find("knowledges", "id", call.str("id"))));
        Backend.user("smarthos.sns.knowledge.haspaied.page", call -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode know : DoctorService.newest(Store.table("knowledges"))) {
                if (ConsultService.paid(call.userId(), "KNOWLEDGE", know.path("id").asText())) {
                    rows.add(knowRes(know, call));
                }
            }
            return call.list(rows);
        });
        Backend.user("smarthos.sns.knowledge.pay", call -> {
            ObjectNode know = Store.find("knowledges", "id", call.str("id"));
            return know == null || know.path("knowledgePrice").asInt() == 0 ? Call.fail("该内容无需购买")
                    : ConsultService.payOrder(call, "KNOWLEDGE", know.path("id").asText(), know.path("knowledgePrice").asInt(), "名医知道");
        });
        Backend.open("smarthos.system.module.config.search", call -> {
            List<ObjectNode> configs = Store.where("configs", call, "configKey", "moduleType");
            return configs.isEmpty() ? Call.fail("未找到配置") : Call.ok(configs.get(0));
        });
    }

    /** The knowledge of the request's plate, doctor and hospital (only the recommended ones if asked), newest first. */
    private static List<ObjectNode> knows(Call call, boolean recommended) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode know : DoctorService.newest(Store.where("knowledges", call, "moduleId", "docId"))) {
            ObjectNode doc = Store.find("docs", "id", know.path("docId").asText());
            if ((!recommended || know.path("isRecommend").asBoolean())
                    && (!call.has("hosId") || doc != null && call.str("hosId").equals(doc.path("hosId").asText()))) {
                rows.add(knowRes(know, call));
            }
        }
        return rows;
    }

    private static ObjectNode search(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        String key = call.has("keyWord") ? call.str("keyWord") : "";
        for (ObjectNode know : DoctorService.newest(Store.table("knowledges"))) {
            ObjectNode doc = Store.find("docs", "id", know.path("docId").asText());
            if (DoctorService.contains(know, key, "knowTitle", "description") || doc != null && DoctorService.contains(doc, key, "docName")) {
                rows.add(knowRes(know, call));
            }
        }
        return call.list(rows);
    }

    /** Counts a play of the item (knowledge or track); replies the item. */
    static ObjectNode read(ObjectNode item) {
        if (item == null) {
            return Call.fail("内容不存在");
        }
        item.put("readNum", item.path("readNum").asInt() + 1);
        return Call.ok(item);
    }

    /** Whether the user liked the item (likes are "KNOWLEDGE" or "AUDIO" rows of the table "likes"). */
    static boolean liked(Call call, String kind, String itemId) {
        for (ObjectNode like : Store.table("likes")) {
            if (like.path("kind").asText().equals(kind) && like.path("itemId").asText().equals(itemId)
                    && like.path("patId").asText().equals(call.userId())) {
                return true;
            }
        }
        return false;
    }

    /** Likes the item once per user; replies the new count. */
    static ObjectNode like(Call call, String kind, ObjectNode item) {
        String id = item.path("id").asText();
        if (liked(call, kind, id)) {
            return Call.fail("你已经点过赞了");
        }
        Store.insert("likes", Call.node().put("kind", kind).put("itemId", id).put("patId", call.userId()));
        item.put("likes", item.path("likes").asInt() + 1);
        return Call.ok(item.get("likes"));
    }

    /** The reply the app reads as DocKnowRes: the item (snsKnowledge, with its served audio) and its doctor. */
    static ObjectNode knowRes(ObjectNode know, Call call) {
        String id = know.path("id").asText();
        ObjectNode res = Call.node();
        ObjectNode doc = Store.find("docs", "id", know.path("docId").asText());
        if (doc != null) {
            res.put("docAvatar", doc.path("docAvatar").asText("")).put("docName", doc.path("docName").asText())
                    .put("docTitle", doc.path("docTitle").asText()).put("docDeptName", doc.path("deptName").asText())
                    .put("docHosName", doc.path("hosName").asText()).put("docGender", doc.path("docGender").asText());
        }
        ObjectNode module = Store.find("knowModules", "id", know.path("moduleId").asText());
        res.put("moduleName", module == null ? "" : module.path("moduleName").asText());
        res.put("islikes", liked(call, "KNOWLEDGE", id)).put("hasPaied", ConsultService.paid(call.userId(), "KNOWLEDGE", id));
        ObjectNode item = know.deepCopy();
        item.put("docName", res.path("docName").asText()).put("knowUrl", AudioService.url(call, know))
                .put("duration", AudioService.AUDIO_SECONDS);
        res.set("snsKnowledge", item);
        return res;
    }
}
