package com.pelmevex.app74590.entity.forum;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

/** The server's answer to publishing a reply: ret 0 when it was published (data: its pid). */
public class ResultPublishForumEntity extends BaseEntity<JSONObject> {
}
