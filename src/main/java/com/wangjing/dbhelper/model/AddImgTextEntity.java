package com.wangjing.dbhelper.model;

/** One image-with-text piece of a forum post being written. */
public class AddImgTextEntity {
    private String path;
    private String text;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
