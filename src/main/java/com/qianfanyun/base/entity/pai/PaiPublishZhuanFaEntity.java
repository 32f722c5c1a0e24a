/*
 * Holds the forwarded thread's id, title, content, image and type as plain fields; it is
 * Serializable, so the object can be written out whole.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A thread as a post of the feed forwards it. */
public class PaiPublishZhuanFaEntity implements Serializable {
    private int id;
    private String title;
    private String content;
    private String image;
    /**
     * type is an int with no values listed here and is 0 until set; image is a single string.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
