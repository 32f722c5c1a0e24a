package stubserver;

import com.alibaba.fastjson.JSONObject;

/** An answer other than plain data: another ret with its text, or a body sent as it is. */
public final class Reply {
    final JSONObject body;
    /** A file's bytes and type, sent instead of the body (see file). */
    byte[] bytes;
    String type;

    private Reply(JSONObject body) {
        this.body = body;
    }

    /** A file (a stored picture), sent as its bytes. */
    public static Reply file(byte[] bytes, String type) {
        Reply reply = new Reply(null);
        reply.bytes = bytes;
        reply.type = type;
        return reply;
    }

    public static Reply ok(Object data) {
        return fail(0, "").data(data);
    }

    /** An answer with this ret (not 0) and text, the way the server refuses a request. */
    public static Reply fail(int ret, String text) {
        JSONObject body = new JSONObject(true);
        body.put("ret", ret);
        body.put("text", text);
        body.put("data", null);
        return new Reply(body);
    }

    /** ret of a request that needs a signed-in session and has none. */
    public static final int RET_NEED_LOGIN = 1001;

    public static Reply needLogin() {
        return fail(RET_NEED_LOGIN, "请先登录");
    }

    /** A body sent as it is (an endpoint whose answer is not the envelope). */
    public static Reply raw(JSONObject body) {
        return new Reply(body);
    }

    public Reply data(Object data) {
        body.put("data", data);
        return this;
    }
}
