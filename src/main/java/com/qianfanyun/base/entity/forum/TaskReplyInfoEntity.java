package com.qianfanyun.base.entity.forum;

/** The reward tasks of replying to and liking a thread. */
public class TaskReplyInfoEntity {
    public int ping_open;
    public int reply_open;
    public String title;
    public String desc;

}
