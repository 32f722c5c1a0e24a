package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a post in the editor: type 7 text with pictures, 2 an attached file, 3 a vote, 4 goods,
 * 5 a place (content is its name).
 */
public class ForumItemEntity implements Serializable {
    public String id = "0";
    private int type;
    public String content = "";
    public String contentWithOutHtml = "";
    public List<CommonAttachEntity> attaches;
    public String attach_type = "";
    public String latitude = "";
    public String longitude = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The row type of the item in the editor's list: its type. */
    public int getItemType() {
        return type;
    }
}
