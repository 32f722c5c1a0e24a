/*
 * Holds the share sheet's settings for a thread page. ShareMenuBuilder collects show flags, and
 * create, build or createReadOnly copy the ones the holder uses into final fields. The page's web
 * view, listener, hidden flags and custom entries are set afterwards and can change at any time.
 * getActions turns the flags into an ordered list of action codes. show opens a ShareDialog with
 * sharing enabled only while shareHidden is false.
 */
package share;

import android.content.Context;

import com.qianfanyun.base.wedgit.share.ShareActionListener;

import java.util.ArrayList;
import java.util.List;

import webview.IWebview;

/**
 * The share sheet's menu of a thread page: which entries it offers (built by {@link ShareMenuBuilder}),
 * what the page hides (sharing, opening outside) or adds, the page's web view, and who hears the entries.
 * {@link #getActions()} lists the entries as the sheet's action codes.
 */
public class PostShareEntityHolder {
    /** Action codes of the share sheet (ShareManagerAdapter). */
    public static final int ACTION_REFRESH = 1;
    public static final int ACTION_COPY_LINK = 2;
    public static final int ACTION_MANAGE = 3;
    public static final int ACTION_DELETE = 4;
    public static final int ACTION_RED_PACKET = 5;
    /**
     * No constant exists for codes 6, 8 or 10 to 13, and getActions never returns them.
     */
    public static final int ACTION_COLLECT = 7;
    public static final int ACTION_REPORT = 9;
    public static final int ACTION_PAGE = 14;
    public static final int ACTION_EDIT = 15;

    private final Context context;
    /**
     * Passed unchanged to the ShareDialog builder in show.
     */
    private final int from;
    /**
     * True only through createReadOnly(true); create and build always give false. A read-only
     * holder leaves out the collect entry.
     */
    private final boolean readOnly;
    private final boolean forward;
    private final boolean poster;
    private final boolean manage;
    private final boolean page;
    private final boolean edit;
    private final boolean copyLink;
    private final boolean refresh;
    private final boolean report;
    private final boolean delete;
    /**
     * Null until setWebView or setWebview is called.
     */
    private IWebview webview;
    private ShareActionListener listener;
    private boolean shareHidden;
    private boolean outOpenHidden;
    /**
     * Starts empty and is never null, because setCusShareList replaces null with a new list. A
     * non-null list is stored as given, so the caller's later changes show through.
     */
    private List<String> cusShareList = new ArrayList<>();

    /**
     * The builder's flags are copied at this moment, so later builder calls do not change a holder
     * that was already made.
     */
    private PostShareEntityHolder(ShareMenuBuilder b, boolean readOnly) {
        this.context = b.context;
        this.from = b.from;
        this.readOnly = readOnly;
        this.forward = b.forward;
        this.poster = b.poster;
        this.manage = b.manage;
        this.page = b.page;
        this.edit = b.edit;
        this.copyLink = b.copyLink;
        this.refresh = b.refresh;
        this.report = b.report;
        this.delete = b.delete;
    }

    public void setWebView(IWebview webview) {
        this.webview = webview;
    }

    /**
     * Does the same as setWebView under the other spelling; both set the one field.
     */
    public void setWebview(IWebview webview) {
        setWebView(webview);
    }

