package com.qianfanyun.skinlibrary.bean.config;

/**
 * Base settings of the skin configuration: the look of the sign-in screens.
 */
public class BaseSetting {
    private Login login = new Login();

    public Login getLogin() { return login; }
    public void setLogin(Login login) { this.login = login; }
}
