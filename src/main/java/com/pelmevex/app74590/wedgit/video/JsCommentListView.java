package com.pelmevex.app74590.wedgit.video;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.webviewlibrary.WebViewHelper;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import id.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comments of a thread shown as a video item: its reply page (replyUrl: the thread's replies with their pictures)
 * under the count, and 说点什么吧, which opens the thread's reply composer over it; a reply sent is counted, told to
 * the callback, and the page loaded again.
 */
public class JsCommentListView {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int tid;
    private final String replyUrl;
    private int replyNum;
    private int forumId;
    private Function0<Unit> callback;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int tid, String source, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.tid = tid;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public void show() {
        WebView page = new WebView(context);
        page.setId(R.id.webview);
        page.loadUrl(replyUrl);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.video_comment_count, replyNum))
                .setView(page)
                .setPositiveButton(R.string.video_comment_hint, null)
                .create();
        // the composer opens over the list, which stays
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!UserSession.getInstance().isLogin()) {
                IntentHelper.startLogin(context);
                return;
            }
            ReplyConfig config = new ReplyConfig();
            config.contentPlaceholder = context.getString(R.string.video_comment_hint);
            config.attach = 3;
            config.attach_options = "{\"uploadNum\":9}";
            JsReplyView composer = new JsReplyView();
            composer.showReplyDialog(fragmentManager, config, WebViewHelper.getWebView(context), true, 0, forumId, tid, "0", "0", "0", "", null);
            composer.setOnReplyCallback(reply -> {
                dialog.setTitle(context.getString(R.string.video_comment_count, ++replyNum));
                page.reload();
                if (callback != null) {
                    callback.invoke();
                }
            });
        }));
        dialog.show();
    }
}
