/*
 * Holds one footprint entry: the user, nested one level deeper as user.data, plus two descriptive
 * strings for the visit count and the last access. Callers reach the profile through
 * getUser().getData(), and either step may return null.
 */
package com.pelmevex.app74590.entity;

import com.pelmevex.app74590.entity.home.DatingHomeHeaderEntity;

/** A footprint on the dating pages: the visitor (or the visited user), how often and when last. */
public class MeetRecordListEntity {
    private User user;
    private String times_desc;
    private String last_access_desc;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public String getTimes_desc() { return times_desc; }
    public void setTimes_desc(String times_desc) { this.times_desc = times_desc; }
    public String getLast_access_desc() { return last_access_desc; }
    public void setLast_access_desc(String last_access_desc) { this.last_access_desc = last_access_desc; }

    /**
     * A wrapper whose only field, data, carries the profile, matching the nesting of the parsed
     * data.
     */
    public static class User {
        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() { return data; }
        public void setData(DatingHomeHeaderEntity data) { this.data = data; }
    }
}
