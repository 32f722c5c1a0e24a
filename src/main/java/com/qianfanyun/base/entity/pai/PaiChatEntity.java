package com.qianfanyun.base.entity.pai;

/** The server's answer to a greeting: the chat message to send to the greeted user. */
public class PaiChatEntity {

    public static class PaiChatData {
        private int uid;
        private String message;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
