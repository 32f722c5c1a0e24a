/*
 * Holds an atName and the user_id that goes with it, both given at construction and changeable
 * later.
 */
package com.pelmevex.app74590.entity;

public class NewAtInfo {
    private String atName;
    private int user_id;

    /**
     * There is no no-argument constructor, so both values are needed to build one.
     */
    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
