package com.qianfanyun.base.entity.gold;

/** A task ("affair") the server pushes: its title, text and link. */
public class AffairEntity {
    private String title;
    private String desc;
    private String url;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
