/*
 * Each getter returns the stored value unchanged, and each setter replaces it with no checks or
 * conversion. The tag texts are kept next to the title and the description they go with. The
 * pictures are held as a list of AttachesEntity.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

/** One item of an info-flow list (a post or a paid work): title with its tag, description, time, pictures, link. */
public class InfoFlowListEntity {
    private String title;
    private String title_tag_text;
    private String desc;
    private String desc_tag_text;
    private String time_text;
    private String direct;
    private int need_login;
    /**
     * Starts as an empty list, so a new item has no pictures rather than null. setAttaches can
     * still store null. getAttaches returns this same list and not a copy, so adding to the result
     * changes the item.
     */
    private List<AttachesEntity> attaches = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle_tag_text() { return title_tag_text; }
    public void setTitle_tag_text(String title_tag_text) { this.title_tag_text = title_tag_text; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getDesc_tag_text() { return desc_tag_text; }
    public void setDesc_tag_text(String desc_tag_text) { this.desc_tag_text = desc_tag_text; }
    public String getTime_text() { return time_text; }
    public void setTime_text(String time_text) { this.time_text = time_text; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    /**
     * need_login is a plain int that stays 0 until set; nothing in the class reads it.
     */
    public int getNeed_login() { return need_login; }
    public void setNeed_login(int need_login) { this.need_login = need_login; }
    public List<AttachesEntity> getAttaches() { return attaches; }
    public void setAttaches(List<AttachesEntity> attaches) { this.attaches = attaches; }
}
