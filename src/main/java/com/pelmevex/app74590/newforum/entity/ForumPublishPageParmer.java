/*
 * Serializable parameter bundle for opening the publish page, holding the entry-source code, ids,
 * a draft, a tag and a file list. publishId and sid default to 0, and ext defaults to an empty
 * string.
 */
package com.pelmevex.app74590.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    // 发帖页面进入来源，见ForumPublicEnterFrom
    public int forumPublishEnterFrom;

    public int fid;

    public int forumId;

    //发布类型
    public int publishId = 0;

    public String ext = "";

    //功能名称
    public String functionName;

    public NewDraftEntity myDraftEntity;
    //专题ID
    public int sid = 0;

    public String tag;

    public List<FileEntity> list;

    public boolean isGoToMain;


}
