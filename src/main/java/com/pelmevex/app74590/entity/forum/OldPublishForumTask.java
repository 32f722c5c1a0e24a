/*
 * Turns the legacy editor's page data into a publish request. files() collects every block's
 * pictures, publish() sends one item per block and reports whether the server accepted it, and
 * event() wraps the task in a ForumTaskEvent.
 */
package com.pelmevex.app74590.entity.forum;

import a1.ForumTaskEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app74590.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import api.ForumService;
import network.ApiClient;
import p1.PublishTask;

/** Publishes a thread of the legacy editor: uploads the pictures of its text blocks (mAddList), then sends the thread. */
public class OldPublishForumTask extends PublishTask {
    /**
     * Shared by files() and publish(). Both walk mAddList in its own order, so the pictures keep
     * the order of their blocks.
     */
    public final OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    protected List<FileEntity> files() {
        List<FileEntity> files = new ArrayList<>();
        for (NewAddImgTextEntity block : pageData.mAddList) {
            files.addAll(block.getImagePath());
        }
        return files;
    }

    @Override
    protected boolean publish() throws Exception {
        PublishForumPageData page = new PublishForumPageData();
        // Throws NumberFormatException when fid is not a decimal integer, and publish() lets it
        // propagate rather than returning false.
        page.target_fid = Integer.parseInt(pageData.fid);
        page.target_sid = pageData.typeId;
        page.title = pageData.publishTitle;
        for (NewAddImgTextEntity block : pageData.mAddList) {
            ForumItemEntity item = new ForumItemEntity();
            item.setType(7);
            // A block with null text is sent as an empty string. For example, a picture-only block
            // becomes an item whose content is "".
            item.content = block.getInputContent() == null ? "" : block.getInputContent();
            page.items_data.add(item);
            page.uploadFiles.addAll(block.getImagePath());
        }
        BaseEntity<JSONObject> body = ApiClient.getInstance().create(ForumService.class)
                .publishForum(JSON.toJSONString(page)).execute().body();
        // A null body counts as failure, as does any ret other than 0.
        return body != null && body.getRet() == 0;
    }

    @Override
    protected Object event() {
        return new ForumTaskEvent(this);
    }
}
