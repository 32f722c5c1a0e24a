/*
 * Holds the id, board id, author id and anonymity flag of the thread being shown. The screen sets
 * them through the plain setters, and the page reads them through the @JavascriptInterface
 * getters, which are the only members the page can reach. Until they are set, the numbers read 0.
 */
package com.pelmevex.app74590.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

/** The page's QFNewPost bridge: what the app knows of the thread shown (its id, board, author, anonymity). */
public class WapAppInterface {
    private final Context context;
    private final Object webview;
    private final String tag;
    private int tid;
    /**
     * Starts empty rather than null, so getFid gives the page a string even before setFid is
     * called.
     */
    private String fid = "";
    private int authorId;
    private int anonymous;

    public WapAppInterface(Context context, Object webview, String tag) {
        this.context = context;
        this.webview = webview;
        this.tag = tag;
    }

    public WapAppInterface(Context context, Object webview) {
        this(context, webview, "");
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    @JavascriptInterface
    public int getTid() {
        return tid;
    }

    @JavascriptInterface
    public String getFid() {
        return fid;
    }

    @JavascriptInterface
    public int getAuthorId() {
        return authorId;
    }

    @JavascriptInterface
    public int getAnonymous() {
        return anonymous;
    }
}
