package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * A voice message's content (kept as json in the message's content): the recording's address on the IM
 * server (url), its file on this device (local_path), its length in seconds, whether the receiver has
 * listened to it and its download state here (0 not loaded, 1 loading, 2 loaded, 3 failed).
 */
public class QfVoiceMessageContent {
    public static final int DOWNLOAD_NONE = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;
    public static final int DOWNLOAD_FAILED = 3;
    private String url = "";
    private String local_path = "";
    private int length;
    private boolean listened;
    private int download_status;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public boolean getListened() { return listened; }
    public void setListened(boolean listened) { this.listened = listened; }
    public int getDownload_status() { return download_status; }
    public void setDownload_status(int download_status) { this.download_status = download_status; }
}
