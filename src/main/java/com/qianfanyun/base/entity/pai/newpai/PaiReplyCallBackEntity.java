package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/** The server's answer to a sent comment: the comment as a list module (reply) and the new count. */
public class PaiReplyCallBackEntity implements Serializable {
    private Reply reply;
    private String reply_num;

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    /** A comment module: its list type and the comment. */
    public static class Reply implements Serializable {
        private int type;
        private PaiReplyEntity data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public PaiReplyEntity getData() {
            return data;
        }

        public void setData(PaiReplyEntity data) {
            this.data = data;
        }
    }
}
