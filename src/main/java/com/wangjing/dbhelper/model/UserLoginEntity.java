/*
 * Keeps one saved login. The three-argument constructor Base64-encodes the password on the way in
 * and stamps the time, and getDecodeUserPassword turns it back into plain text; getUserPassword
 * and setUserPassword move only the encoded form, unchanged.
 */
package com.wangjing.dbhelper.model;

import android.util.Base64;

/**
 * One saved login of the account store: the user id, the name typed at login and the password,
 * kept Base64-encoded.
 */
public class UserLoginEntity {
    private int uid;
    private String userName;
    private String userPassword;
    private long loginTime;

    public UserLoginEntity() {
    }

    public UserLoginEntity(int uid, String userName, String password) {
        this.uid = uid;
        this.userName = userName;
        // A null password stays null. NO_WRAP keeps line breaks out of the result, so "abc" is
        // stored as "YWJj".
        this.userPassword = password == null ? null : Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
        // loginTime is epoch milliseconds at construction; the no-argument constructor leaves it
        // 0.
        this.loginTime = System.currentTimeMillis();
    }

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserPassword() { return userPassword; }
    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }
    public long getLoginTime() { return loginTime; }
    public void setLoginTime(long loginTime) { this.loginTime = loginTime; }

    public String getDecodeUserPassword() {
        if (userPassword == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException if the stored text is not valid Base64,
        // for example when setUserPassword was given plain text.
        return new String(Base64.decode(userPassword, Base64.NO_WRAP));
    }
}
