package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM message: its id on the IM server, sender and receiver (IM ids; a group's IM id for a group chat),
 * chat type (1 single chat, 2 group chat), type (0 command, 1 text, 2 picture, 3 voice, 4 video,
 * 5 location), send status (1 sending, 2 sent, 3 failed), read state (1 unread, 2 read), time, direction
 * (1 sent, 0 received), text and the ext fields.
 */
public class QfMessage {
    public static final int TYPE_CMD = 0;
    public static final int TYPE_TEXT = 1;
    private String id = "";
    private String from = "";
    private String to = "";
    private int type = TYPE_TEXT;
    private int chat_type;
    private int send_status;
    private int has_read;
    private long send_time;
    private int direct;
    private String content = "";
    private JSONObject ext = new JSONObject();

    public QfMessage() {
    }

    /** A message as stored (ext: its json text). */
    public QfMessage(String id, int chatType, String from, String to, int type, int sendStatus, int hasRead,
            long sendTime, String content, String ext, int direct) {
        this.id = id;
        this.chat_type = chatType;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = sendStatus;
        this.has_read = hasRead;
        this.send_time = sendTime;
        this.content = content;
        this.direct = direct;
        try {
            this.ext = ext == null || ext.isEmpty() ? new JSONObject() : new JSONObject(ext);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSend_status() { return send_status; }
    public void setSend_status(int send_status) { this.send_status = send_status; }
    public int getHas_read() { return has_read; }
    public void setHas_read(int has_read) { this.has_read = has_read; }
    public long getSend_time() { return send_time; }
    public void setSend_time(long send_time) { this.send_time = send_time; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public JSONObject getExt() { return ext; }
    public void setExt(JSONObject ext) { this.ext = ext == null ? new JSONObject() : ext; }

    public boolean containsKey(String key) { return ext.has(key); }

    public String getStringExt(String key) { return ext.optString(key, ""); }

    public int getIntExt(String key) { return ext.optInt(key, 0); }

    public JSONObject getJsonObjectExt(String key) throws JSONException {
        Object value = ext.get(key);
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject(String.valueOf(value));
    }
}
