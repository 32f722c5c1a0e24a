/*
 * Mirrors the server's thread-detail reply in three levels: the outer ret and text, Data with the
 * page's HTML string, and Params with the thread values shown around it. Every field is a plain
 * property set through its setter, with no checks.
 */
package com.pelmevex.app74590.entity.forum;

/** A thread's page as the server builds it (forum/thread-detail): its HTML (data) and its params. */
public class PostStringEntity {
    /**
     * The int fields start at 0 and the strings at null until a setter sets them, so a reply
     * without data leaves getData() null.
     */
    private int ret;
    private String text;
    private Data data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Holds the page itself in data and its side values in params; both stay null if the reply
     * lacks them.
     */
    public static class Data {
        private String data;
        private Params params;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public Params getParams() {
            return params;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        /** What the app shows beside the page: the thread, its author, the viewer's like and favourite, sharing. */
        public static class Params {
            /**
             * tid, fid and touid are ints, unlike ForumShareEntity, whose tid is a String, so a
             * caller moving values between the two must convert.
             */
            private int tid;
            private int fid;
            private int touid;
            private String threadTitle;
            private int isping;
            /**
             * isping and isfavor are ints rather than booleans. They keep whatever number the
             * reply carries, or 0 when it is absent.
             */
            private int isfavor;
            /**
             * sharelink, shareimg and sharecontent are stored as given; nothing here checks or
             * builds them.
             */
            private String sharelink;
            private String shareimg;
            private String sharecontent;
            private int replies;
            /**
             * is_can_del and is_delete are separate ints, and nothing here ties one to the other.
             */
            private int is_can_del;
            private int is_delete;

            public int getTid() { return tid; }
            public void setTid(int tid) { this.tid = tid; }
            public int getFid() { return fid; }
            public void setFid(int fid) { this.fid = fid; }
            public int getTouid() { return touid; }
            public void setTouid(int touid) { this.touid = touid; }
            public String getThreadTitle() { return threadTitle; }
            public void setThreadTitle(String threadTitle) { this.threadTitle = threadTitle; }
            public int getIsping() { return isping; }
            public void setIsping(int isping) { this.isping = isping; }
            public int getIsfavor() { return isfavor; }
            public void setIsfavor(int isfavor) { this.isfavor = isfavor; }
            public String getSharelink() { return sharelink; }
            public void setSharelink(String sharelink) { this.sharelink = sharelink; }
            public String getShareimg() { return shareimg; }
            public void setShareimg(String shareimg) { this.shareimg = shareimg; }
            public String getSharecontent() { return sharecontent; }
            public void setSharecontent(String sharecontent) { this.sharecontent = sharecontent; }
            public int getReplies() { return replies; }
            public void setReplies(int replies) { this.replies = replies; }
            public int getIs_can_del() { return is_can_del; }
            public void setIs_can_del(int is_can_del) { this.is_can_del = is_can_del; }
            public int getIs_delete() { return is_delete; }
            public void setIs_delete(int is_delete) { this.is_delete = is_delete; }
        }
    }
}
