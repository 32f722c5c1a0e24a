package com.pelmevex.app74590.entity;

import com.qianfanyun.base.entity.BaseEntity;

/** The server's plain answer to an action (like, collect, follow): ret 0 when it was done. */
public class SimpleReplyEntity extends BaseEntity<Object> {
}
