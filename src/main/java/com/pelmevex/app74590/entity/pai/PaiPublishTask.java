/*
 * Fills in the three steps of PublishTask: the files to upload, the publish call and the event to
 * post. publish joins the upload keys of the files into one string and sends it with the post's
 * content through PaiApi.
 */
package com.pelmevex.app74590.entity.pai;

import a1.PaiTaskEvent;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import api.PaiApi;
import network.ApiClient;
import p1.PublishTask;

/** Publishes a feed post: uploads its pictures or video (uploadData.fileEntityList), then sends the post. */
public class PaiPublishTask extends PublishTask {
    public final PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }

    @Override
    protected List<FileEntity> files() {
        return uploadData.fileEntityList;
    }

    @Override
    protected boolean publish() throws Exception {
        // Joins the keys with commas and no trailing comma: keys a, b and c give "a,b,c", and an
        // empty file list gives an empty string.
        StringBuilder keys = new StringBuilder();
        for (FileEntity file : uploadData.fileEntityList) {
            keys.append(keys.length() == 0 ? "" : ",").append(file.getUrlKey());
        }
        // execute() is the blocking call, so publish runs on the caller's thread.
        BaseEntity<JSONObject> body = ApiClient.getInstance().create(PaiApi.class)
                .publish(uploadData.content, keys.toString()).execute().body();
        // A missing body, or any ret other than 0, returns false.
        return body != null && body.getRet() == 0;
    }

    @Override
    protected Object event() {
        return new PaiTaskEvent(this);
    }
}
