package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's route registry.
 *
 * HOW TO ADD A ROUTE: each area keeps its endpoints in its own file, stubserver/&lt;Area&gt;Routes.java
 * (Area one of {@link #AREAS}: ForumRoutes, LoginRoutes, ...), a public class with a public no-argument
 * constructor that implements {@link Area}:
 * <pre>
 *   public final class ForumRoutes implements Routes.Area {
 *       public void register(Routes routes, State state) {
 *           state.seed("forum.json");                       // optional: its tables, from stubs/stubserver/forum.json
 *           routes.get("forum/threads", req -&gt; state.page(state.table("threads"), req.intParam("page", 1), 20));
 *           routes.post("forum/thread/{tid}/like", req -&gt; { ...; return Reply.fail(1, "not found"); });
 *       }
 *   }
 * </pre>
 * The registry finds the class by its name: no other file to edit. A path is the Retrofit path without
 * the leading '/'; "{name}" matches one segment (req.pathParam("name")). A handler returns the data of
 * the answer (sent as {"ret":0,"text":"","data":...}) or a {@link Reply} (another ret, or a raw body).
 * Handlers do the real work on {@link State}: check, store, list what is stored, page as asked.
 */
public final class Routes {
    /** The areas whose route files are looked up (stubserver.&lt;Area&gt;Routes). */
    public static final String[] AREAS = {
            "Core", "Start", "Login", "Router", "Forum", "Post", "Publish", "Pai", "Chat", "Live", "Person",
            "Wallet", "Settings", "Rest"};

    public interface Area {
        void register(Routes routes, State state);
    }

    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Routes(State state) {
        for (String area : AREAS) {
            Class<?> cls;
            try {
                cls = Class.forName("stubserver." + area + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Area) cls.getConstructor().newInstance()).register(this, state);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + cls.getName(), e);
            }
        }
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /** Any method. */
    public void any(String path, Handler handler) {
        routes.add(new Route(null, path, handler));
    }

    /** The route for the method and path, filling req's path parameters; null when none matches. */
    Handler find(String method, String path, Request req) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            if ((r.method == null || r.method.equals(method)) && r.segments.length == parts.length
                    && match(r.segments, parts, req)) {
                return r.handler;
            }
        }
        return null;
    }

    private static boolean match(String[] pattern, String[] parts, Request req) {
        for (int i = 0; i < pattern.length; i++) {
            if (!(pattern[i].startsWith("{") && pattern[i].endsWith("}")) && !pattern[i].equals(parts[i])) {
                return false;
            }
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                req.pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            }
        }
        return true;
    }
}
