package com.pelmevex.app74590.entity.home;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

/** The site's base settings (config/base-setting) as the legacy clients read them. */
public class BaseSettingEntity extends BaseEntity<JSONObject> {
}
