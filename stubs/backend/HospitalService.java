// Stand-in for the hospital backend (not the real server): the hospital services of a patient of
// the account (found by ID card or by the record number bound at the hospital): outpatient queue
// and call reminders, examination and lab reports, outpatient bills (pre-settlement and payment
// orders that stay unpaid, paid bills), the inpatient stay (daily costs, deposit top-up orders that
// stay unpaid, deposit records), and smart triage (body parts, symptoms, complications, departments).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BookingService.serve;
import static backend.BookingService.serveUser;
import static backend.BookingService.first;
import static backend.BookingService.rows;

public final class HospitalService {

    private static final String NOT_YOURS = "未查询到该就诊人";

    static void register() {
        serveUser("smarthos.yygh.ApiWfCallService.myCall", HospitalService::queue);
        serveUser("smarthos.yygh.ApiWfCallService.callRemind", HospitalService::remind);
        serveUser("smarthos.yygh.apiQueryInspectionService.selectCheckList", call -> reports(call, "hosInspections", "inspectdate"));
        serveUser("smarthos.yygh.apiQueryInspectionService.selectExamList", call -> reports(call, "hosAssays", "assaydate"));
        serveUser("smarthos.yygh.apiQueryInspectionService.selectExamInfo", HospitalService::assayItems);
        serveUser("smarthos.yygh.ApiHosPayService.queryPendPayList", HospitalService::unpaidBills);
        serveUser("smarthos.yygh.ApiHosPayService.queryPayInfo", HospitalService::billInfo);
        serveUser("smarthos.yygh.ApiHosPayService.clinicPayPreSettlement", HospitalService::preSettle);
        serveUser("smarthos.yygh.ApiHosPayService.pay", call -> {
            ObjectNode order = first("payOrders", "id", call.str("ddid"), "patId", call.userId(), "kind", "CLINIC");
            return order == null ? Call.fail("订单不存在") : payReply(order);
        });
        serveUser("smarthos.yygh.ApiHosPayService.completePayList", HospitalService::paidBills);
        serveUser("smarthos.yygh.ApiHosPayService.queryPayCostList", HospitalService::paidBillItems);
        serveUser("smarthos.yygh.ApiPrepaidInpatientGoldService.zyryxx", HospitalService::stayInfo);
        serveUser("smarthos.yygh.ApiPrepaidInpatientGoldService.queryDailyHospitalizationList", HospitalService::dailyCosts);
        serveUser("smarthos.yygh.ApiPrepaidInpatientGoldService.prepaidRecharge", HospitalService::topUp);
        serveUser("smarthos.yygh.ApiPrepaidInpatientGoldService.queryRechargeRecord", HospitalService::deposits);
        serve("smarthos.appointment.part.list", HospitalService::parts);
        serve("smarthos.appointment.part.symptom", HospitalService::symptoms);
        serve("smarthos.appointment.part.symptom.detail",
                call -> call.list(rows("guideDetails", "symId", call.str("symId"), "partId", call.str("partId"))));
        serve("smarthos.appointment.part.dept", HospitalService::triageDepts);
    }

    // ---------------------------------------------------------------- payment orders (shared with booking)

    /** The user's unpaid order for the item (made once, its fee renewed), in the "payOrders" of the consult payments; fee in fen. */
    static ObjectNode payOrder(Call call, String kind, String itemId, double yuan, String subject) {
        int fee = (int) Math.round(yuan * 100);
        ObjectNode order = first("payOrders", "patId", call.userId(), "kind", kind, "itemId", itemId, "payStatus", "0");
        if (order == null) {
            order = Store.insert("payOrders", Call.node().put("patId", call.userId()).put("kind", kind).put("itemId", itemId)
                    .put("payType", "ALIPAY").put("subject", subject).put("payStatus", "0").put("createTime", System.currentTimeMillis()));
        }
        return order.put("fee", fee);
    }

    /** PayEaxmineRes (not wrapped in obj): keyword is the order as the payment client takes it. */
    static ObjectNode payReply(ObjectNode order) {
        return Call.ok(null).put("keyword", "out_trade_no=" + order.path("id").asText() + "&subject=" + order.path("subject").asText()
                + "&total_amount=" + money(order.path("fee").asInt() / 100.0));
    }

