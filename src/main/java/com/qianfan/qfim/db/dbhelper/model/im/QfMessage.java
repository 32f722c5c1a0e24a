package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM message: its id on the IM server, sender and receiver (IM ids; a group's IM id for a group chat),
 * chat type (1 single chat, 2 group chat), type ("txt", or "cmd" for a command), text and the ext fields
 * a command carries.
 */
public class QfMessage {
    private long id;
    private String from = "";
    private String to = "";
    private String type = "txt";
    private int chat_type;
    private String content = "";
    private JSONObject ext = new JSONObject();

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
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
