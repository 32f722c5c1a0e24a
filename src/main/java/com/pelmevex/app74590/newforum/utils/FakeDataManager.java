/*
 * Holds one shared record of a forum post being published: the page data in two forms, an entry
 * value, a send status and a thread id. All of these are public fields that every caller of
 * getInstance reads and writes. The object is created on the first getInstance call, and later
 * calls return that same object.
 */
package com.pelmevex.app74590.newforum.utils;

import com.pelmevex.app74590.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {
    private static FakeDataManager fakeDataManager;
    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;
    public Integer publishEnter;
    public int mSendStatus = 0; // 0 : 发送中   1：发送成功   2：发送失败
    public int tid = 0;


    private FakeDataManager() {

    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    /**
     * Status 1 gives an empty string, and any value other than 0 or 1 falls through to the failed
     * text.
     */
    public String getStateText() {
        if (mSendStatus == 0) {
            return "发送中...";
        } else if (mSendStatus == 1) {
            return "";
        } else {
            return "发送失败";
        }
    }

    /**
     * publishEnter goes to -1 rather than null, and tid keeps its current value.
     */
    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }
}
