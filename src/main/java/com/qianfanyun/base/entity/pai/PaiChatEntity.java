package com.qianfanyun.base.entity.pai;

/** The server's answer to a greeting: the chat message to send to the greeted user. */
public class PaiChatEntity {

    public static class PaiChatData {
        private int uid;
        private String message;
        /** Set when the greeting goes past what the user may send free: the notice leading to the dating VIP. */
        private String say_hi_alert;

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }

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
