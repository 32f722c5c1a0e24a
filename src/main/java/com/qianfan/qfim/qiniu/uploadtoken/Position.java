package com.qianfan.qfim.qiniu.uploadtoken;

/** Where an upload belongs (the upload service files it under this name). */
public class Position {
    public static final String FORUM = "forum";
}
