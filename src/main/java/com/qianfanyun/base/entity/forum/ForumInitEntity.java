package com.qianfanyun.base.entity.forum;

/** What the legacy editor loads for a board before a post. */
public class ForumInitEntity {
    public static class DataEntity {
    }
}
