// Stand-in for the hospital backend (not the real server): the doctor services. Search and lists
// of the seeded doctors, the doctor card, follows (per user), articles with read counts, notices,
// evaluations, the standard departments, the extra-slot (加号) applications and the doctors' QR codes
// (PNG images served at file/qr-<docId>, holding the doctor's "qrcodeVal").
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class DoctorService {

    /** Doctor titles, highest first (orderByDocTitle). */
    private static final List<String> TITLES = Arrays.asList("主任医师", "副主任医师", "主治医师", "医师");

    static void register() {
        Backend.open("smarthos.user.doc.search", DoctorService::search);
        // DocListReq (DocList / DocListManager): service string not in the first commit, chosen with the net layer;
        // its one screen (DocsIllActivity) lists the doctors who take extra-slot (加号) applications
        Backend.open("smarthos.user.doc.list.page", call -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode doc : Store.table("docs")) {
                if (serve(doc, "APPOINTMENT_OUTPATIENT") != null) {
                    rows.add(docRes(doc, call));
                }
            }
            return call.list(rows);
        });
        Backend.open("smarthos.user.doc.card.get", DoctorService::card);
        Backend.open("smarthos.user.doc.choice", DoctorService::choice);
        Backend.open("smarthos.user.doc.byqrcode", call -> {
            ObjectNode doc = Store.find("docs", "qrcodeVal", call.str("qrcodeval"));
            return doc == null ? Call.fail("未找到该医生") : Call.ok(doc.get("id"));
        });
        Backend.user("smarthos.follow.docpat.add", DoctorService::follow);
        Backend.user("smarthos.follow.dp.add", DoctorService::follow);
        Backend.user("smarthos.follow.docpat.delete", DoctorService::unfollow);
        // FocusDocListReq (FocusDocList / FocusDocListManager): service string not in the first commit, chosen with the net layer
        Backend.user("smarthos.follow.docpat.list", DoctorService::followed);
        Backend.open("smarthos.doc.article.list", DoctorService::articles);
        Backend.open("smarthos.doc.article.detail", DoctorService::article);
        Backend.open("smarthos.user.doc.article.get", call -> Call.okOr(Store.find("articles", "id", call.str("id")), "文章不存在"));
        Backend.open("smarthos.user.doc.notice.get", DoctorService::notices);
        Backend.open("smarthos.system.comment.list.page", DoctorService::evaluations);
        Backend.open("smarthos.system.stddept.list", call -> depts(call, false));
        Backend.open("smarthos.system.choice.stddept.list", call -> depts(call, true));
        // DocPlusApply*Req (DocPlusApply, DocPlusApplyList, DocPlusApplyDetail): service strings not in the first
        // commit, chosen with the net layer. Unread results have no patReadTime; the detail marks them read.
        Backend.user("smarthos.plus.apply.add", DoctorService::applyPlus);
        Backend.user("smarthos.plus.apply.list", call -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode plus : mine(call, "plus")) {
                rows.add(0, plus(plus));
            }
            return call.list(rows);
        });
        Backend.user("smarthos.plus.apply.detail", call -> {
            ObjectNode plus = Store.find("plus", "id", call.str("id"));
            if (plus == null || !plus.path("patId").asText().equals(call.userId())) {
                return Call.fail("申请不存在");
            }
            if (plus.path("unread").asBoolean()) {
                plus.put("unread", false).put("patReadTime", now());
            }
            return Call.ok(plus(plus));
        });
        for (ObjectNode doc : Store.table("docs")) {
            FileService.put("qr-" + doc.path("id").asText(), "image/png", qrPng(doc.path("qrcodeVal").asText()));
        }
    }

    private static ObjectNode search(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        String key = call.str("keyWord");
        Set<String> depts = deptAndChildren(call.str("deptId"));
        for (ObjectNode doc : Store.table("docs")) {
            boolean match = key == null || key.isEmpty() || contains(doc, key, "docName", "docSkill", "deptName", "hosName");
            match &= depts == null || depts.contains(doc.path("deptId").asText());
            match &= !call.has("consultType") || serve(doc, call.str("consultType")) != null;
            if (match) {
                rows.add(docRes(doc, call));
            }
        }
        if (call.flag("orderByScore")) {
            rows.sort(Comparator.comparingDouble((ObjectNode d) -> -d.path("docScoure").asDouble()));
        } else if (call.flag("orderByNum")) {
            rows.sort(Comparator.comparingInt((ObjectNode d) -> -d.path("serveNum").asInt()));
        } else if (call.flag("orderByDocTitle")) {
            rows.sort(Comparator.comparingInt((ObjectNode d) -> rank(d.path("docTitle").asText())));
        }
        return call.list(rows);
    }

    private static int rank(String title) {
        int i = TITLES.indexOf(title);
        return i < 0 ? TITLES.size() : i;
    }

    static boolean contains(JsonNode row, String key, String... fields) {
        for (String field : fields) {
            if (row.path(field).asText().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The department and its sub-departments, or null (no filter) for an empty id. */
    private static Set<String> deptAndChildren(String deptId) {
        if (deptId == null || deptId.isEmpty()) {
            return null;
        }
        Set<String> ids = new HashSet<>();
        ids.add(deptId);
        for (ObjectNode dept : Store.table("stdDepts")) {
            if (deptId.equals(dept.path("parentId").asText())) {
                ids.add(dept.path("id").asText());
            }
        }
        return ids;
    }

    /** The doctor's service of this module when it is open (used), or null. */
    static JsonNode serve(JsonNode doc, String moduleId) {
        for (JsonNode serve : doc.path("userDocServes")) {
            if (serve.path("moduleId").asText().equals(moduleId) && serve.path("used").asBoolean()) {
                return serve;
            }
        }
        return null;
    }

    /** The reply the app reads as DocRes: the doctor's row with its counts, score and QR image, and the user's follow. */
    static ObjectNode docRes(ObjectNode doc, Call call) {
        String id = doc.path("id").asText();
        ObjectNode res = doc.deepCopy();
        res.remove("qrcodeVal");
        Set<String> pats = new HashSet<>();
        int fans = 0;
        for (ObjectNode follow : Store.table("follows")) {
            if (follow.path("docId").asText().equals(id)) {
                fans++;
                pats.add(follow.path("patId").asText());
            }
        }
        int consults = 0;
        for (ObjectNode consult : Store.table("consults")) {
            if (consult.path("docId").asText().equals(id) && !consult.path("consultStatus").asText().matches("-1|0")) {
                consults++;
                pats.add(consult.path("patId").asText());
            }
        }
        List<ObjectNode> comments = comments(id);
        double score = 0;
        for (ObjectNode comment : comments) {
            score += comment.path("score").asDouble();
        }
        boolean follows = follow(call.userId(), id) != null;
        res.put("fansNum", String.valueOf(fans)).put("serveNum", String.valueOf(consults)).put("patNum", String.valueOf(pats.size()))
                .put("commentNum", String.valueOf(comments.size()))
                .put("docScoure", comments.isEmpty() ? "5.0" : String.format("%.1f", score / comments.size()))
                .put("follow", follows).put("hasFollow", follows).put("docQrcode", call.baseUrl + "file/qr-" + id);
        return res;
    }

    static ObjectNode docRes(String docId, Call call) {
        ObjectNode doc = Store.find("docs", "id", docId);
        return doc == null ? null : docRes(doc, call);
    }

    /** The reply the app reads as Pat (userPat). */
    static ObjectNode pat(String patId) {
        ObjectNode pat = Store.find("pats", "id", patId);
        ObjectNode res = Call.node();
        if (pat != null) {
            AccountService.copy(pat, res, "id", "patName", "patNickname", "patAvatar", "patGender", "patStatus");
        }
        return res;
    }

    /** The user's follow of the doctor (FollowDocpat), or null. */
    static ObjectNode follow(String patId, String docId) {
        for (ObjectNode follow : Store.table("follows")) {
            if (follow.path("patId").asText().equals(patId) && follow.path("docId").asText().equals(docId)) {
                return follow;
            }
        }
        return null;
    }

    /** The user's rows of a table, in store order. */
    static List<ObjectNode> mine(Call call, String table) {
        return Store.all(table, "patId", call.userId());
    }

    private static ObjectNode card(Call call) {
        ObjectNode doc = Store.find("docs", "id", call.str("docId"));
        if (doc == null) {
            return Call.fail("医生不存在");
        }
        ObjectNode info = Call.node();
        info.set("doc", docRes(doc, call));
        info.set("docServeList", doc.path("userDocServes"));
        ObjectNode follow = follow(call.userId(), call.str("docId"));
        if (follow != null) {
            info.set("followDocpat", follow);
        }
        ObjectNode notice = notice(call.str("docId"), "REST_NOT");
        if (notice != null) {
            info.set("userDocNotice", notice);
        }
        return Call.ok(info);
    }

    /** The doctor's card lists: knowledge, articles and featured consultations (three of each, newest first). */
    private static ObjectNode choice(Call call) {
        if (Store.find("docs", "id", call.str("docId")) == null) {
            return Call.fail("医生不存在");
        }
        ObjectNode res = Call.node();
        ArrayNode knows = res.putArray("snsKnowledgeList");
        for (ObjectNode know : newest(Store.where("knowledges", call, "docId"))) {
            if (knows.size() < 3) {
                knows.add(KnowledgeService.knowRes(know, call));
            }
        }
        ArrayNode articles = res.putArray("userDocArticleList");
        for (ObjectNode article : newest(Store.where("articles", call, "docId"))) {
            if (articles.size() < 3) {
                articles.add(articleVo(article, call));
            }
        }
        ArrayNode consults = res.putArray("consultInfoList");
        for (ObjectNode consult : newest(Store.where("consults", call, "docId"))) {
            if (consults.size() < 3 && consult.path("isChoice").asBoolean()) {
                consults.add(ConsultService.dto(consult, call));
            }
        }
        return Call.ok(res);
    }

    /** The rows newest first (by createTime). */
    static List<ObjectNode> newest(List<ObjectNode> rows) {
        List<ObjectNode> sorted = oldest(rows);
        Collections.reverse(sorted);
        return sorted;
    }

    /** The rows oldest first (by createTime). */
    static List<ObjectNode> oldest(List<ObjectNode> rows) {
        List<ObjectNode> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((ObjectNode r) -> r.path("createTime").asLong()));
        return sorted;
    }

    private static ObjectNode follow(Call call) {
        ObjectNode doc = Store.find("docs", "id", call.str("docId"));
        if (doc == null) {
            return Call.fail("医生不存在");
        }
        ObjectNode follow = follow(call.userId(), call.str("docId"));
        if (follow == null) {
            follow = Store.insert("follows", Call.node().put("docId", call.str("docId")).put("patId", call.userId())
                    .put("patDisplayname", call.user.path("patName").asText()).put("vipStatus", false));
        }
        return Call.ok(follow.get("id"));
    }

    private static ObjectNode unfollow(Call call) {
        ObjectNode follow = follow(call.userId(), call.str("docId"));
        if (follow == null) {
            return Call.fail("未关注该医生");
        }
        Store.table("follows").remove(follow);
        return Call.ok(follow.get("id"));
    }

    /** The user's followed doctors (SysDocVo), most recent follow first. */
    private static ObjectNode followed(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode follow : mine(call, "follows")) {
            ObjectNode vo = Call.node();
            vo.set("userDocVO", docRes(follow.path("docId").asText(), call));
            vo.set("userPat", pat(call.userId()));
            vo.set("followDocpat", follow);
            vo.put("unreadCount", ChatService.unread(follow));
            rows.add(0, vo);
        }
        return call.list(rows);
    }

    /** The doctor's articles as DocArticleMore (with the article's own fields beside docArticle), newest first. */
    private static ObjectNode articles(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        ObjectNode doc = docRes(call.str("docId"), call);
        for (ObjectNode article : newest(Store.where("articles", call, "docId"))) {
            ObjectNode more = article.deepCopy();
            more.set("docArticle", withDoc(article, doc));
            more.set("userDocVO", doc);
            rows.add(more);
        }
        return call.list(rows);
    }

    private static ObjectNode withDoc(ObjectNode article, ObjectNode doc) {
        ObjectNode copy = article.deepCopy();
        if (doc != null) {
            copy.put("docName", doc.path("docName").asText()).put("docAvatar", doc.path("docAvatar").asText(""));
        }
        return copy;
    }

    /** One article as DocArticleVo; isRead counts a read. */
    private static ObjectNode article(Call call) {
        ObjectNode article = Store.find("articles", "id", call.str("id"));
        if (article == null) {
            return Call.fail("文章不存在");
        }
        if (call.flag("isRead")) {
            article.put("readTimes", article.path("readTimes").asInt() + 1);
        }
        return Call.ok(articleVo(article, call));
    }

    static ObjectNode articleVo(ObjectNode article, Call call) {
        ObjectNode doc = docRes(article.path("docId").asText(), call);
        ObjectNode vo = Call.node();
        vo.set("docArticle", withDoc(article, doc));
        vo.set("userDocVO", doc);
        vo.put("articleContent", article.path("content").asText());
        vo.putObject("content").put("id", article.path("id").asText()).put("content", article.path("content").asText());
        ObjectNode follow = follow(call.userId(), article.path("docId").asText());
        if (follow != null) {
            vo.set("followDocpat", follow);
        }
        return vo;
    }

    /** The doctor's latest notice of the type (DOC_NOT ordinary, REST_NOT closed), or null. */
    private static ObjectNode notice(String docId, String type) {
        for (ObjectNode notice : newest(Store.table("notices"))) {
            if (notice.path("docId").asText().equals(docId) && notice.path("noticeType").asText().equals(type)) {
                return notice;
            }
        }
        return null;
    }

    private static ObjectNode notices(Call call) {
        ObjectNode res = Call.node();
        ObjectNode ordinary = notice(call.str("docId"), "DOC_NOT");
        ObjectNode rest = notice(call.str("docId"), "REST_NOT");
        if (ordinary != null) {
            res.set("docOrdinaryNotice", ordinary);
        }
        if (rest != null) {
            res.set("docRestNotice", rest);
        }
        return Call.ok(res);
    }

    /** The doctor's comments (on consultations), newest first. */
    static List<ObjectNode> comments(String docId) {
        return newest(Store.all("comments", "commenteeId", docId));
    }

    /** The doctor's evaluations (EvaluateRes) and, as userDoc, the doctor with the score they give. */
    private static ObjectNode evaluations(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode comment : comments(call.str("commenteeId"))) {
            if (!call.has("sysModuleType") || comment.path("moudleType").asText().equals(call.str("sysModuleType"))) {
                ObjectNode res = Call.node();
                res.set("sysComment", comment);
                res.set("userPat", pat(comment.path("patId").asText()));
                rows.add(res);
            }
        }
        ObjectNode reply = call.list(rows);
        ObjectNode doc = docRes(call.str("commenteeId"), call);
        if (doc != null) {
            reply.set("userDoc", doc);
        }
        return reply;
    }

    /**
     * The standard departments (DeptRes) with their sub-departments (DeptsMinorRes). hasDoc keeps the
     * sub-departments that have doctors; the choice list keeps those with featured consultations.
     */
    private static ObjectNode depts(Call call, boolean choice) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode top : Store.table("stdDepts")) {
            if (top.hasNonNull("parentId")) {
                continue;
            }
            ObjectNode res = Call.node().put("id", top.path("id").asText()).put("deptName", top.path("deptName").asText());
            ArrayNode subs = res.putArray("subDeptList");
            for (ObjectNode sub : Store.table("stdDepts")) {
                String id = sub.path("id").asText();
                if (sub.path("parentId").asText().equals(top.path("id").asText())
                        && (!call.flag("hasDoc") || Store.find("docs", "deptId", id) != null)
                        && (!choice || hasChoice(id))) {
                    subs.addObject().put("id", id).put("bzksid", id).put("deptName", sub.path("deptName").asText())
                            .put("ksmc", sub.path("deptName").asText());
                }
            }
            if (subs.size() > 0) {
                rows.add(res);
            }
        }
        return call.list(rows);
    }

    private static boolean hasChoice(String deptId) {
        for (ObjectNode consult : Store.table("consults")) {
            if (consult.path("deptId").asText().equals(deptId) && consult.path("isChoice").asBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** A new extra-slot application to a doctor who takes them; it waits (APPLYING) for the doctor. */
    private static ObjectNode applyPlus(Call call) {
        ObjectNode doc = Store.find("docs", "id", call.str("docId"));
        if (doc == null || serve(doc, "APPOINTMENT_OUTPATIENT") == null) {
            return Call.fail("该医生未开通加号");
        }
        ObjectNode card = Store.find("commpats", "id", call.str("compatId"));
        if (card == null || !card.path("patId").asText().equals(call.userId())) {
            return Call.fail("请选择就诊人");
        }
        if (!call.has("description") || call.str("description").trim().length() < 10) {
            return Call.fail("请输入10字以上的病情描述");
        }
        ObjectNode plus = Store.insert("plus", Call.node().put("docId", call.str("docId")).put("patId", call.userId())
                .put("compatId", call.str("compatId")).put("description", call.str("description")).put("numStatus", "APPLYING").put("resultDescription", "")
                .put("vipStatus", "0").put("createTime", System.currentTimeMillis()).put("unread", false).put("patReadTime", now()));
        plus.set("attaIds", Backend.JSON.valueToTree(call.strs("attaList")));
        return Call.ok(plus(plus));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The reply the app reads as DocPlusRes: the application with its doctor, patient card and photos. */
    private static ObjectNode plus(ObjectNode plus) {
        ObjectNode res = plus.deepCopy();
        ObjectNode doc = Store.find("docs", "id", plus.path("docId").asText());
        if (doc != null) {
            res.set("userDoc", doc);
            AccountService.copy(doc, res, "docName", "hosName", "deptName", "docAvatar", "docTitle");
        }
        ObjectNode card = Store.find("commpats", "id", plus.path("compatId").asText());
        if (card != null) {
            res.put("compatName", card.path("commpatName").asText()).put("compatMobile", card.path("commpatMobile").asText())
                    .put("compatIdcard", card.path("commpatIdcard").asText()).put("compatGender", card.path("commpatGender").asText());
            res.set("illPat", card);
        }
        res.set("attaList", ConsultService.attas(plus.path("attaIds")));
        res.put("hasAtta", String.valueOf(res.path("attaList").size() > 0));
        return res;
    }

    /** The text as a QR code in a small greyscale PNG. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            return png(matrix.getWidth(), matrix.getHeight(), (x, y) -> matrix.get(x, y) ? 0 : 255);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A greyscale PNG whose pixels (0 black .. 255 white) the function gives. */
    static byte[] png(int width, int height, IntBinaryOperator grey) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    deflate.write(0);
                    for (int x = 0; x < width; x++) {
                        deflate.write(grey.applyAsInt(x, y));
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).array());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
