package com.qianfanyun.base.entity;

import com.pelmevex.app74590.R;

/** The empty state of a page (module type 140): a picture type and a text. */
public class NoDataEntity {
    private int type;
    private String text;

    /** The picture of an empty-state type (1: blacklisted, 2: private, else: nothing here). */
    public static int getImg(int type) {
        switch (type) {
            case 1:
                return R.mipmap.icon_nodata_blacklist;
            case 2:
                return R.mipmap.icon_nodata_privacy;
            default:
                return R.mipmap.icon_nodata_empty;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
