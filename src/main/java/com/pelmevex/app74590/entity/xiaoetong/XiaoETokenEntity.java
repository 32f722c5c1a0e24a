/*
 * Holds one token record, namely its expiry, token key and value, and two user ids, as private
 * fields that are read and written only through plain getters and setters.
 */
package com.pelmevex.app74590.entity.xiaoetong;

public class XiaoETokenEntity {
    /**
     * Defaults to 0 until set; the shown code never checks or converts it, so its unit is whatever
     * the caller stores.
     */
    private long expires;
    /**
     * These string fields stay null until their setters are called.
     */
    private String sdk_user_id;
    private String token_key;
    private String token_value;
    private String user_id;

    public long getExpires() {
        return this.expires;
    }

    public String getSdk_user_id() {
        return this.sdk_user_id;
    }

    public String getToken_key() {
        return this.token_key;
    }

    public String getToken_value() {
        return this.token_value;
    }

    public String getUser_id() {
        return this.user_id;
    }

    /**
     * Stores the value as given; no setter validates or normalises its argument.
     */
    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
