/*
 * Holds a titled list of users plus a like flag and a like count kept as a string, and can be
 * serialized; the nested UserEntity is Serializable too, which the list's elements need for
 * serialization to succeed. removeUser edits the held list in place.
 */
package com.qianfanyun.base.entity.follow;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * The follow module of the home feed: users recommended to follow, and the module's like state.
 */
public class InfoFollowEntity implements Serializable {
    private String title;
    private List<UserEntity> users;
    private int is_like;
    private String like_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<UserEntity> users) {
        this.users = users;
    }

    public int getIs_like() {
        return is_like;
    }

    public void set_like(int is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    /** Drops the user with this id; true when one was there. */
    public boolean removeUser(int uid) {
        // A null list means there is nothing to remove, so the result is false and no list is
        // created.
        if (users == null) {
            return false;
        }
        boolean removed = false;
        // Removing through the iterator avoids the ConcurrentModificationException that
        // List.remove inside a for-each loop would raise; the list must support removal, or
        // it.remove throws UnsupportedOperationException.
        Iterator<UserEntity> it = users.iterator();
        // Does not stop at the first match: every user with this uid goes, e.g. uids [3, 5, 3]
        // with uid 3 leave [5] and return true.
        while (it.hasNext()) {
            if (it.next().getUid() == uid) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static class UserEntity implements Serializable {
        private int uid;
        private String username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
