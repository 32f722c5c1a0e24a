package com.pelmevex.app74590.event.mention;

/** A user was picked to mention (@), for the screen whose class name ends with the tag. */
public class SelectUserEvent {
    private final String tag;
    private final User user;

    public SelectUserEvent(String tag, User user) {
        this.tag = tag;
        this.user = user;
    }

    public String getTag() {
        return tag;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private final int user_id;
        private final String nickname;

        public User(int userId, String nickname) {
            this.user_id = userId;
            this.nickname = nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
