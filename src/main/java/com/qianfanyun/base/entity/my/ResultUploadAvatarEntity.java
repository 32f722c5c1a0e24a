package com.qianfanyun.base.entity.my;

/** The server's answer to setting an uploaded picture as the avatar. */
public class ResultUploadAvatarEntity {

    public static class AvatarEntity {
        private String avatar;
        private int is_avatar_verify;

        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        /** 1: the new avatar waits for review. */
        public int getIs_avatar_verify() { return is_avatar_verify; }
        public void setIs_avatar_verify(int is_avatar_verify) { this.is_avatar_verify = is_avatar_verify; }
    }
}