    static String money(double yuan) {
        return new BigDecimal(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A copy of the row without the seed's day offset and the given fields. */
    private static ObjectNode view(ObjectNode row, String... drop) {
        ObjectNode copy = row.deepCopy();
        copy.remove("day");
        for (String field : drop) {
            copy.remove(field);
        }
        return copy;
    }

    // ---------------------------------------------------------------- queue

    /** CallInfo of today's queues of the patient (idcard) at hosId, with the count of numbers before theirs. */
    private static ObjectNode queue(Call call) {
        if (PatientService.cardOf(call, call.str("idcard")) == null) {
            return Call.fail(NOT_YOURS);
        }
        List<ObjectNode> calls = new ArrayList<>();
        for (ObjectNode queue : rows("hosQueues", "orgid", call.str("hosId"), "idcard", call.str("idcard"),
                "visitdate", BookingService.day(0, "yyyy-MM-dd"))) {
            calls.add(view(queue, "orgid", "idcard").put("beforenum", String.valueOf(before(queue))));
        }
        return call.list(calls);
    }

    private static int before(ObjectNode queue) {
        return Math.max(0, queue.path("ghnumber").asInt() - queue.path("newnumber").asInt() - 1);
    }

    /** type "1": remind when remind numbers are left before the patient's (fewer than now); type "2": no reminder. */
    private static ObjectNode remind(Call call) {
        if (PatientService.cardOf(call, call.str("idcard")) == null) {
            return Call.fail(NOT_YOURS);
        }
        ObjectNode queue = first("hosQueues", "idcard", call.str("idcard"), "orgid", call.str("hosid"), "deptid", call.str("deptid"),
                "docid", call.str("docid"), "visitdate", call.str("visitdate"));
        if (queue == null) {
            return Call.fail("未查询到候诊信息");
        }
        if ("2".equals(call.str("type"))) {
            queue.remove("remindnum");
            return Call.ok(null);
        }
        int remind = call.num("remind", 0);
        if (remind < 1 || remind >= before(queue)) {
            return Call.fail("提醒人数需少于您前面的候诊人数");
        }
        queue.put("remindnum", String.valueOf(remind));
        return Call.ok(null);
    }

    // ---------------------------------------------------------------- reports

    /** The patient's (idcard) reports at the hospital dated bdate..edate (yyyy-MM-dd, either may be empty), newest first. */
    private static ObjectNode reports(Call call, String table, String dateField) {
        if (PatientService.cardOf(call, call.str("idcard")) == null) {
            return Call.fail(NOT_YOURS);
        }
        String from = call.has("bdate") ? call.str("bdate") : "";
        String to = call.has("edate") ? call.str("edate") : "9999";
        List<ObjectNode> reports = new ArrayList<>();
        for (ObjectNode report : rows(table, "orgid", call.has("orgid") ? call.str("orgid") : call.str("hosid"), "idcard", call.str("idcard"))) {
            String date = report.path(dateField).asText();
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                reports.add(view(report, "items"));
            }
        }
        reports.sort(Comparator.comparing((ObjectNode report) -> report.path(dateField).asText()).reversed());
        return call.list(reports);
    }

    /** CheckDetailResult: the items of lab report assayno. */
    private static ObjectNode assayItems(Call call) {
        ObjectNode assay = first("hosAssays", "assayno", call.str("assayno"), "orgid", call.has("orgid") ? call.str("orgid") : call.str("hosid"));
        if (assay == null || PatientService.cardOf(call, assay.path("idcard").asText()) == null) {
            return Call.fail("未查询到报告");
        }
        List<ObjectNode> items = new ArrayList<>();
        for (JsonNode item : assay.path("items")) {
            items.add(((ObjectNode) item.deepCopy()).put("assayno", assay.path("assayno").asText()));
        }
        return call.list(items);
    }

    // ---------------------------------------------------------------- outpatient bills

    /** ProjectPayRes of the unpaid bills of the patient (patvisitid) whose record number at orgid is jzkh, by date and department. */
    private static ObjectNode unpaidBills(Call call) {
        ObjectNode card = PatientService.card(call, call.str("patvisitid"));
        if (card == null) {
            return Call.fail(NOT_YOURS);
        }
        String record = PatientService.record(card, call.str("orgid"));
        if (record == null || !record.equals(call.str("jzkh"))) {
            return Call.fail("该就诊人没有绑定病案号，无法执行该操作");
        }
        List<ObjectNode> bills = new ArrayList<>();
        for (ObjectNode bill : rows("hosBills", "orgid", call.str("orgid"), "jzkh", record)) {
            if (!bill.path("paid").asBoolean()) {
                bills.add(bill);
            }
        }
        return call.list(groups(bills));
    }

    /** Bills grouped by date and department (ProjectPayRes), newest first. */
    private static List<ObjectNode> groups(List<ObjectNode> bills) {
        bills.sort(Comparator.comparing((ObjectNode bill) -> bill.path("costdate").asText()).reversed());
        List<ObjectNode> groups = new ArrayList<>();
        for (ObjectNode bill : bills) {
            ObjectNode group = null;
            for (ObjectNode g : groups) {
                group = g.path("costdate").asText().equals(bill.path("costdate").asText())
                        && g.path("deptname").asText().equals(bill.path("deptname").asText()) ? g : group;
            }
            if (group == null) {
                groups.add(group = Call.node().put("costdate", bill.path("costdate").asText()).put("deptname", bill.path("deptname").asText())
                        .put("coststate", bill.path("paid").asBoolean() ? "2" : "0"));
                group.putArray("list");
            }
            ObjectNode info = Call.node().put("patientcode", bill.path("jzkh").asText()).put("medcardno", bill.path("jzkh").asText())
                    .put("totalcost", total(bill)).put("coststate", bill.path("paid").asBoolean() ? "2" : "0");
            AccountService.copy(bill, info, "patientname", "costdate", "identificationnumber", "medicalprescription", "deptname",
                    "docname", "projecttype");
            ((ArrayNode) group.get("list")).add(info.set("payInfo", payInfo(bill)));
        }
        return groups;
    }

    private static String total(ObjectNode bill) {
        double total = 0;
        for (JsonNode item : bill.path("items")) {
            total += item.path("amount").asDouble();
        }
        return money(total);
    }

    /** PayInfo: the bill's items (Cost) and total. */
    private static ObjectNode payInfo(ObjectNode bill) {
        ObjectNode info = Call.node().put("costremark", "").put("totalcost", total(bill));
        AccountService.copy(bill, info, "costname", "deptname", "docname");
        info.set("list", bill.path("items").deepCopy());
        return info;
    }

    private static ObjectNode billInfo(Call call) {
        ObjectNode bill = first("hosBills", "identificationnumber", call.str("identificationnumber"), "orgid", call.str("orgid"),
                "medicalprescription", call.str("medicalprescription"));
        return bill == null || PatientService.cardOf(call, bill.path("idcard").asText()) == null
                ? Call.fail("未查询到费用明细") : Call.ok(payInfo(bill));
    }

    /** ClinicPayPreSettlement of the unpaid bills in identificationNumbers ("id|prescription|code" joined by "|"): one pay order. */
    private static ObjectNode preSettle(Call call) {
        String[] parts = call.has("identificationNumbers") ? call.str("identificationNumbers").split("\\|") : new String[0];
        List<String> ids = new ArrayList<>();
        double amount = 0;
        for (int i = 0; i < parts.length; i += 3) {
            ObjectNode bill = first("hosBills", "identificationnumber", parts[i], "orgid", call.str("orgid"));
            if (bill == null || bill.path("paid").asBoolean() || PatientService.cardOf(call, bill.path("idcard").asText()) == null) {
                return Call.fail("费用已缴或不存在，请刷新后重试");
            }
            if (!ids.contains(parts[i])) {
                ids.add(parts[i]);
                amount += Double.parseDouble(total(bill));
            }
        }
        if (ids.isEmpty()) {
            return Call.fail("请选择要支付的费用");
        }
        ObjectNode order = payOrder(call, "CLINIC", String.join(",", ids), amount, "门诊缴费");
        return Call.ok(Call.node().put("ddid", order.path("id").asText()).put("amount", money(amount)).put("insurancetype", "0")
                .put("insurancetypedes", "自费").put("settlementinstructions", "自费结算"));
    }

    /** ConfirmPayInfo of the patient's (idcard, record number patientcode) paid bills at orgid, newest first. */
    private static ObjectNode paidBills(Call call) {
        if (PatientService.cardOf(call, call.str("idcard")) == null) {
            return Call.fail(NOT_YOURS);
        }
        List<ObjectNode> paid = new ArrayList<>();
        for (ObjectNode bill : rows("hosBills", "orgid", call.str("orgid"), "idcard", call.str("idcard"), "jzkh", call.str("patientcode"))) {
            if (bill.path("paid").asBoolean()) {
                ObjectNode info = Call.node().put("totalcost", total(bill));
                AccountService.copy(bill, info, "jzkh", "costname", "invoicenumber", "cashierclerk", "costdate", "remark", "executionstatus");
                paid.add(0, info);
            }
        }
        return call.list(paid);
    }

    /** ProjectPayRes of the paid bill(s) of invoice invoicenumber. */
    private static ObjectNode paidBillItems(Call call) {
        if (PatientService.cardOf(call, call.str("idcard")) == null) {
            return Call.fail(NOT_YOURS);
        }
        List<ObjectNode> bills = new ArrayList<>();
        for (ObjectNode bill : rows("hosBills", "orgid", call.str("orgid"), "idcard", call.str("idcard"), "invoicenumber", call.str("invoicenumber"))) {
            if (bill.path("paid").asBoolean()) {
                bills.add(bill);
            }
        }
        return call.list(groups(bills));
    }

    // ---------------------------------------------------------------- hospitalisation

    private static ObjectNode stay(Call call, String orgid, String idcard) {
        return PatientService.cardOf(call, idcard) == null ? null : first("hosStays", "idcard", idcard, "orgid", orgid);
    }

    private static double costs(ObjectNode stay) {
        double total = 0;
        for (ObjectNode cost : rows("hosStayCosts", "inhospitalrecordnumber", stay.path("inhospitalrecordnumber").asText())) {
            total += cost.path("costQuantity").asDouble() * cost.path("costUnitPrice").asDouble();
        }
        return total;
    }

    private static double deposited(ObjectNode stay) {
        double total = 0;
        for (ObjectNode deposit : rows("hosDeposits", "inhospitalrecordnumber", stay.path("inhospitalrecordnumber").asText())) {
            total += deposit.path("payAmount").asDouble();
        }
        return total;
    }

    /** Hzzyxx of the patient's (patvisitid) stay at orgid with its cost total, deposits and arrears. */
    private static ObjectNode stayInfo(Call call) {
        ObjectNode card = PatientService.card(call, call.str("patvisitid"));
        ObjectNode stay = card == null ? null : stay(call, call.str("orgid"), card.path("commpatIdcard").asText());
        if (stay == null) {
            return Call.fail("未查询到住院信息");
        }
        double costs = costs(stay);
        double paid = deposited(stay);
        return Call.ok(view(stay, "orgid").put("idcardtype", "1").put("totalamount", money(costs)).put("payamount", money(paid))
                .put("arrearageamount", money(Math.max(0, costs - paid))));
    }

    /** HospitalizedPriceRes: the stay's costs of costdate (yyyy-MM-dd) by charge. */
    private static ObjectNode dailyCosts(Call call) {
        ObjectNode stay = stay(call, call.str("orgid"), call.str("patientidentitycardnumber"));
        if (stay == null) {
            return Call.fail("未查询到住院信息");
        }
        ObjectNode res = Call.node();
        ArrayNode charges = res.putArray("maincostlist");
        double total = 0;
        for (ObjectNode cost : rows("hosStayCosts", "inhospitalrecordnumber", stay.path("inhospitalrecordnumber").asText(),
                "costdate", call.str("costdate"))) {
            ObjectNode charge = null;
            for (JsonNode c : charges) {
                charge = c.path("chargeName").asText().equals(cost.path("chargeName").asText()) ? (ObjectNode) c : charge;
            }
            if (charge == null) {
                charge = charges.addObject().put("chargeName", cost.path("chargeName").asText()).put("amount", 0.0);
                charge.putArray("costList");
            }
            double subtotal = cost.path("costQuantity").asDouble() * cost.path("costUnitPrice").asDouble();
            ((ArrayNode) charge.get("costList")).add(view(cost, "inhospitalrecordnumber", "costdate").put("costSubtotal", subtotal)
                    .put("amount", subtotal));
            charge.put("amount", charge.path("amount").asDouble() + subtotal);
            total += subtotal;
        }
        return Call.ok(res.put("totalcost", money(total)));
    }

    /** PayEaxmineRes of a deposit top-up of payamount fen (as the app sends it) for stay inhospitalrecordnumber; it stays unpaid. */
    private static ObjectNode topUp(Call call) {
        ObjectNode stay = first("hosStays", "inhospitalrecordnumber", call.str("inhospitalrecordnumber"), "orgid", call.str("orgid"));
        if (stay == null || PatientService.cardOf(call, stay.path("idcard").asText()) == null) {
            return Call.fail("未查询到住院信息");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.str("payamount")) / 100;
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Call.fail("请输入正确的充值金额");
        }
        return payReply(payOrder(call, "DEPOSIT", stay.path("inhospitalrecordnumber").asText(), amount, "住院预缴金"));
    }

