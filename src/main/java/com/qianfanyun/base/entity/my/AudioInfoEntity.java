package com.qianfanyun.base.entity.my;

/** A voice introduction: its address, length in seconds and text. */
public class AudioInfoEntity {
    private String url;
    private int attach_time;
    private String txt;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getAttach_time() { return attach_time; }
    public void setAttach_time(int attach_time) { this.attach_time = attach_time; }
    public String getTxt() { return txt; }
    public void setTxt(String txt) { this.txt = txt; }
}
