package com.qianfanyun.base.entity.my;

/** A voice introduction: its address, length in seconds and text. */
public class AudioInfoEntity implements java.io.Serializable {
    private String url;
    private int attach_time;
    private String txt;
    private int status;
    private int is_delete;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getAttach_time() { return attach_time; }
    public void setAttach_time(int attach_time) { this.attach_time = attach_time; }
    public String getTxt() { return txt; }
    public void setTxt(String txt) { this.txt = txt; }
    /** Its review: 0 waiting, 1 passed, 2 refused. */
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    /** 1: the voice was deleted. */
    public int getIs_delete() { return is_delete; }
    public void setIs_delete(int is_delete) { this.is_delete = is_delete; }
}
