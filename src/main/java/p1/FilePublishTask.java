/*
 * Supplies a forum thread's part of the background publish flow. PublishTask uploads the files
 * that files() lists, then calls publish(), which posts pageData as json and keeps the returned
 * tid. event() wraps this task for the bus.
 */
package p1;

import a1.FileTaskEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import api.ForumService;
import network.ApiClient;

/** Publishes a thread of the forum post editor: uploads its media (uploadFiles) and attached files (fujianFiles), then sends the page. */
public class FilePublishTask extends PublishTask {
    public final PublishForumPageData pageData;
    /** The published thread's tid, once published. */
    public int tid;

    public FilePublishTask(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    protected List<FileEntity> files() {
        // Media come first, then attachments, and uploads follow this order; a new list is built
        // on each call, so pageData's own lists are left unchanged.
        List<FileEntity> files = new ArrayList<>(pageData.uploadFiles);
        files.addAll(pageData.fujianFiles);
        return files;
    }

    @Override
    protected boolean publish() throws Exception {
        BaseEntity<JSONObject> body = ApiClient.getInstance().create(ForumService.class)
                .publishForum(JSON.toJSONString(pageData)).execute().body();
        // A missing body, a nonzero ret or absent data all count as a failed publish, which
        // PublishTask records as the failed state.
        if (body == null || body.getRet() != 0 || body.getData() == null) {
            return false;
        }
        // getIntValue yields 0 when the answer has no tid, so tid then stays 0.
        tid = body.getData().getIntValue("tid");
        return true;
    }

    @Override
    protected Object event() {
        return new FileTaskEvent(this);
    }
}
