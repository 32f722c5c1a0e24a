package com.pelmevex.app74590.entity.forum;

/** A picture of a reply block: its local path or address (url; "add" for the add tile), its upload key, and its block. */
public class ForumQiNiuKeyEntity {
    private String url;
    private String key;
    private int position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
