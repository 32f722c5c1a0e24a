package com.pelmevex.app74590.js;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;

import postevent.FollowEvent;
import postevent.JsCallbackEvent;
import postevent.PageChangeEvent;
import postevent.QuoteEvent;
import postevent.ReplyEvent;
import webview.IWebview;

/**
 * The page's QFH5 (and QFNew) bridge: each call becomes an event on the app's bus, tagged with the
 * screen's tag (its web view's), which the screen showing the page takes. Bridge calls come on a background thread; the
 * events are posted on the main thread.
 */
public class WebAppInterface {
    private final Activity activity;
    private final Object webview;
    private final boolean isDialog;
    private final String tid;
    private final int from;
    private final int bottomHeight;

    public WebAppInterface(Activity activity, IWebview webview, boolean isDialog, String tid, int from, int bottomHeight) {
        this.activity = activity;
        this.webview = webview;
        this.isDialog = isDialog;
        this.tid = tid;
        this.from = from;
        this.bottomHeight = bottomHeight;
    }

    public WebAppInterface(Activity activity, Object webview, boolean isDialog, String tid) {
        this.activity = activity;
        this.webview = webview;
        this.isDialog = isDialog;
        this.tid = tid;
        this.from = 0;
        this.bottomHeight = 0;
    }

    /** The screen's tag, which its web view carries (WebviewBuilder.setTag). */
    private String tag() {
        View view = webview instanceof IWebview ? ((IWebview) webview).getIView() : (View) webview;
        return view == null || view.getTag() == null ? "" : view.getTag().toString();
    }

    private void post(final Object event) {
        activity.runOnUiThread(() -> EventBusProvider.INSTANCE.post(event));
    }

    @JavascriptInterface
    public String getTid() {
        return tid;
    }

    /** The page's like button: functionName is called back with the result. */
    @JavascriptInterface
    public void like(String functionName) {
        JsCallbackEvent event = new JsCallbackEvent();
        event.setTag(tag());
        event.setJsCallbackName(functionName);
        post(event);
    }

    /** state 1 follows the author, 0 stops; functionName is called back with the new state. */
    @JavascriptInterface
    public void follow(int state, String functionName) {
        FollowEvent event = new FollowEvent();
        event.setTag(tag());
        event.setFunctionName(functionName);
        event.setFollowState(state == 1 ? 0 : 1);
        post(event);
    }

    @JavascriptInterface
    public void reply() {
        ReplyEvent event = new ReplyEvent();
        event.setTag(tag());
        post(event);
    }

    /** Replies to one reply (pid) of a user. */
    @JavascriptInterface
    public void quote(String pid, String uid, String userName, String userTag) {
        QuoteEvent event = new QuoteEvent();
        event.setTag(tag());
        event.setPid(pid);
        event.setUid(uid);
        event.setUserName(userName);
        event.setUserTag(userTag);
        post(event);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        QfH5_SetTitleEvent event = new QfH5_SetTitleEvent();
        event.setTag(tag());
        event.setTitle(title);
        post(event);
    }

    @JavascriptInterface
    public void refresh() {
        QfH5_RefreshEvent event = new QfH5_RefreshEvent();
        event.setTag(tag());
        post(event);
    }

    @JavascriptInterface
    public void openShare() {
        QfH5_OpenShareDialogEvent event = new QfH5_OpenShareDialogEvent();
        event.setTag(tag());
        post(event);
    }

    /** Moves to another page of replies. */
    @JavascriptInterface
    public void changePage(int page) {
        PageChangeEvent event = new PageChangeEvent();
        event.setTag(tag());
        event.setPage(page);
        post(event);
    }
}
