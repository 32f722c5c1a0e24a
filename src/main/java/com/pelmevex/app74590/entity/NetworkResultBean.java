/*
 * Pairs a request title with an untyped result, and the only constructor sets both together.
 */
package com.pelmevex.app74590.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {

    /**
     * 网络请求回来的返回值
     */
    private Object param;
    /**
     * 网络请求的标题
     */
    private String title;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    /**
     * Returns Object, so callers cast it to the type they expect, and a wrong cast fails with
     * ClassCastException where the cast is made.
     */
    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
