package com.qianfanyun.base.entity.chat;

import java.util.List;

/**
 * A service push's template row (the message's "showData" ext, parsed by fastjson): title, date, its
 * lines (setting: a name and its value each), a text and the link the row opens.
 */
public class ServicePushTemplateEntity {
    private String title;
    private String date;
    private List<SettingBean> setting;
    private String content;
    private String url;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public List<SettingBean> getSetting() { return setting; }
    public void setSetting(List<SettingBean> setting) { this.setting = setting; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    /** One line of the template: a name and its value. */
    public static class SettingBean {
        private String key;
        private String value;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
