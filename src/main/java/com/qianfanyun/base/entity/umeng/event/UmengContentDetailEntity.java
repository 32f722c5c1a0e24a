/*
 * Holds one content-view record as private fields, each with a plain getter and setter and no
 * checks or logic. The field names keep the UM_Key_ spelling, so anything that maps fields by name
 * sees exactly these keys. Content fields are text, the user id is an int and the two lengths are
 * longs, each with its Java default until set.
 */
package com.qianfanyun.base.entity.umeng.event;

/** A content view reported to the statistics service. */
public class UmengContentDetailEntity {
    /**
     * Content type, id and forum are Strings and stay null until their setters run. No format is
     * checked, so an empty string is stored as given.
     */
    private String UM_Key_Content_Type;
    private String UM_Key_Content_id;
    private String UM_Key_Content_forum;
    /**
     * The user id alone is an int rather than a String, so a record with no user set reads 0.
     */
    private int UM_Key_User_ID;
    private String UM_Key_User_Level;
    /**
     * Both lengths are longs that default to 0. Nothing in this class fixes their unit, so every
     * caller filling them must use the same one.
     */
    private long UM_Key_Hold_Duration;
    private long UM_Key_Content_Video_Watch_Length;

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public void setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public void setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public long getUM_Key_Hold_Duration() {
        return UM_Key_Hold_Duration;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

}
