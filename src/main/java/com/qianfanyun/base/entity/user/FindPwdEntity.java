package com.qianfanyun.base.entity.user;

/**
 * The server's notice for the registration and bind-phone forms (HTML, may be empty).
 */
public class FindPwdEntity {
    private String login_tip;

    public String getLogin_tip() { return login_tip; }
    public void setLogin_tip(String login_tip) { this.login_tip = login_tip; }
}
