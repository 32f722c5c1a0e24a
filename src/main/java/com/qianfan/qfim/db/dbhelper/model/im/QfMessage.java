package com.qianfan.qfim.db.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM message: its id on the IM server, sender and receiver (IM ids; a group's IM id for a group chat),
 * chat type (1 single chat, 2 group chat), type (0 command, 1 text, 2 picture, 3 voice, 4 video,
 * 5 location), send status (1 sending, 2 sent, 3 failed), read state (1 unread, 2 read), time, direction
 * (1 sent, 0 received), text and the ext fields. A recalled message has type -1. The content of a picture,
 * voice, video or location message is its content object's json (getContentObject). Messages are equal when
 * their ids are. In fastjson (a quoted message in an ext) the ext is its json text.
 */
public class QfMessage {
    public static final int TYPE_RECALLED = -1;
    public static final int TYPE_CMD = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_LOCATION = 5;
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
    private int imagePosition = -1;
    private MessageSendStatusListener sendStatusListener;

    /** Hears how sending this message goes (the upload of its file, then the server's answer). */
    public interface MessageSendStatusListener {
        void onSuccess();

        void onError(int code, String reason);

        void onProgress(int progress);
    }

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
    @JSONField(serialize = false, deserialize = false)
    public JSONObject getExt() { return ext; }
    @JSONField(serialize = false, deserialize = false)
    public void setExt(JSONObject ext) { this.ext = ext == null ? new JSONObject() : ext; }
    @JSONField(name = "ext")
    public String getExtText() { return ext.toString(); }
    @JSONField(name = "ext")
    public void setExtText(String ext) {
        try {
            this.ext = ext == null || ext.isEmpty() ? new JSONObject() : new JSONObject(ext);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
    /** This picture's index among the conversation's pictures (-1: none). */
    public int getImagePosition() { return imagePosition; }
    public void setImagePosition(int imagePosition) { this.imagePosition = imagePosition; }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) { this.sendStatusListener = listener; }

    @JSONField(serialize = false, deserialize = false)
    public MessageSendStatusListener getMessageSendStatusListener() { return sendStatusListener; }

    public void putExt(String key, Object value) {
        try {
            ext.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The content as its type's object: text, picture, voice, video or location content. */
    @JSONField(serialize = false, deserialize = false)
    public Object getContentObject() {
        switch (type) {
            case TYPE_IMAGE:
                return JSON.parseObject(content, QfImageMessageContent.class);
            case TYPE_VOICE:
                return JSON.parseObject(content, QfVoiceMessageContent.class);
            case TYPE_VIDEO:
                return JSON.parseObject(content, QfVideoMessageContent.class);
            case TYPE_LOCATION:
                return JSON.parseObject(content, QfLocationMessageContent.class);
            default:
                return new QfTextMessageContent(content);
        }
    }

    /** Sets the content from a content object (a text content's text, else the object's json). */
    public void setContentObject(Object contentObject) {
        this.content = contentObject instanceof QfTextMessageContent
                ? ((QfTextMessageContent) contentObject).getMessageText() : JSON.toJSONString(contentObject);
    }

    public boolean containsKey(String key) { return ext.has(key); }

    public String getStringExt(String key) { return ext.optString(key, ""); }

    public int getIntExt(String key) { return ext.optInt(key, 0); }

    /** The ext field as a json object (one kept as json text is parsed); null when missing or not an object. */
    public JSONObject getJsonObjectExt(String key) {
        Object value = ext.opt(key);
        if (value instanceof JSONObject || value == null) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The ext field as a json array (one kept as json text is parsed); null when missing or not an array. */
    public JSONArray getJsonArrayExt(String key) {
        Object value = ext.opt(key);
        if (value instanceof JSONArray || value == null) {
            return (JSONArray) value;
        }
        try {
            return new JSONArray(String.valueOf(value));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The ext field as a fastjson object; null when missing or not an object. */
    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        JSONObject value = getJsonObjectExt(key);
        return value == null ? null : JSON.parseObject(value.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QfMessage && java.util.Objects.equals(id, ((QfMessage) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
