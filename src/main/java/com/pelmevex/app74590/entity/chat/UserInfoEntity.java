/*
 * Holds one user lookup answer: ret and text at the top level and the user in data. UserInfoData
 * keeps the uid, name, avatar and IM id, all as strings.
 */
package com.pelmevex.app74590.entity.chat;

/** The old IM's answer with one user's name, avatar and IM id; ret 0 when the user exists. */
public class UserInfoEntity {
    private int ret;
    private String text;
    private UserInfoData data;

    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public UserInfoData getData() { return data; }
    public void setData(UserInfoData data) { this.data = data; }

    public static class UserInfoData {
        /**
         * uid and im_id are separate string identifiers, and nothing here converts between them.
         */
        private String uid;
        private String username;
        private String avatar;
        private String im_id;

        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getIm_id() { return im_id; }
        public void setIm_id(String im_id) { this.im_id = im_id; }
    }
}
