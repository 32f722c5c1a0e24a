package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the replacement server: its parameters (query, form or JSON body) and its session. */
public final class Request {
    public final String method;
    public final String path;
    /** Query and form parameters, and the top-level members of a JSON body. */
    public final Map<String, String> params = new HashMap<>();
    /** Every value of each query or form key, in order (a key given more than once, as "ids[]"). */
    public final Map<String, java.util.List<String>> lists = new HashMap<>();
    /** The JSON body (empty when the body is not JSON). */
    public final JSONObject json;
    final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, String> headers;
    private final State state;

    Request(String method, String path, String query, String contentType, String body,
            Map<String, String> headers, State state) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.state = state;
        parseForm(query);
        JSONObject parsed = new JSONObject(true);
        if (body != null && !body.isEmpty()) {
            if (contentType != null && contentType.contains("json")) {
                parsed = JSON.parseObject(body);
                for (Map.Entry<String, Object> e : parsed.entrySet()) {
                    params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            } else if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                parseForm(body);
            }
        }
        this.json = parsed;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            lists.computeIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), k -> new java.util.ArrayList<>())
                    .add(URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = params.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A request header (name in lower case). */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A seed's address (a path such as img/a.png) on the host that the app reached the server by; a full one as it is. */
    public String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : "http://" + header("host") + "/" + path;
    }

    /** The session's token: the "authorization: Bearer ..." header, else the "token" parameter. */
    public String token() {
        String auth = header("authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            return auth.substring("Bearer ".length());
        }
        return param("token");
    }

    /** The signed-in user of this request, or null. */
    public JSONObject user() {
        return state.userOfToken(token());
    }
}
