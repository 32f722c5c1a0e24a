/*
 * Holds a token string and its expire value in a serializable pair, with plain getters and
 * setters.
 */
package com.pelmevex.app74590.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {
    public String token;
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the token in quotes and expire as is. For example, token abc and expire 7200 print as
     * AccessTokenEntity{token='abc', expire=7200}.
     */
    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
