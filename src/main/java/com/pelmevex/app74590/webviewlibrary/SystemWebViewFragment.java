package com.pelmevex.app74590.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The page of an address in the system WebView: a main tab (the shop and define modules), a profile's
 * tab or shop, a content tab's page. Its title bar (the given title, else the page's) shows when
 * showTitle and not embedded; the tab tapped again reloads the page.
 */
public class SystemWebViewFragment extends BaseHomeFragment {
    private WebView webView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMaintab, boolean showTitle) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putBoolean("showTitle", showTitle);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_webview;
    }

    @Override
    public void initModule(Module module) {
        Bundle args = getArguments();
        String given = args.getString("title");
        TextView title = rootView.findViewById(R.id.tv_title);
        title.setText(given);
        rootView.findViewById(R.id.rl_finish).setVisibility(View.GONE);
        ((View) title.getParent()).setVisibility(args.getBoolean("showTitle") && !args.getBoolean("embedded") ? View.VISIBLE : View.GONE);
        webView = rootView.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (TextUtils.isEmpty(given) && !TextUtils.isEmpty(view.getTitle())) {
                    title.setText(view.getTitle());
                }
            }
        });
        if (!TextUtils.isEmpty(args.getString("url"))) {
            webView.loadUrl(args.getString("url"));
        }
    }

    @Override
    public void loadLazyData() {
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void refreshPage() {
        webView.reload();
    }
}
