package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

/** The publish settings of a board: its name, thread types, who-may-see choices and the address prefix of uploaded files. */
public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range = new ArrayList<>();
    public String qiniu_prefix = "";
}
