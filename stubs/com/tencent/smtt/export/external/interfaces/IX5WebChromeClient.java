// Stand-in for the Tencent X5 (TBS) chrome-client interfaces: the custom-view callback of full-screen video.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
