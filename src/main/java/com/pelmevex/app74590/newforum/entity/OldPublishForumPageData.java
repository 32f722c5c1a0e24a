/*
 * Mutable state bag for the publish-forum page, holding init data, theme, classification,
 * location, identifiers and the content blocks. The int selectors default to -1 or 0, and the
 * strings and lists start out empty, not null.
 */
package com.pelmevex.app74590.newforum.entity;

import com.pelmevex.app74590.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;
    public ThemeTypeEntity mThemeType;
    /**
     * Starts at -1, so any real value must be assigned explicitly.
     */
    public int mThemeRequired=-1;
    public SortTypeEntity classifyEntity;
    public int anonymous=0;
    /**
     * Starts at -1, so any real position must be assigned explicitly.
     */
    public int mCurrentPosition = -1;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null until assigned, and unboxing
     * them before then throws.
     */
    public Double mLatitude;
    public Double mLongitude;

    public String fid="";
    public String fname="";
    public String publishTitle="";
    public String tag="";
    public String functionName = "";


    public boolean isWebviewPublishForum = false;
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();



    public List<TypesBean> mList = new ArrayList<>();
    /**
     * The list of text-and-image blocks, initialized empty.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    public int typeId =0;
    public int sortId =0;

    /**
     * Concatenates every field; the nested entities and lists print through their own toString
     * methods.
     */
    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
