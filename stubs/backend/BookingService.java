// Stand-in for the hospital backend (not the real server): outpatient booking (yygh). Hospitals,
// departments and doctors come from the seed; each schedule template ("hosSchemeTpls") becomes one
// schedule per listed day from today, with its numbers. Booking takes a free number (a full slot is
// refused), cancelling gives it back; a same-day registration is a pay order that waits PAY_MINUTES
// for a payment that never comes (payments stay unpaid), after which its number is free again.
// Also the medical-record numbers (病案号) of a patient at a hospital: check, create and bind.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class BookingService {

    /** Minutes a same-day registration waits for its payment (the 300 s the app counts down after booking). */
    static final int PAY_MINUTES = 5;
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final Random RANDOM = new Random();

    private static boolean prepared;

    static void register() {
        serve("smarthos.yygh.ApiHospitalService.areaHosList", call -> call.list(rows("hospitals", "cityAreaId", call.str("cityid"))));
        serve("smarthos.yygh.ApiDepartmentService.oneClassDepartmentList", BookingService::deptGroups);
        serve("smarthos.yygh.ApiDepartmentService.departmentList", BookingService::depts);
        serve("smarthos.yygh.ApiDoctorService.pblist", BookingService::schedules);
        serve("smarthos.yygh.ApiDoctorService.ptpbinfo", BookingService::deptWork);
        serve("smarthos.yygh.ApiDoctorService.yspbinfo", BookingService::docWork);
        serve("smarthos.yygh.apiQueryNumberService.selectNum", BookingService::numbers);
        serveUser("smarthos.yygh.apiOrderService.register", call -> book(call, false));
        serveUser("smarthos.yygh.apiOrderService.prePayment", call -> book(call, true));
        serveUser("smarthos.yygh.apiOrderService.ghBespeakList", BookingService::orders);
        serveUser("smarthos.yygh.apiOrderService.cancel", BookingService::cancel);
        serveUser("smarthos.yygh.ApiyGHpaymentService.ghPayment", BookingService::pay);
        serveUser("smarthos.user.commpat.record.check", BookingService::recordCheck);
        serveUser("smarthos.user.commpat.record.new", BookingService::recordNew);
        serveUser("smarthos.user.commpat.record.bind", BookingService::recordBind);
    }

    /** Registers a service anyone may call (as Backend.open); the seed data is prepared before the first call. */
    static void serve(String name, Backend.Service service) {
        Backend.open(name, call -> {
            prepare();
            return service.handle(call);
        });
    }

    /** Registers a service that needs a logged-in user (as Backend.user); the seed data is prepared before the first call. */
    static void serveUser(String name, Backend.Service service) {
        Backend.user(name, call -> {
            prepare();
            return service.handle(call);
        });
    }

    /**
     * Once, on the first call (the seed may load after the services register): makes the schedules
     * and their numbers, and gives the seeded rows of these areas the dates of their "day" offsets.
     */
    private static void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        expand();
        dated("registrations", "numdate", "yyyyMMdd");
        dated("hosQueues", "visitdate", "yyyy-MM-dd");
        for (String field : new String[]{"inspectdate", "sjdate", "checkdate"}) {
            dated("hosInspections", field, "yyyy-MM-dd");
        }
        for (String field : new String[]{"assaydate", "collectiondate", "checkdate"}) {
            dated("hosAssays", field, "yyyy-MM-dd");
        }
        dated("hosBills", "costdate", "yyyy-MM-dd");
        dated("hosStays", "begintime", "yyyy-MM-dd");
        dated("hosStayCosts", "costdate", "yyyy-MM-dd");
        dated("hosDeposits", "payedTime", "yyyy-MM-dd");
        dated("eyeReports", "createTime", "yyyy-MM-dd");
        dated("medicalHistories", "medicalTime", "yyyy-MM-dd");
        for (ObjectNode entry : rows("medicalHistories")) {
            if (entry.has("day")) {
                entry.put("createTime", millis(entry.path("medicalTime").asText()));
            }
        }
    }

    // ---------------------------------------------------------------- helpers the areas share

    /** The rows whose fields have the values of the (field, value) pairs; a null or empty value doesn't filter. */
    static List<ObjectNode> rows(String table, String... pairs) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode row : Store.table(table)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= pairs[i + 1] == null || pairs[i + 1].isEmpty() || row.path(pairs[i]).asText().equals(pairs[i + 1]);
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first of rows(table, pairs), or null; the first pair is the key and must have a value. */
    static ObjectNode first(String table, String... pairs) {
        if (pairs[1] == null || pairs[1].isEmpty()) {
            return null;
        }
        List<ObjectNode> rows = rows(table, pairs);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The date offset days from today, in the pattern (e.g. yyyyMMdd). */
    static String day(int offset, String pattern) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, offset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date.getTime());
    }

    /** Gives each seeded row of the table that has a "day" offset the date of that day in field. */
    private static void dated(String table, String field, String pattern) {
        for (ObjectNode row : Store.table(table)) {
            if (row.has("day")) {
                row.put(field, day(row.path("day").asInt(), pattern));
            }
        }
    }

    /** Epoch milliseconds of a date as the app sends it (yyyy-MM-dd[ HH:mm[:ss]] or yyyyMMdd), or 0. */
    static long millis(String date) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(date).getTime();
            } catch (ParseException | RuntimeException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- hospitals, departments, schedules

    /** Makes the schedules and their numbers from the templates. */
    private static void expand() {
        for (ObjectNode tpl : Store.table("hosSchemeTpls")) {
            ObjectNode dept = first("hosDepts", "ksid", tpl.path("deptid").asText(), "yyid", tpl.path("orgid").asText());
            ObjectNode doc = tpl.path("docid").asText().isEmpty() ? null : first("hosDocs", "ysid", tpl.path("docid").asText());
            int count = tpl.path("numcount").asInt();
            for (JsonNode offset : tpl.path("days")) {
                int day = offset.asInt();
                long schid = tpl.path("id").asLong() * 100 + day;
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DATE, day);
                ObjectNode scheme = Call.node().put("schid", String.valueOf(schid)).put("orgid", tpl.path("orgid").asText())
                        .put("deptid", tpl.path("deptid").asText()).put("deptname", dept.path("ksmc").asText())
                        .put("docid", tpl.path("docid").asText()).put("docname", doc == null ? "" : doc.path("ysxm").asText())
                        .put("schdate", day(day, "yyyyMMdd")).put("ampm", tpl.path("ampm").asText()).put("title", tpl.path("title").asText())
                        .put("numcount", String.valueOf(count)).put("regfee", tpl.path("regfee").asText()).put("fee", tpl.path("fee").asText())
                        .put("categor", "1").put("onlineScheme", true).put("weekNo", date.get(Calendar.DAY_OF_WEEK) - 1)
                        .put("weekNum", WEEK[date.get(Calendar.DAY_OF_WEEK) - 1]);
                Store.table("schemes").add(scheme);
                int start = "1".equals(tpl.path("ampm").asText()) ? 8 * 60 : 13 * 60 + 30;
                for (int n = 1; n <= count; n++) {
                    int from = start + (n - 1) * 20;
                    String begin = String.format("%02d:%02d", from / 60, from % 60);
                    String end = String.format("%02d:%02d", (from + 20) / 60, (from + 20) % 60);
                    Store.table("nums").add(Call.node().put("numid", String.valueOf(schid * 10 + n)).put("schid", String.valueOf(schid))
                            .put("numno", String.valueOf(n)).put("numdate", scheme.path("schdate").asText()).put("numtime", begin + "-" + end)
                            .put("numbegintime", begin).put("numendtime", end).put("numstate", "0")
                            .put("booked", n <= tpl.path("taken").asInt()));
                }
            }
        }
    }

    /** DeptRes: the hospital's departments under their first-level groups (subDeptList). */
    private static ObjectNode deptGroups(Call call) {
        List<ObjectNode> groups = new ArrayList<>();
        for (ObjectNode dept : rows("hosDepts", "yyid", call.str("hosId"))) {
            ObjectNode group = null;
            for (ObjectNode g : groups) {
                group = g.path("deptCode").asText().equals(dept.path("groupCode").asText()) ? g : group;
            }
            if (group == null) {
                groups.add(group = Call.node().put("id", dept.path("groupCode").asText()).put("deptCode", dept.path("groupCode").asText())
                        .put("deptName", dept.path("groupName").asText()));
                group.putArray("subDeptList");
            }
            ((ArrayNode) group.get("subDeptList")).add(minor(dept));
        }
        return call.list(groups);
    }

    /** DeptsMinorRes of the hospital whose standard department code (bzksid) is or lies under deptcode. */
    private static ObjectNode depts(Call call) {
        String code = call.str("deptcode");
        List<ObjectNode> depts = new ArrayList<>();
        for (ObjectNode dept : rows("hosDepts", "yyid", call.str("hosId"))) {
            String std = dept.path("bzksid").asText();
            if (code == null || std.equals(code) || std.startsWith(code + ".") || dept.path("ksid").asText().equals(code)) {
                depts.add(minor(dept));
            }
        }
        return call.list(depts);
    }

    private static ObjectNode minor(ObjectNode dept) {
        return Call.node().put("id", dept.path("ksid").asText()).put("ksid", dept.path("ksid").asText()).put("bzksid", dept.path("bzksid").asText())
                .put("ksmc", dept.path("ksmc").asText()).put("deptName", dept.path("ksmc").asText()).put("yyid", dept.path("yyid").asText())
                .put("HosId", dept.path("yyid").asText()).put("ksms", dept.path("ksms").asText())
                .put("hasScheme", !schemes(dept.path("yyid").asText(), dept.path("ksid").asText(), "", null).isEmpty());
    }

    /**
     * YyghYyysVo of the department's doctors and of the department itself (its 普通号, ysid "0"), with
     * their schedules of the date (yyyyMMdd; isSspb "0" without a date: today). Without either, all
     * doctors and the upcoming schedules; with one, only the entries that have schedules that day.
     */
    private static ObjectNode schedules(Call call) {
        String hosId = call.str("hosId");
        ObjectNode dept = first("hosDepts", "ksid", call.str("deptId"), "yyid", hosId);
        if (dept == null) {
            return Call.fail("科室不存在");
        }
        String date = call.has("date") ? call.str("date").replace("-", "") : "0".equals(call.str("isSspb")) ? day(0, "yyyyMMdd") : null;
        List<ObjectNode> vos = new ArrayList<>();
        ObjectNode deptVo = vo(dept, null, schemes(hosId, dept.path("ksid").asText(), "", date));
        if (deptVo.path("deptSchemeList").size() > 0) {
            vos.add(deptVo);
        }
        List<ObjectNode> docs = rows("hosDocs", "yyid", hosId, "ksid", dept.path("ksid").asText());
        docs.sort(Comparator.comparingInt(doc -> doc.path("xsxh").asInt()));
        for (ObjectNode doc : docs) {
            ObjectNode docVo = vo(dept, doc, schemes(hosId, null, doc.path("ysid").asText(), date));
            if (date == null || docVo.path("deptSchemeList").size() > 0) {
                vos.add(docVo);
            }
        }
        return call.list(vos);
    }

    /** The department (its 普通号) with all its upcoming schedules. */
    private static ObjectNode deptWork(Call call) {
        ObjectNode dept = first("hosDepts", "ksid", call.str("deptId"), "yyid", call.str("hosId"));
        return dept == null ? Call.fail("科室不存在")
                : Call.ok(vo(dept, null, schemes(dept.path("yyid").asText(), dept.path("ksid").asText(), "", null)));
    }

    /** The doctor with all the doctor's upcoming schedules, one group per department. */
    private static ObjectNode docWork(Call call) {
        ObjectNode doc = first("hosDocs", "ysid", call.str("docId"), "yyid", call.str("hosId"));
        if (doc == null) {
            return Call.fail("医生不存在");
        }
        ObjectNode dept = first("hosDepts", "ksid", doc.path("ksid").asText(), "yyid", doc.path("yyid").asText());
        return Call.ok(vo(dept, doc, schemes(doc.path("yyid").asText(), null, doc.path("ysid").asText(), null)));
    }

    /** YyghYyysVo of a doctor (or of the department when doc is null) with the schedules grouped by department. */
    private static ObjectNode vo(ObjectNode dept, ObjectNode doc, List<ObjectNode> schemes) {
        ObjectNode hospital = first("hospitals", "yyid", dept.path("yyid").asText());
        ObjectNode vo = Call.node().put("yyid", dept.path("yyid").asText()).put("ksid", dept.path("ksid").asText())
                .put("ksmc", dept.path("ksmc").asText()).put("yymc", hospital.path("yymc").asText()).put("yydj", hospital.path("yydj").asText())
                .put("ysid", "0");
        if (doc != null) {
            AccountService.copy(doc, vo, "ysid", "ysxm", "ysxb", "yszc", "ysjs", "goodat", "yszpwjm", "xsxh");
            vo.put("hisysid", doc.path("ysid").asText()).put("yszt", 1);
        }
        vo.putArray("yyghYyks").add(minor(dept));
        ArrayNode groups = vo.putArray("deptSchemeList");
        for (ObjectNode scheme : schemes) {
            ObjectNode group = null;
            for (JsonNode g : groups) {
                group = g.path("ksid").asText().equals(scheme.path("deptid").asText()) ? (ObjectNode) g : group;
            }
            if (group == null) {
                group = groups.addObject().put("ksid", scheme.path("deptid").asText()).put("ksmc", scheme.path("deptname").asText())
                        .put("ysid", scheme.path("docid").asText()).put("ysmc", scheme.path("docname").asText());
                group.putArray("schemeList");
            }
            ((ArrayNode) group.get("schemeList")).add(scheme(scheme));
        }
        return vo;
    }

    /**
     * The hospital's schedules of the doctor, or with docid "" the department's own (普通号) ones, on
     * the date (yyyyMMdd) or, when null, from today on; by date and morning/afternoon.
     */
    private static List<ObjectNode> schemes(String orgid, String deptid, String docid, String date) {
        String today = day(0, "yyyyMMdd");
        List<ObjectNode> schemes = new ArrayList<>();
        for (ObjectNode scheme : rows("schemes", "orgid", orgid, "deptid", deptid, "schdate", date)) {
            if (scheme.path("docid").asText().equals(docid) && scheme.path("schdate").asText().compareTo(today) >= 0) {
                schemes.add(scheme);
            }
        }
        schemes.sort(Comparator.comparing(s -> s.path("schdate").asText() + s.path("ampm").asText()));
        return schemes;
    }

    /** WsScheme: the schedule with its free numbers (numremain) and state "3" (full) when none is left. */
    private static ObjectNode scheme(ObjectNode scheme) {
        int free = freeNumbers(scheme.path("schid").asText()).size();
        return scheme.deepCopy().put("numremain", String.valueOf(free)).put("schstate", free == 0 ? "3" : "0");
    }

    private static List<ObjectNode> freeNumbers(String schid) {
        expire();
        List<ObjectNode> free = new ArrayList<>();
        for (ObjectNode num : rows("nums", "schid", schid)) {
            if (!num.path("booked").asBoolean()) {
                free.add(num);
            }
        }
        return free;
    }

    /** WsResNum: the schedule's free numbers. */
    private static ObjectNode numbers(Call call) {
        ObjectNode scheme = first("schemes", "schid", call.str("schid"), "orgid", call.str("hosid"));
        return scheme == null ? Call.fail("排班不存在") : call.list(freeNumbers(scheme.path("schid").asText()));
    }

    // ---------------------------------------------------------------- registrations

    /**
     * Books number numid (same-day, prePayment) or patnumid (register) of hospital orgid for the
     * user's patient patvisitid, whose record number there must be jzkh. Replies BookOrderVo.
     */
    private static ObjectNode book(Call call, boolean sameDay) {
        ObjectNode card = PatientService.card(call, call.str("patvisitid"));
        if (card == null) {
            return Call.fail("请选择就诊人");
        }
        String record = PatientService.record(card, call.str("orgid"));
        if (record == null || !record.equals(call.str("jzkh"))) {
            return Call.fail("该就诊人没有绑定病案号，无法执行该操作");
        }
        ObjectNode num = first("nums", "numid", call.str(sameDay ? "numid" : "patnumid"));
        ObjectNode scheme = num == null ? null : first("schemes", "schid", num.path("schid").asText(), "orgid", call.str("orgid"));
        if (scheme == null) {
            return Call.fail("号源不存在");
        }
        if (num.path("booked").asBoolean()) {
            return Call.fail(freeNumbers(scheme.path("schid").asText()).isEmpty() ? "该时段的号源已满" : "该号源已被预约，请重新选择");
        }
        num.put("booked", true);
        ObjectNode hospital = first("hospitals", "yyid", scheme.path("orgid").asText());
        ObjectNode order = Call.node().put("kind", sameDay ? "day" : "book").put("hzid", call.userId()).put("jzrid", card.path("id").asText())
                .put("patid", record).put("patname", card.path("commpatName").asText()).put("idcard", card.path("commpatIdcard").asText())
                .put("mobileno", card.path("commpatMobile").asText()).put("hospitalname", hospital.path("yymc").asText())
                .put("qhmm", String.format("%06d", RANDOM.nextInt(1000000))).put("orderState", "0").put("paystate", "1")
                .put("numid", num.path("numid").asText()).put("numno", num.path("numno").asText()).put("numtime", num.path("numtime").asText())
                .put("treatfee", scheme.path("fee").asText()).put("createTime", System.currentTimeMillis())
                .put("payDeadline", System.currentTimeMillis() + PAY_MINUTES * 60_000L);
        AccountService.copy(scheme, order, "orgid", "schid", "deptid", "deptname", "docid", "docname", "regfee", "ampm");
        order.put("numdate", scheme.path("schdate").asText());
        order.put("visittime", new StringBuilder(order.path("numdate").asText()).insert(6, '-').insert(4, '-') + " " + num.path("numbegintime").asText());
        Store.insert("registrations", order);
        ObjectNode vo = Call.node().put("treatfee", order.path("treatfee").asText()).put("qhmm", order.path("qhmm").asText())
                .put("numPassword", order.path("qhmm").asText()).put("bookNo", num.path("numno").asInt())
                .put("createTime", order.path("createTime").asLong());
        return Call.ok(sameDay ? vo.put("ddid", order.path("id").asText()) : vo.put("orderid", order.path("id").asText()));
    }

    /** Gives the numbers of same-day registrations left unpaid past their deadline back. */
    private static void expire() {
        for (ObjectNode order : rows("registrations", "kind", "day", "orderState", "0")) {
            if (!order.path("released").asBoolean() && System.currentTimeMillis() > order.path("payDeadline").asLong()) {
                release(order);
            }
        }
    }

    private static void release(ObjectNode order) {
        order.put("released", true);
        ObjectNode num = first("nums", "numid", order.path("numid").asText());
        if (num != null) {
            num.put("booked", false);
        }
    }

    /** Seconds left to pay a same-day registration (0 once past). */
    private static long remaining(ObjectNode order) {
        return Math.max(0, (order.path("payDeadline").asLong() - System.currentTimeMillis()) / 1000);
    }

    /**
     * GhBespeakList of the user's registrations, newest first: booked ones carry their id as
     * orderid, same-day ones as id with the seconds left to pay (remainTime). orgid and orderid (or
     * id) narrow the list.
     */
    private static ObjectNode orders(Call call) {
        expire();
        String wanted = call.has("orderid") ? call.str("orderid") : call.str("id");
        List<ObjectNode> orders = new ArrayList<>();
        for (ObjectNode order : rows("registrations", "hzid", call.userId(), "orgid", call.str("orgid"))) {
            if (wanted == null || wanted.isEmpty() || order.path("id").asText().equals(wanted)) {
                ObjectNode res = order.deepCopy();
                if ("day".equals(order.path("kind").asText())) {
                    res.put("remainTime", String.valueOf("0".equals(order.path("orderState").asText()) ? remaining(order) : 0));
                } else {
                    res.put("orderid", order.path("id").asText()).remove("id");
                }
                orders.add(0, res);
            }
        }
        return call.list(orders);
    }

    /** Cancels the user's registration orderid that is still open; its number is free again. */
    private static ObjectNode cancel(Call call) {
        ObjectNode order = first("registrations", "id", call.str("orderid"), "hzid", call.userId());
        if (order == null) {
            return Call.fail("挂号记录不存在");
        }
        if (!"0".equals(order.path("orderState").asText())) {
            return Call.fail("该挂号已无法取消");
        }
        boolean sameDay = "day".equals(order.path("kind").asText());
        order.put("orderState", sameDay ? "2" : "-1");
        if (!order.path("released").asBoolean()) {
            release(order);
        }
        return Call.ok(null);
    }

    /** PayEaxmineRes of the payment of same-day registration ddid; it stays unpaid. */
    private static ObjectNode pay(Call call) {
        ObjectNode order = first("registrations", "id", call.str("ddid"), "hzid", call.userId(), "kind", "day");
        if (order == null) {
            return Call.fail("挂号记录不存在");
        }
        if (!"0".equals(order.path("orderState").asText()) || remaining(order) == 0) {
            return Call.fail("支付超时，请重新预约");
        }
        return HospitalService.payReply(HospitalService.payOrder(call, "REGISTRATION", order.path("id").asText(),
                order.path("treatfee").asDouble(), "挂号费-" + order.path("deptname").asText()));
    }

    // ---------------------------------------------------------------- record numbers (病案号)

    /** "success" when the patient has a record number at hospital bookHosId, "needBind" when the hospital has one to bind, else "needCreate". */
    private static ObjectNode recordCheck(Call call) {
        ObjectNode card = PatientService.card(call, call.str("commpatId"));
        if (card == null || first("hospitals", "yyid", call.str("bookHosId")) == null) {
            return Call.fail(card == null ? "就诊人不存在" : "请选择医院");
        }
        String state = PatientService.record(card, call.str("bookHosId")) != null ? "success"
                : hisRecord(card, call.str("bookHosId")) != null ? "needBind" : "needCreate";
        return Call.ok(Backend.JSON.getNodeFactory().textNode(state));
    }

    /** Creates a new record number at the hospital for a patient it doesn't know, and binds it. */
    private static ObjectNode recordNew(Call call) {
        ObjectNode card = PatientService.card(call, call.str("commpatId"));
        ObjectNode hospital = first("hospitals", "yyid", call.str("bookHosId"));
        if (card == null || hospital == null) {
            return Call.fail(card == null ? "就诊人不存在" : "请选择医院");
        }
        if (PatientService.record(card, call.str("bookHosId")) != null) {
            return Call.fail("该就诊人已绑定病案号");
        }
        if (hisRecord(card, call.str("bookHosId")) != null) {
            return Call.fail("该就诊人在医院已有病案号，请绑定已有病案号");
        }
        ObjectNode record = Store.insert("hisRecords", Call.node().put("orgid", call.str("bookHosId"))
                .put("idcard", card.path("commpatIdcard").asText()).put("name", card.path("commpatName").asText()));
        record.put("compatRecord", call.str("bookHosId") + String.format("%06d", record.path("id").asInt()));
        return Call.ok(bind(card, hospital, record));
    }

    /** Binds the record number the hospital has for the patient (found by ID card). */
    private static ObjectNode recordBind(Call call) {
        ObjectNode card = PatientService.card(call, call.str("commpatId"));
        ObjectNode hospital = first("hospitals", "yyid", call.str("bookHosId"));
        if (card == null || hospital == null) {
            return Call.fail(card == null ? "就诊人不存在" : "请选择医院");
        }
        ObjectNode record = hisRecord(card, call.str("bookHosId"));
        if (record == null) {
            return Call.fail("未查询到该就诊人在该医院的病案号");
        }
        return Call.ok(bind(card, hospital, record));
    }

    private static ObjectNode hisRecord(ObjectNode card, String hosId) {
        return first("hisRecords", "orgid", hosId, "idcard", card.path("commpatIdcard").asText());
    }

    /** Adds (or renews) the patient's UserCommonPatRecord of the hospital; the first one bound is the card's hospital. */
    private static ObjectNode bind(ObjectNode card, ObjectNode hospital, ObjectNode record) {
        ArrayNode records = PatientService.records(card);
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).path("bookHosId").asText().equals(hospital.path("yyid").asText())) {
                records.remove(i);
            }
        }
        ObjectNode bound = records.addObject().put("compatId", card.path("id").asText()).put("patId", card.path("patId").asText())
                .put("bookHosId", hospital.path("yyid").asText()).put("bookHosName", hospital.path("yymc").asText())
                .put("compatRecord", record.path("compatRecord").asText());
        if (!card.hasNonNull("hosId")) {
            card.put("hosId", hospital.path("yyid").asText()).put("hosName", hospital.path("yymc").asText())
                    .put("hosNewId", hospital.path("yyid").asText());
        }
        return bound;
    }
}
