package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;
import com.pelmevex.app74590.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import config.AppSettings;

/**
 * Everything the forum post editor holds: where the post goes (board target_fid, thread type
 * target_sid, thread target_id when editing), its title, items, cover, summary, music, place and who
 * may see it (show_range), and the files still to upload when it is published.
 */
public class PublishForumPageData {
    public int target_type;
    public int target_fid;
    public int target_sid;
    public long target_id;
    public String forum_name = "";
    public ThemeTypeEntity themeTypeEntity;
    public String title = "";
    public List<ForumItemEntity> items_data = new ArrayList<>();
    /** The cover pictures, and how they show (-1: no cover chosen). */
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public int show_type = -1;
    public String summary = "";
    public Music music = new Music();
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    public String show_range = "0";
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();

    /** The background music of a post. */
    public static class Music {
        public String url = "";
    }

    /** The name of the chosen show_range, from the board's publish settings. */
    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (show_range.equals(bean.type)) {
                    return bean.name;
                }
            }
        }
        return "";
    }

    /** Whether the post can go on: level 1 needs a board; level 2 also some content, and a title where the site requires one. */
    public boolean judgeIsPublishEnable(int level) {
        return unablePublishTip(level) == null;
    }

    /** Why the post cannot go on at this level, or null. */
    public String unablePublishTip(int level) {
        if (target_fid <= 0) {
            return "请选择版块";
        }
        if (level < 2) {
            return null;
        }
        if (AppSettings.getInstance().getForumTitleRequired() == 1 && title.trim().isEmpty()) {
            return "请输入标题";
        }
        for (ForumItemEntity item : items_data) {
            if (!item.content.trim().isEmpty() || (item.attaches != null && !item.attaches.isEmpty()) || item.getItemType() != 7) {
                return null;
            }
        }
        return "请输入内容";
    }
}