    /** HospitalizedPayRecordRes: the stay's deposits, their total and the balance after the costs. */
    private static ObjectNode deposits(Call call) {
        ObjectNode stay = stay(call, call.str("orgid"), call.str("patientidentitycardnumber"));
        if (stay == null) {
            return Call.fail("未查询到住院信息");
        }
        ObjectNode res = Call.node().put("payedamount", money(deposited(stay))).put("balance", money(deposited(stay) - costs(stay)));
        ArrayNode records = res.putArray("paymentrecord");
        for (ObjectNode deposit : rows("hosDeposits", "inhospitalrecordnumber", stay.path("inhospitalrecordnumber").asText())) {
            records.addObject().put("payAmount", deposit.path("payAmount").asDouble()).put("payMode", deposit.path("payMode").asText())
                    .put("payedTime", deposit.path("payedTime").asText()).put("inHospitalRecordNumber", stay.path("inhospitalrecordnumber").asText());
        }
        return Call.ok(res);
    }

    // ---------------------------------------------------------------- smart triage

    /** PartsRes for the sex (partSex M/F; parts without one fit both), by showIndex. */
    private static ObjectNode parts(Call call) {
        List<ObjectNode> parts = new ArrayList<>();
        for (ObjectNode part : Store.table("guideParts")) {
            String sex = part.path("partSex").asText();
            if (sex.isEmpty() || !call.has("partSex") || sex.equals(call.str("partSex"))) {
                parts.add(part);
            }
        }
        parts.sort(Comparator.comparingInt(part -> part.path("showIndex").asInt()));
        return call.list(parts);
    }

