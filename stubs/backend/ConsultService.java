// Stand-in for the hospital backend (not the real server): the online picture/text consultations.
// Issue to a doctor (ONE2ONEPIC, the doctor's price) or a department (PLATFORMPIC, a platform
// price); a priced one waits unpaid (status 0) and is cancelled after the 15-minute pay limit, a free
// one waits for the doctor. Replies go to the service of the consultation's type and count against
// the patient's reply quota; cancel, complete, praise, evaluate, featured (isChoice) lists, unread
// counts. Pay orders are made here for every area and stay unpaid (status "0"); only a test may mark
// one paid in the store.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class ConsultService {

    /** The pay limit of a priced consultation. */
    static final long PAY_LIMIT_MS = 15 * 60 * 1000L;
    /** How many replies a patient may send in one consultation. */
    static final int REPLY_QUOTA = 5;

    static void register() {
        Backend.user("smarthos.consult.one2one.pic.issue", call -> issue(call, "ONE2ONEPIC"));
        Backend.user("smarthos.consult.platform.pic.issue", call -> issue(call, "PLATFORMPIC"));
        Backend.open("smarthos.consult.platform.price", call -> Call.ok(Backend.JSON.valueToTree(prices())));
        Backend.open("smarthos.consult.choice.illness", ConsultService::illnesses);
        Backend.open("smarthos.consult.all.list.page", ConsultService::featured);
        Backend.user("smarthos.consult.my.list.page", ConsultService::myList);
        Backend.user("smarthos.consult.nohandle.count", ConsultService::counts);
        Backend.open("smarthos.consult.details", ConsultService::details);
        Backend.open("smarthos.consult.message.list.page", ConsultService::messages);
        Backend.user("smarthos.consult.one2one.pic.reply", call -> reply(call, "ONE2ONEPIC"));
        Backend.user("smarthos.consult.platform.pic.reply", call -> reply(call, "PLATFORMPIC"));
        Backend.user("smarthos.consult.pic.cancel", call -> {
            ObjectNode consult = change(call, "0|1|2", "-1");
            return consult == null ? Call.fail("当前咨询状态不能取消") : Call.ok(consult.get("id"));
        });
        Backend.user("smarthos.consult.one2one.pic.complete", ConsultService::complete);
        Backend.user("smarthos.consult.platform.pic.complete", ConsultService::complete);
        Backend.user("smarthos.consult.praise", ConsultService::praise);
        Backend.user("smarthos.system.comment.add", ConsultService::comment);
        Backend.user("smarthos.consult.pay", call -> {
            ObjectNode consult = mine(call);
            return consult == null || !"0".equals(consult.path("consultStatus").asText()) ? Call.fail("该咨询无需支付")
                    : payOrder(call, "CONSULT", consult.path("id").asText(), consult.path("payFee").asInt(), "图文咨询");
        });
        Backend.user("smarthos.trade.order.list", ConsultService::trades);
    }

    /** The platform (department) consultation prices in fen, from the "CONSULT_PLATFORM_PRICE" config. */
    private static List<String> prices() {
        ObjectNode config = Store.find("configs", "configKey", "CONSULT_PLATFORM_PRICE");
        return config == null ? new ArrayList<String>() : Arrays.asList(config.path("configValue").asText().split(","));
    }

    private static ObjectNode issue(Call call, String type) {
        if (!call.has("consulterName")) {
            return Call.fail("请选择就诊人");
        }
        if (!call.has("consultContent")) {
            return Call.fail("请填写病情描述");
        }
        ObjectNode consult = Call.node().put("consultType", type);
        int fee;
        if ("ONE2ONEPIC".equals(type)) {
            ObjectNode doc = Store.find("docs", "id", call.str("docId"));
            JsonNode serve = doc == null ? null : DoctorService.serve(doc, "CONSULT_PIC");
            if (serve == null) {
                return Call.fail("该医生未开通图文咨询");
            }
            fee = serve.path("servePrice").asInt();
            consult.put("docId", doc.path("id").asText()).put("handlerId", doc.path("id").asText())
                    .put("deptId", doc.path("deptId").asText()).put("deptName", doc.path("deptName").asText());
        } else {
            ObjectNode dept = Store.find("stdDepts", "id", call.str("deptId"));
            if (dept == null) {
                return Call.fail("请选择科室");
            }
            fee = call.num("payFee", 0);
            if (!prices().isEmpty() && !prices().contains(String.valueOf(fee))) {
                return Call.fail("咨询价格有误");
            }
            consult.put("deptId", dept.path("id").asText()).put("deptName", dept.path("deptName").asText());
        }
        long now = System.currentTimeMillis();
        consult.put("patId", call.userId()).put("consultInfoNo", "C" + now).put("consulterName", call.str("consulterName"))
                .put("consulterIdcard", call.str("consulterIdcard")).put("consulterMobile", call.str("consulterMobile"))
                .put("consulterAge", PatientService.age(call.str("consulterIdcard"))).put("consulterGender", call.str("consulterGender"))
                .put("consultContent", call.str("consultContent")).put("illnessName", call.str("illnessName"))
                .put("createTime", now).put("payFee", String.valueOf(fee))
                .put("consultStatus", fee > 0 ? "0" : "ONE2ONEPIC".equals(type) ? "2" : "1").put("payStatus", fee > 0 ? "0" : "1")
                .put("patReplyRemainNumber", REPLY_QUOTA).put("isChoice", false).put("praiseCount", "0").put("readCount", "0")
                .put("replyCount", "0").put("hasAtta", !call.strs("attaIdList").isEmpty()).put("unread", false);
        consult.set("attaIds", Backend.JSON.valueToTree(call.strs("attaIdList")));
        return Call.ok(dto(Store.insert("consults", consult), call));
    }

    /** Brings a consultation up to date: a paid order moves it on, an unpaid one past the pay limit is cancelled. */
    private static void settle(ObjectNode consult) {
        if (!"0".equals(consult.path("consultStatus").asText())) {
            return;
        }
        if (paid(consult.path("patId").asText(), "CONSULT", consult.path("id").asText())) {
            consult.put("payStatus", "1").put("payTime", System.currentTimeMillis())
                    .put("consultStatus", "ONE2ONEPIC".equals(consult.path("consultType").asText()) ? "2" : "1");
        } else if (payWaitSeconds(consult) == 0) {
            consult.put("consultStatus", "-1").put("refuseReason", "支付超时，咨询已自动取消");
        }
    }

    private static int payWaitSeconds(ObjectNode consult) {
        long left = consult.path("createTime").asLong() + PAY_LIMIT_MS - System.currentTimeMillis();
        return "0".equals(consult.path("consultStatus").asText()) ? (int) Math.max(0, left / 1000) : 0;
    }

    private static String statusText(String status) {
        switch (status) {
            case "-1": return "已取消";
            case "0": return "待支付";
            case "1": return "待受理";
            case "2": return "待处理";
            case "3": return "进行中";
            case "4": return "待评价";
            case "6": return "已评价";
            default: return "";
        }
    }

    /** The consultation's replies, oldest first. */
    private static List<ObjectNode> replies(String consultId) {
        return DoctorService.oldest(Store.all("consultReplies", "consultId", consultId));
    }

    private static int unreadReplies(String consultId) {
        int n = 0;
        for (ObjectNode reply : replies(consultId)) {
            n += "DOC".equals(reply.path("replierType").asText()) && !reply.path("isRead").asBoolean() ? 1 : 0;
        }
        return n;
    }

    /** The uploads (AttaRes) with these ids. */
    static ArrayNode attas(JsonNode ids) {
        ArrayNode list = Backend.JSON.createArrayNode();
        for (JsonNode id : ids) {
            ObjectNode atta = Store.find("attas", "id", id.asText());
            if (atta != null) {
                list.add(atta);
            }
        }
        return list;
    }

    /** The reply the app reads as ConsultInfoDTO (and DeptsConsultRes). */
    static ObjectNode dto(ObjectNode consult, Call call) {
        settle(consult);
        String id = consult.path("id").asText();
        ObjectNode info = consult.deepCopy();
        info.put("payWaitSeconds", payWaitSeconds(consult)).put("isRead", unreadReplies(id) == 0 ? "1" : "0");
        ObjectNode dto = Call.node();
        dto.set("consultInfo", info);
        dto.put("payWaitSeconds", payWaitSeconds(consult)).put("noReadReplyCount", unreadReplies(id))
                .put("consultStatusDescription", statusText(consult.path("consultStatus").asText()))
                .put("stdDeptName", consult.path("deptName").asText());
        dto.set("userPat", DoctorService.pat(consult.path("patId").asText()));
        ObjectNode doc = DoctorService.docRes(consult.path("docId").asText(), call);
        if (doc != null) {
            dto.set("userDocVo", doc);
            ObjectNode follow = DoctorService.follow(consult.path("patId").asText(), doc.path("id").asText());
            if (follow != null) {
                dto.set("followDocpat", follow);
            }
        }
        for (ObjectNode praise : Store.table("praises")) {
            if (praise.path("consultId").asText().equals(id) && praise.path("userId").asText().equals(call.userId())) {
                dto.set("praiseRecord", praise);
            }
        }
        dto.set("attaList", attas(consult.path("attaIds")));
        return dto;
    }

    private static ObjectNode mine(Call call) {
        ObjectNode consult = Store.find("consults", "id", call.str("consultId"));
        if (consult == null || !consult.path("patId").asText().equals(call.userId())) {
            return null;
        }
        settle(consult);
        return consult;
    }

    private static ObjectNode illnesses(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode dept : Store.table("stdDepts")) {
            String id = dept.path("id").asText();
            if (!call.has("stdDeptId") || id.equals(call.str("stdDeptId")) || dept.path("parentId").asText().equals(call.str("stdDeptId"))) {
                for (JsonNode name : dept.path("illnessNames")) {
                    rows.add(Call.node().put("illnessName", name.asText()));
                }
            }
        }
        return call.list(rows);
    }

    private static boolean matches(ObjectNode consult, Call call) {
        List<String> statuses = call.strs("statusList");
        List<String> types = call.strs("consultTypeList");
        ObjectNode dept = Store.find("stdDepts", "id", consult.path("deptId").asText());
        String parent = dept == null ? "" : dept.path("parentId").asText();
        return (statuses.isEmpty() || statuses.contains(consult.path("consultStatus").asText()))
                && (types.isEmpty() || types.contains(consult.path("consultType").asText()))
                && (!call.flag("isChoice") || consult.path("isChoice").asBoolean())
                && (!call.has("illnessName") || call.str("illnessName").equals(consult.path("illnessName").asText()))
                && (!call.has("docId") || call.str("docId").equals(consult.path("docId").asText()))
                && (!call.has("stdDeptId") || call.str("stdDeptId").equals(consult.path("deptId").asText())
                        || call.str("stdDeptId").equals(parent));
    }

    /** Everyone's consultations matching the filters (the featured Q&A when isChoice), sorted by sort. */
    private static ObjectNode featured(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode consult : DoctorService.newest(Store.table("consults"))) {
            settle(consult);
            if (matches(consult, call)) {
                rows.add(consult);
            }
        }
        if ("PRAISE_COUNT.DESC".equals(call.str("sort"))) {
            rows.sort(Comparator.comparingInt((ObjectNode c) -> -c.path("praiseCount").asInt()));
        } else if ("READ_COUNT.DESC".equals(call.str("sort"))) {
            rows.sort(Comparator.comparingInt((ObjectNode c) -> -c.path("readCount").asInt()));
        }
        return call.list(dtos(rows, call));
    }

    private static List<ObjectNode> dtos(List<ObjectNode> consults, Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode consult : consults) {
            rows.add(dto(consult, call));
        }
        return rows;
    }

    private static ObjectNode myList(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode consult : DoctorService.newest(DoctorService.mine(call, "consults"))) {
            settle(consult);
            if (matches(consult, call)) {
                rows.add(consult);
            }
        }
        return call.list(dtos(rows, call));
    }

    /** ConsultNoHandleCount: the user's consultations by state and their unread replies. */
    private static ObjectNode counts(Call call) {
        int pay = 0, going = 0, comment = 0, unread = 0, replied = 0, waiting = 0, waitingDept = 0;
        for (ObjectNode consult : DoctorService.mine(call, "consults")) {
            settle(consult);
            String status = consult.path("consultStatus").asText();
            String id = consult.path("id").asText();
            pay += "0".equals(status) ? 1 : 0;
            going += status.matches("1|2|3") ? 1 : 0;
            comment += "4".equals(status) ? 1 : 0;
            waiting += status.matches("1|2") ? 1 : 0;
            waitingDept += "1".equals(status) && "PLATFORMPIC".equals(consult.path("consultType").asText()) ? 1 : 0;
            unread += unreadReplies(id);
            for (ObjectNode reply : replies(id)) {
                if ("DOC".equals(reply.path("replierType").asText())) {
                    replied++;
                    break;
                }
            }
        }
        return Call.ok(Call.node().put("needPayConsultCount", pay).put("goingConsultCount", going)
                .put("needCommentConsultCount", comment).put("noReadMessageCount", unread).put("alreadyReplyConsultCount", replied)
                .put("noHandleConsultCount", waiting).put("noHandleDeptConsultCount", waitingDept));
    }

    /** The user's own consultation, or someone else's featured one (which counts a read). */
    private static ObjectNode visible(Call call) {
        ObjectNode consult = Store.find("consults", "id", call.str("consultId"));
        if (consult == null) {
            return null;
        }
        boolean own = consult.path("patId").asText().equals(call.userId());
        return own || consult.path("isChoice").asBoolean() ? consult : null;
    }

    private static ObjectNode details(Call call) {
        ObjectNode consult = visible(call);
        if (consult == null) {
            return Call.fail("咨询不存在");
        }
        if (!consult.path("patId").asText().equals(call.userId())) {
            consult.put("readCount", String.valueOf(consult.path("readCount").asInt() + 1));
        }
        return Call.ok(dto(consult, call));
    }

    /** The replies as ConsultReplyRes (newest page first); the owner reading them marks the doctor's read. */
    private static ObjectNode messages(Call call) {
        ObjectNode consult = visible(call);
        if (consult == null) {
            return Call.fail("咨询不存在");
        }
        boolean own = consult.path("patId").asText().equals(call.userId());
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode reply : replies(consult.path("id").asText())) {
            ObjectNode res = Call.node();
            res.set("consultMessage", reply.deepCopy());
            if ("DOC".equals(reply.path("replierType").asText())) {
                res.set("userDocVo", DoctorService.docRes(reply.path("replierId").asText(), call));
                reply.put("isRead", reply.path("isRead").asBoolean() || own);
            } else {
                res.set("userPat", DoctorService.pat(reply.path("replierId").asText()));
                res.put("patId", reply.path("replierId").asText());
            }
            res.set("attaList", attas(reply.path("attaIds")));
            rows.add(res);
        }
        if (own) {
            consult.put("unread", false);
        }
        return call.history(rows);
    }

    /** The patient's reply; it counts against the reply quota and comes back as ConsultMessage. */
    private static ObjectNode reply(Call call, String type) {
        ObjectNode consult = mine(call);
        if (consult == null || !type.equals(consult.path("consultType").asText())) {
            return Call.fail("咨询不存在");
        }
        // as the details screen offers it: once the doctor has taken it up, until the quota is used
        if (!consult.path("consultStatus").asText().matches("3|4|6")) {
            return Call.fail("当前咨询状态不能回复");
        }
        int left = consult.path("patReplyRemainNumber").asInt();
        if (left == 0) {
            return Call.fail("回复次数已用完");
        }
        if (!call.has("replyContent")) {
            return Call.fail("回复内容不能为空");
        }
        long now = System.currentTimeMillis();
        ObjectNode reply = Store.insert("consultReplies", Call.node().put("consultId", consult.path("id").asText())
                .put("replierType", "PAT").put("replierId", call.userId()).put("replyContent", call.str("replyContent"))
                .put("replyContentType", call.has("replyContentType") ? call.str("replyContentType") : "TEXT")
                .put("msgLevel", "USER").put("createTime", now).put("isRead", true));
        consult.put("patReplyRemainNumber", left < 0 ? left : left - 1).put("lastReplyTime", now)
                .put("replyCount", String.valueOf(consult.path("replyCount").asInt() + 1));
        return Call.ok(reply);
    }

    /** Moves the user's consultation from one of the states to another (cancel, complete); null when it can't. */
    private static ObjectNode change(Call call, String from, String to) {
        ObjectNode consult = mine(call);
        if (consult == null || !consult.path("consultStatus").asText().matches(from)) {
            return null;
        }
        consult.put("consultStatus", to);
        if (call.has("disagreeReason")) {
            consult.put("refuseReason", call.str("disagreeReason"));
        }
        return consult;
    }

    private static ObjectNode complete(Call call) {
        ObjectNode consult = change(call, "1|2|3", "4");
        return consult == null ? Call.fail("当前咨询状态不能结束") : Call.ok(consult.put("patReplyRemainNumber", 0)); // no more replies
    }

    /** Likes a featured consultation, once per user. */
    private static ObjectNode praise(Call call) {
        ObjectNode consult = visible(call);
        if (consult == null) {
            return Call.fail("咨询不存在");
        }
        for (ObjectNode praise : Store.table("praises")) {
            if (praise.path("consultId").asText().equals(consult.path("id").asText()) && praise.path("userId").asText().equals(call.userId())) {
                return Call.fail("您已点过赞");
            }
        }
        long now = System.currentTimeMillis();
        Store.insert("praises", Call.node().put("consultId", consult.path("id").asText()).put("userId", call.userId())
                .put("praiseTime", String.valueOf(now)).put("createTime", String.valueOf(now)));
        consult.put("praiseCount", String.valueOf(consult.path("praiseCount").asInt() + 1));
        return Call.ok(consult);
    }

    /** Evaluates a finished consultation (status 4): the comment goes to its doctor, the consultation to 6. */
    private static ObjectNode comment(Call call) {
        ObjectNode consult = Store.find("consults", "id", call.str("moudleId"));
        if (consult == null || !consult.path("patId").asText().equals(call.userId())) {
            return Call.fail("咨询不存在");
        }
        if (!"4".equals(consult.path("consultStatus").asText())) {
            return Call.fail("该咨询不能评价");
        }
        int score = call.num("score", 0); // out of 10: the app sends twice the stars
        if (score < 1 || score > 10) {
            return Call.fail("请评分");
        }
        ObjectNode comment = Store.insert("comments", Call.node().put("moudleType", call.has("sysModuleType") ? call.str("sysModuleType") : "CONSULT_INFO")
                .put("moudleId", consult.path("id").asText()).put("commenteeType", "DOC").put("commenteeId", consult.path("handlerId").asText())
                .put("patId", call.userId()).put("score", String.valueOf(score)).put("content", call.str("content"))
                .put("auditStatus", "1").put("createTime", System.currentTimeMillis()));
        consult.put("consultStatus", "6");
        return Call.ok(comment.get("id"));
    }

    /** Whether the user has a paid order for the item (only a test can make one: payments stay unpaid). */
    static boolean paid(String patId, String kind, String itemId) {
        for (ObjectNode order : Store.table("payOrders")) {
            if (order.path("patId").asText().equals(patId) && order.path("kind").asText().equals(kind)
                    && order.path("itemId").asText().equals(itemId) && "1".equals(order.path("payStatus").asText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unpaid pay order for the item (one per user, item and pay type) and the text the pay screen hands
     * to the payment SDK: Alipay's order string, or WeChat's prepay JSON.
     */
    static ObjectNode payOrder(Call call, String kind, String itemId, int fee, String subject) {
        if (paid(call.userId(), kind, itemId)) {
            return Call.fail("已购买");
        }
        String payType = call.has("payType") ? call.str("payType") : "ALIPAY";
        ObjectNode order = null;
        for (ObjectNode row : Store.table("payOrders")) {
            if (row.path("patId").asText().equals(call.userId()) && row.path("kind").asText().equals(kind)
                    && row.path("itemId").asText().equals(itemId) && row.path("payType").asText().equals(payType)) {
                order = row;
            }
        }
        if (order == null) {
            order = Store.insert("payOrders", Call.node().put("patId", call.userId()).put("kind", kind).put("itemId", itemId)
                    .put("payType", payType).put("fee", fee).put("subject", subject).put("payStatus", "0")
                    .put("createTime", System.currentTimeMillis()).put("nonce", UUID.randomUUID().toString().replace("-", "")));
        }
        String id = order.path("id").asText();
        String info = "WECHAT".equals(payType)
                ? Call.node().put("prepayid", "wx" + id).put("nonceStr", order.path("nonce").asText())
                        .put("timestamp", String.valueOf(order.path("createTime").asLong() / 1000))
                        .put("sign", Integer.toHexString(order.path("nonce").asText().hashCode() ^ fee)).toString()
                : "out_trade_no=" + id + "&subject=" + subject + "&total_amount=" + String.format("%.2f", fee / 100.0);
        return Call.ok(Backend.JSON.getNodeFactory().textNode(info));
    }

    /** The user's payment records (PayRecordRes): paid orders only, newest first. */
    private static ObjectNode trades(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode order : DoctorService.newest(DoctorService.mine(call, "payOrders"))) {
            if ("1".equals(order.path("payStatus").asText())) {
                ObjectNode res = Call.node().put("id", order.path("id").asText()).put("tradeAmount", order.path("fee").asText())
                        .put("tradeTime", order.path("createTime").asLong()).put("payType", order.path("payType").asText())
                        .put("incomeProject", order.path("subject").asText()).put("tradeType", order.path("kind").asText());
                ObjectNode consult = "CONSULT".equals(order.path("kind").asText()) ? Store.find("consults", "id", order.path("itemId").asText()) : null;
                ObjectNode doc = consult == null ? null : Store.find("docs", "id", consult.path("docId").asText());
                if (doc != null) {
                    AccountService.copy(doc, res, "docName", "docAvatar");
                }
                if (!call.has("consultId") || order.path("itemId").asText().equals(call.str("consultId"))) {
                    rows.add(res);
                }
            }
        }
        return call.list(rows);
    }
}
