/*
 * Serializable data holder for a forum entry: a numeric fid, name, logo, isfavor flag and favors
 * count, a list of tabsetting strings, an is_sort flag with a list of ForumPlateFilterEntity sort
 * options, and a ThemeTypeEntity. Getters and setters store and return each field directly, with
 * no defaulting. List and object fields stay null until set, and int fields read 0.
 */
package com.pelmevex.app74590.entity.infoflowmodule;

import com.pelmevex.app74590.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;

import java.util.List;

public class InfoFlowForumExtEntity implements java.io.Serializable {
    private int fid;
    private String name;
    private String logo;
    private int isfavor;
    private int favors;

    private List<String> tabsetting;

    private int is_sort;
    private List<ForumPlateFilterEntity> sort;


    /**
     * 版块类型
     */
    private ThemeTypeEntity type;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getFavors() {
        return favors;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this entity
     * too.
     */
    public List<String> getTabsetting() {
        return tabsetting;
    }

    public void setTabsetting(List<String> tabsetting) {
        this.tabsetting = tabsetting;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }
}
