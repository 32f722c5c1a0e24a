package com.pelmevex.app74590.webviewlibrary;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * SystemWebViewFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class SystemWebViewFragment extends PlainHomeFragment {

    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMaintab, boolean showTitle) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putBoolean("showTitle", showTitle);
        return withArgs(new SystemWebViewFragment(), args);
    }

    /** A page of a screen (not a main tab), its title shown or not. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        return newInstance(url, title, false, showTitle);
    }

    /** A content tab's web page (tabId: the tab). */
    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean isInMaintab, boolean showTitle) {
        SystemWebViewFragment fragment = newInstance(url, title, isInMaintab, showTitle);
        fragment.getArguments().putInt("tab_id", tabId);
        return fragment;
    }

    /** Embedded in another tab (no title bar of its own). */
    public void setEmbedded(boolean embedded) {
        getArguments().putBoolean("embedded", embedded);
    }
}
