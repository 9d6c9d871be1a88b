// Stand-in for the hospital backend (not the real server): one call to a service, and the helpers
// that make the reply envelope {code, msg, obj, list, page:{total,pages,pageNum}, token}.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Call {

    public static final String OK = "0";
    /** The app sends the user back to the login screen on this code (its 299). */
    public static final String LOGIN_EXPIRED = "00000009";
    public static final String FAILED = "1";

    /** The request's JSON body: service, the request's fields and BaseReq's common fields. */
    public final ObjectNode body;
    /** The logged-in account (a row of the store's "pats"), or null. */
    public final ObjectNode user;
    /** http://host:port/ of this server, for URLs in replies. */
    public final String baseUrl;

    Call(ObjectNode body, ObjectNode user, String baseUrl) {
        this.body = body;
        this.user = user;
        this.baseUrl = baseUrl;
    }

    /** A field of the request as text, or null when absent. */
    public String str(String field) {
        JsonNode node = body.get(field);
        return node == null || node.isNull() ? null : node.asText();
    }

    public boolean has(String field) {
        String value = str(field);
        return value != null && !value.isEmpty();
    }

    public int num(String field, int otherwise) {
        return has(field) ? Integer.parseInt(str(field)) : otherwise;
    }

    /** A field of the request as true/false ("true" or true), false when absent. */
    public boolean flag(String field) {
        return "true".equals(str(field));
    }

    /** A list field of the request (a JSON array of texts), empty when absent. */
    public List<String> strs(String field) {
        List<String> values = new ArrayList<>();
        for (JsonNode node : body.path(field)) {
            values.add(node.asText());
        }
        return values;
    }

    public String userId() {
        return user == null ? null : user.path("id").asText();
    }

    public static ObjectNode ok(JsonNode obj) {
        ObjectNode reply = envelope(OK, "");
        if (obj != null) {
            reply.set("obj", obj);
        }
        return reply;
    }

    /** The rows as "list", one page of them when the request has pageSize (pageNum counts from 1). */
    public ObjectNode list(List<? extends JsonNode> rows) {
        int total = rows.size();
        int size = Math.max(1, num("pageSize", Math.max(total, 1)));
        int pageNum = Math.max(1, num("pageNum", 1));
        ArrayNode list = Backend.JSON.createArrayNode();
        for (int i = (pageNum - 1) * size; i < Math.min(total, pageNum * size); i++) {
            list.add(rows.get(i));
        }
        ObjectNode reply = ok(null);
        reply.set("list", list);
        ObjectNode page = reply.putObject("page");
        page.put("total", String.valueOf(total));
        page.put("pages", String.valueOf((total + size - 1) / size));
        page.put("pageNum", String.valueOf(pageNum));
        return reply;
    }

    /** Like list, for a history (rows oldest first): page 1 holds the newest rows, each page oldest first. */
    public ObjectNode history(List<? extends JsonNode> rows) {
        List<JsonNode> newestFirst = new ArrayList<>(rows);
        Collections.reverse(newestFirst);
        ObjectNode reply = list(newestFirst);
        List<JsonNode> page = new ArrayList<>();
        reply.get("list").forEach(page::add);
        Collections.reverse(page);
        reply.putArray("list").addAll(page);
        return reply;
    }

    /** ok(obj), or fail(msg) when obj is null (a lookup that found nothing). */
    public static ObjectNode okOr(JsonNode obj, String msg) {
        return obj == null ? fail(msg) : ok(obj);
    }

    /** A new empty JSON object. */
    public static ObjectNode node() {
        return Backend.JSON.createObjectNode();
    }

    public static ObjectNode fail(String msg) {
        return fail(FAILED, msg);
    }

    public static ObjectNode fail(String code, String msg) {
        return envelope(code, msg);
    }

    private static ObjectNode envelope(String code, String msg) {
        ObjectNode reply = Backend.JSON.createObjectNode();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }
}
