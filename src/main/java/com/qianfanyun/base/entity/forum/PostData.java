package com.qianfanyun.base.entity.forum;

/** A thread page: its HTML (data) and what the screen shows beside it (params). */
public class PostData {
    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

}
