package com.pelmevex.app74590.entity;

/** A red packet of a page, with the link (scheme) that opens where it lies. */
public class RedPacketJsEntity {
    private int id;
    private String scheme;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
