/*
 * Runs a loopback WebSocket server on an OS-chosen port, tagging each connection with the room
 * number from its path's last segment and its token query value, and closing it with 1008 when
 * that segment is not a number. Under the shared State lock, a "-1" text or "-2" gift message from
 * a signed-in user to a live room is stored through LiveRoutes and broadcast to that room's open
 * connections; refusals go only to the sender as {"error":...}. start waits up to ten seconds for
 * onStart or a server-level onError.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The live rooms' message relay of the replacement server: a WebSocket server on this machine's loopback
 * (Java-WebSocket), one connection per viewer at ws://HOST:PORT/live/ROOM?token=SESSION (the address that
 * live/live/info answers, on the host the app reached the server by). What a signed-in viewer sends, a
 * bullet {"type":"-1","content":...} or a gift {"type":"-2","gift_id":..,"num":..} paid in gold, is stored
 * and sent to everyone in the room as {"ext":{"type":"-1"|"-2","data":...}}; room events go out as "-3".
 */
final class LiveRelay extends WebSocketServer {
    private final State state;
    private final CountDownLatch started = new CountDownLatch(1);

    private LiveRelay(State state) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.state = state;
        setDaemon(true);
        setReuseAddr(true);
    }

    static LiveRelay start(State state) {
        LiveRelay relay = new LiveRelay(state);
        relay.start();
        try {
            relay.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return relay;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** The room and viewer of a connection, from its path and token. */
    static final class Viewer {
        final int room;
        final String token;

        Viewer(int room, String token) {
            this.room = room;
            this.token = token;
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String[] parts = uri.getPath().split("/");
        String token = null;
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                if (pair.startsWith("token=")) {
                    token = pair.substring("token=".length());
                }
            }
        }
        int room;
        try {
            room = Integer.parseInt(parts[parts.length - 1]);
        } catch (NumberFormatException e) {
            conn.close(1008, "直播间不存在");
            return;
        }
        conn.setAttachment(new Viewer(room, token));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Viewer viewer = conn.getAttachment();
        if (viewer == null) {
            return;
        }
        JSONObject in;
        try {
            in = JSON.parseObject(message);
        } catch (RuntimeException e) {
            reply(conn, "消息格式错误");
            return;
        }
        synchronized (state) {
            JSONObject me = state.userOfToken(viewer.token);
            JSONObject room = state.find("live_rooms", "id", viewer.room);
            if (me == null) {
                reply(conn, "请先登录");
            } else if (room == null || room.getIntValue("status") != LiveRoutes.STATUS_LIVE) {
                reply(conn, "直播已结束");
            } else if ("-1".equals(in.getString("type"))) {
                String content = in.getString("content") == null ? "" : in.getString("content").trim();
                if (content.isEmpty()) {
                    reply(conn, "请输入内容");
                } else {
                    broadcast(viewer.room, "-1", LiveRoutes.bullet(state, LiveRoutes.addBullet(state, room, me, content)));
                }
            } else if ("-2".equals(in.getString("type"))) {
                String error = LiveRoutes.sendGift(state, room, me, in.getIntValue("gift_id"), in.getIntValue("num"));
                if (error != null) {
                    reply(conn, error);
                } else {
                    JSONObject gifts = state.table("live_gift_records").get(state.table("live_gift_records").size() - 1);
                    broadcast(viewer.room, "-2", LiveRoutes.gift(state, gifts));
                }
            }
        }
    }

    /** Sends a message to every viewer of the room. */
    void broadcast(int room, String type, JSONObject data) {
        JSONObject ext = new JSONObject(true);
        ext.put("type", type);
        ext.put("data", data);
        JSONObject out = new JSONObject(true);
        out.put("ext", ext);
        String text = out.toJSONString();
        for (WebSocket c : getConnections()) {
            Viewer v = c.getAttachment();
            if (v != null && v.room == room && c.isOpen()) {
                c.send(text);
            }
        }
    }

    private static void reply(WebSocket conn, String error) {
        JSONObject out = new JSONObject(true);
        out.put("error", error);
        conn.send(out.toJSONString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            started.countDown();
        }
    }
}
