package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's server, which can't be had: an HTTP server on this machine's loopback (the
 * JDK's HttpServer), its state in memory ({@link State}, seeded from stubs/stubserver/seed.json), its
 * endpoints in the area files that {@link Routes} finds. Every answer is the envelope that the app parses,
 * {"ret": 0, "text": "", "data": ...}; a path that no route serves answers HTTP 404.
 *
 * In process (tests, LaunchApp): {@code StubServer s = StubServer.start(0); HostManager.setHost(s.url());}
 * Alone: {@code java -cp ... stubserver.StubServer [port]} (default 8080, the app's default host setting).
 */
public final class StubServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final State state = new State();
    private final Routes routes = new Routes(state);

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One handler at a time, holding the state's lock (a test reads the state under it too).
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on the loopback port (0: a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the replacement server on port " + port, e);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("replacement server listening on " + s.url());
        Thread.currentThread().join();
    }

    /** The base URL to point the app's host setting at, e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
        }
        int status = 200;
        Object body;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    headers.get("content-type"), text, headers, state);
            Routes.Handler handler = routes.find(ex.getRequestMethod(), path, req);
            if (handler == null) {
                status = 404;
                body = Reply.fail(404, "接口不存在：" + path).body;
            } else {
                Object result;
                synchronized (state) {
                    result = handler.handle(req);
                }
                if (result instanceof Reply && ((Reply) result).bytes != null) {
                    ex.getResponseHeaders().set("Content-Type", ((Reply) result).type);
                    ex.sendResponseHeaders(200, ((Reply) result).bytes.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(((Reply) result).bytes);
                    }
                    return;
                }
                body = result instanceof Reply ? ((Reply) result).body : Reply.ok(result).body;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Reply.fail(500, String.valueOf(e)).body;
        }
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