    /** SymptomRes of the body part that fit the age. */
    private static ObjectNode symptoms(Call call) {
        List<ObjectNode> symptoms = new ArrayList<>();
        int age = call.has("age") && call.str("age").matches("\\d+") ? Integer.parseInt(call.str("age")) : -1;
        for (ObjectNode symptom : rows("guideSymptoms", "partId", call.str("partId"))) {
            if (age < 0 || (age >= symptom.path("symMinage").asInt() && age <= symptom.path("symMaxage").asInt(200))) {
                symptoms.add(symptom);
            }
        }
        return call.list(symptoms);
    }

    /** SymptomDeptRes: the departments of the complications detailId (or of symptom symId), at hosId when given, once each. */
    private static ObjectNode triageDepts(Call call) {
        List<String> details = call.strs("detailId");
        List<ObjectNode> depts = new ArrayList<>();
        for (ObjectNode dept : rows("guideDepts", "symId", details.isEmpty() ? call.str("symId") : null, "yyid", call.str("hosId"))) {
            boolean seen = false;
            for (ObjectNode d : depts) {
                seen |= d.path("yyid").asText().equals(dept.path("yyid").asText()) && d.path("stdDeptId").asText().equals(dept.path("stdDeptId").asText());
            }
            if (!seen && (details.isEmpty() || details.contains(dept.path("symDetailId").asText()))) {
                ObjectNode hospital = first("hospitals", "yyid", dept.path("yyid").asText());
                depts.add(dept.deepCopy().put("yymc", hospital == null ? "" : hospital.path("yymc").asText()));
            }
        }
        return call.list(depts);
    }
}
