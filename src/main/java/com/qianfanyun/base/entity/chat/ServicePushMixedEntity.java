package com.qianfanyun.base.entity.chat;

/**
 * One article of a service push's mixed row (the message's "showData" ext, a list parsed by fastjson):
 * its id, title, picture and link (direct); the row stamps each with the message's service_message_id.
 */
public class ServicePushMixedEntity {
    private int id;
    private String title;
    private String icon;
    private String direct;
    private String service_message_id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public String getService_message_id() { return service_message_id; }
    public void setService_message_id(String service_message_id) { this.service_message_id = service_message_id; }
}
