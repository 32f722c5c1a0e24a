package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The replacement server's state, in memory: tables of JSON rows (users, boards, threads, ...) seeded at
 * start from stubserver/seed.json (and from each area's own file, {@link #seed}), and the sessions.
 * Handlers run one at a time (StubServer), each holding this object's lock; another thread that reads the
 * state takes the lock too.
 */
public final class State {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();

    State() {
        seed("seed.json");
    }

    /** Adds the tables of a data file beside this class (stubs/stubserver/NAME) to the state. */
    public void seed(String name) {
        try (InputStream in = State.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("no seed file stubserver/" + name);
            }
            JSONObject data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (String table : data.keySet()) {
                JSONArray rows = data.getJSONArray(table);
                List<JSONObject> list = table(table);
                for (int i = 0; i < rows.size(); i++) {
                    list.add(rows.getJSONObject(i));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table (created empty when new); changes stay. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (Objects.equals(row.getString(field), value == null ? null : String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field equals the value (compared as text). */
    public List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (Objects.equals(row.getString(field), String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest integer in the field over the table (1 for an empty table). */
    public int nextId(String table, String field) {
        int max = 0;
        for (JSONObject row : table(table)) {
            max = Math.max(max, row.getIntValue(field));
        }
        return max + 1;
    }

    /** Page {@code page} (from 1) of {@code size} rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Opens a session for the user (row of "users") and returns its token. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("uid"));
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** The user of a session token, or null. */
    public JSONObject userOfToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }

    private final List<String> sent = new ArrayList<>();

    /** What the server would hand to an outside service (a text message, a push): printed to its log and kept. */
    public void log(String message) {
        System.out.println("[stubserver] " + message);
        sent.add(message);
    }

    /** The messages handed out so far, the oldest first (the start command reads a phone's texts here). */
    public List<String> sent() {
        return sent;
    }
}
