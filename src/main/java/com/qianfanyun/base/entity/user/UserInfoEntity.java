package com.qianfanyun.base.entity.user;

/** The data of user/info: whether this session is signed in (1) or not (0). */
public class UserInfoEntity {
    private int login_status;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }
}
