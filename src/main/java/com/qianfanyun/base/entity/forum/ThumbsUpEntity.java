package com.qianfanyun.base.entity.forum;

/** The answer to liking a thread: the reward tasks when liking earned one. */
public class ThumbsUpEntity {
    public TaskReplyInfoEntity task_info;

}
