/*
 * Response wrapper with a ret code, a text message and a UserDataEntity payload, which read as 0,
 * null and null until set.
 */
package com.pelmevex.app74590.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
