// Stand-in for the hospital backend (not the real server): its in-memory data, seeded from
// seed.json beside this file (one JSON array of rows per table), and the login tokens.
package backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private static final Map<String, List<ObjectNode>> TABLES = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static int lastId = 1000; // seed.json ids stay below this

    static {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            // a table named twice (two areas adding the same table) is an error, not a silent loss
            JsonNode seed = Backend.JSON.reader(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY).readTree(in);
            for (Iterator<Map.Entry<String, JsonNode>> it = seed.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> table = it.next();
                for (JsonNode row : table.getValue()) {
                    table(table.getKey()).add((ObjectNode) row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The rows of a table (created empty on first use). */
    public static List<ObjectNode> table(String name) {
        List<ObjectNode> rows = TABLES.get(name);
        if (rows == null) {
            TABLES.put(name, rows = new ArrayList<>());
        }
        return rows;
    }

    /** The first row whose field has the value, or null. */
    public static ObjectNode find(String table, String field, String value) {
        for (ObjectNode row : table(table)) {
            if (row.path(field).asText().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose field has the value, in store order. */
    public static List<ObjectNode> all(String table, String field, String value) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode row : table(table)) {
            if (row.path(field).asText().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rows whose field has the value; all rows when the value is empty. */
    public static List<ObjectNode> where(String table, String field, String value) {
        return value == null || value.isEmpty() ? table(table) : all(table, field, value);
    }

    /** The rows that match the request on each of the fields the request fills (empty ones don't filter). */
    public static List<ObjectNode> where(String table, Call call, String... fields) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode row : table(table)) {
            boolean match = true;
            for (String field : fields) {
                match &= !call.has(field) || row.path(field).asText().equals(call.str(field));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row with a new "id" and returns it. */
    public static ObjectNode insert(String table, ObjectNode row) {
        row.put("id", String.valueOf(++lastId));
        table(table).add(row);
        return row;
    }

    /** A new login token for the account. */
    public static String login(ObjectNode pat) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, pat.path("id").asText());
        return token;
    }

    /** The account the token belongs to, or null. */
    public static ObjectNode userOf(String token) {
        String id = token == null ? null : TOKENS.get(token);
        return id == null ? null : find("pats", "id", id);
    }
}
