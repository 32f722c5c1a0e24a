// Stand-in for the Tencent X5 (TBS) WebView extension: the X5 core's extra calls (none without the core).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