    public IWebview getWebview() {
        return webview;
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public ShareActionListener getShareActionListener() {
        return listener;
    }

    /**
     * Read only by show, where it turns sharing off in the dialog.
     */
    public void setShareHidden(boolean hidden) {
        this.shareHidden = hidden;
    }

    public boolean isShareHidden() {
        return shareHidden;
    }

    /**
     * Read by getActions, where it removes the copy-link entry even when the builder enabled it.
     */
    public void setOutOpenHidden(boolean hidden) {
        this.outOpenHidden = hidden;
    }

    public boolean isOutOpenHidden() {
        return outOpenHidden;
    }

    /** The page's own entries. */
    public void setCusShareList(List<String> list) {
        this.cusShareList = list == null ? new ArrayList<>() : list;
    }

    public List<String> getCusShareList() {
        return cusShareList;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isPosterShown() {
        return poster;
    }

    public boolean isForwardShown() {
        return forward;
    }

    /**
     * Shows the plain share sheet for what is shared, its link not offered to copy where sharing is hidden; the
     * entries are the thread page's sheet's ({@link com.qianfanyun.base.wedgit.ReplyInputBar}).
     */
    public void show(com.qianfanyun.base.entity.webview.ShareEntity shareEntity,
                     com.qianfanyun.base.entity.webview.LocalShareEntity localShareEntity, android.graphics.Bitmap screenshot) {
        // Builds a new dialog on each call from this holder's context and from. Neither the action
        // list nor the listener is passed to that dialog.
        new com.pelmevex.app74590.wedgit.dialog.ShareDialog.Builder(context, from).setShareEnabled(!shareHidden).build().show(shareEntity, localShareEntity, screenshot);
    }

    /** The entries offered, in the sheet's order. */
    public List<Integer> getActions() {
        // With the builder's defaults and create(), the result is [1, 2, 7, 9]. Refresh, copy link
        // and report are on by default, collect is added because the holder is not read-only, and
        // delete is dropped because manage is off.
        List<Integer> actions = new ArrayList<>();
        if (refresh) {
            actions.add(ACTION_REFRESH);
        }
        if (copyLink && !outOpenHidden) {
            actions.add(ACTION_COPY_LINK);
        }
        if (!readOnly) {
            actions.add(ACTION_COLLECT);
        }
        if (page) {
            actions.add(ACTION_PAGE);
        }
        // Manage brings two entries, manage and then red packet.
        if (manage) {
            actions.add(ACTION_MANAGE);
            actions.add(ACTION_RED_PACKET);
        }
        // Delete is offered only together with manage, so showDelete(true) on its own adds
        // nothing.
        if (delete && manage) {
            actions.add(ACTION_DELETE);
        }
        if (edit) {
            actions.add(ACTION_EDIT);
        }
        if (report) {
            actions.add(ACTION_REPORT);
        }
        return actions;
    }

    /**
     * Collects show flags for a holder. copyLink, refresh, report, delete and browser start true,
     * and the rest start false. Each setter returns this, so calls can be chained before create,
     * build or createReadOnly.
     */
    public static class ShareMenuBuilder {
        private final Context context;
        private final int from;
        private boolean forward;
        private boolean poster;
        private boolean title;
        private boolean manage;
        private boolean page;
        private boolean reward;
        private boolean edit;
        private boolean copyLink = true;
        private boolean refresh = true;
        private boolean fontSize;
        private boolean report = true;
        private boolean delete = true;
        private boolean browser = true;
        private boolean nightMode;

        public ShareMenuBuilder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public ShareMenuBuilder showForward(boolean show) {
            forward = show;
            return this;
        }

        public ShareMenuBuilder showPoster(boolean show) {
            poster = show;
            return this;
        }

        public ShareMenuBuilder showTitle(boolean show) {
            title = show;
            return this;
        }

        public ShareMenuBuilder showManage(boolean show) {
            manage = show;
            return this;
        }

        public ShareMenuBuilder showPage(boolean show) {
            page = show;
            return this;
        }

        public ShareMenuBuilder showReward(boolean show) {
            reward = show;
            return this;
        }

        public ShareMenuBuilder showEdit(boolean show) {
            edit = show;
            return this;
        }

        public ShareMenuBuilder showCopyLink(boolean show) {
            copyLink = show;
            return this;
        }

        public ShareMenuBuilder showRefresh(boolean show) {
            refresh = show;
            return this;
        }

        public ShareMenuBuilder showFontSize(boolean show) {
            fontSize = show;
            return this;
        }

        public ShareMenuBuilder showReport(boolean show) {
            report = show;
            return this;
        }

        public ShareMenuBuilder showDelete(boolean show) {
            delete = show;
            return this;
        }

        public ShareMenuBuilder showBrowser(boolean show) {
            browser = show;
            return this;
        }

        public ShareMenuBuilder showNightMode(boolean show) {
            nightMode = show;
            return this;
        }

        /**
         * Always makes a holder that is not read-only; build calls this.
         */
        public PostShareEntityHolder create() {
            return new PostShareEntityHolder(this, false);
        }

        public PostShareEntityHolder build() {
            return create();
        }

        /**
         * The only way to get a read-only holder; passing false gives the same holder that create
         * does.
         */
        public PostShareEntityHolder createReadOnly(boolean readOnly) {
            return new PostShareEntityHolder(this, readOnly);
        }
    }
}
