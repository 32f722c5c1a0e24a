package com.qianfanyun.base.entity.forum;

/** The category a legacy-editor thread is filed under. */
public class SortTypeEntity {
}
