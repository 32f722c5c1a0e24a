package com.qianfanyun.base.entity.forum;

/** Whether the viewer may reply anonymously in a board (anonymous 1), and with the anonymous button selected first (select_anonymous_btn 1). */
public class CheckAnonymous {
    public int anonymous;
    public int select_anonymous_btn;

}
