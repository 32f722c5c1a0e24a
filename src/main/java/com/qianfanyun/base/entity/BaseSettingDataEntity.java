package com.qianfanyun.base.entity;

/**
 * The site's base settings as one entity; the wallet keeps a reference to it.
 */
public class BaseSettingDataEntity {
}
